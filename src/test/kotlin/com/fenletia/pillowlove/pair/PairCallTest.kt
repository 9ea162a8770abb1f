package com.fenletia.pillowlove.pair

import android.graphics.Color
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.ui.pair.AtyPairAddTag
import com.fenletia.pillowlove.ui.pair.AtyPairContent
import com.fenletia.pillowlove.ui.pair.FgtPairCall
import com.fenletia.pillowlove.ui.pair.FgtPairData
import com.fenletia.pillowlove.ui.pair.FgtPairVideo
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import java.util.TimerTask

@RunWith(AppTestRunner::class)
class PairCallTest : PairAppTest() {

    /** Her Agora engine (the stand-in: engines of this process in one channel see each other). */
    private var herEngine: RtcEngine? = null

    @After
    fun leave() {
        herEngine?.leaveChannel()
    }

    /** He accepts her pairing request and likes her; she likes him back and joins the room's channel: the call is connected. */
    private fun connectedCall(her: Peer): Pair<AtyPairContent, FgtPairCall> {
        val main = main("13900000004")
        val date = acceptPairing(main, 10005, her)
        date.fragment<FgtPairData>()!!.click(R.id.cl_root)
        date.fragment<FgtPairData>()!!.click(R.id.iv_like)
        waitUntil("the call screen") { date.fragment<FgtPairCall>() != null }
        val call = date.fragment<FgtPairCall>()!!
        val room = StubServer.state.rooms.single()
        her.send("instructions", 10005, "likeUser")
        herEngine = RtcEngine.create(app, "", object : IRtcEngineEventHandler() {}).apply { joinChannel(room.token, room.id.toString(), "", 0) }
        waitUntil("the call") { call.requireView().findViewById<android.view.View>(R.id.cl_call).isShown }
        waitUntil("the call's start on the server") { room.started.isNotBlank() }
        return date to call
    }

    /** The minute's heartbeat (the call's Timer fires it every 60 s). */
    private fun FgtPairCall.heartbeat() {
        (FgtPairCall::class.java.getDeclaredMethod("getHeartTimerTask").apply { isAccessible = true }.invoke(this) as TimerTask).run()
    }

    /** The man's call with her: the timer runs, a heartbeat bills him and raises the heart value to 50 (video offer sent), hanging up ends the room. */
    @Test
    fun thePairCallBillsTheManAndRaisesTheHeartValue() {
        val her = peer("13900000000")
        val (date, call) = connectedCall(her)
        val room = StubServer.state.rooms.single()
        val coins = StubServer.state.user(10005)!!.coins // his daily-login reward included
        later(3)
        assertTrue(date.textOf(R.id.tv_audio_time) in listOf("00:02", "00:03"))
        room.hot = 40
        call.heartbeat()
        waitUntil("the video offer") { "心动值已达60，可申请进入视频约会" in date.texts() }
        assertEquals(listOf(50, coins - 30, 30.0), listOf(room.hot, StubServer.state.user(10005)!!.coins, StubServer.state.user(10001)!!.profitAmount))
        date.tap(R.id.tv_submit)
        waitUntil("openPairVideo") { her.messages(6).last() == "openPairVideo" }
        assertEquals(room.id, her.instructions().last().getInt("roomID"))

        call.click(R.id.iv_audio_close)
        waitUntil("the room's end") { room.status == 1 }
        assertTrue(date.isFinishing)
        started<AtyPairAddTag>()
    }

    /** A heartbeat that leaves him less than two minutes of coins warns him for 30 s, then ends the call. */
    @Test
    fun lowCoinsEndTheCall() {
        StubServer.state.userByPhone("13900000004")!!.pillowGive = 80.0
        val her = peer("13900000000")
        val (date, call) = connectedCall(her)
        val coins = StubServer.state.user(10005)!!.coins // his daily-login reward included
        call.heartbeat()
        waitUntil("the coin warning") { date.shown(R.id.tv_submit) != null }
        assertEquals(coins - 30, StubServer.state.user(10005)!!.coins, 0.0)
        later(31)
        waitUntil("the call's end") { date.isFinishing && StubServer.state.rooms.single().status == 1 }
    }

    /** The phone's back key leaves the call too, and ends it on the server as hanging up does. */
    @Test
    fun theBackKeyEndsTheCall() {
        val (date, _) = connectedCall(peer("13900000000"))
        date.onBackPressed()
        controllerOf(date).pause().stop().destroy()
        waitUntil("the room's end") { StubServer.state.rooms.single().status == 1 }
    }

    /** Her video request, agreed: the video date follows the voice call. */
    @Test
    fun herVideoRequestAgreedOpensTheVideoDate() {
        val her = peer("13900000000")
        val (date, _) = connectedCall(her)
        her.send("instructions", 10005, "openPairVideo")
        waitUntil("her request") { "小雨申请和你视频聊天" in date.texts() }
        date.tap(R.id.tv_pop_right)
        waitUntil("agreePairVideo") { her.messages(6).last() == "agreePairVideo" }
        waitUntil("the video date") { later(1); date.fragment<FgtPairVideo>() != null }
    }

    /** After the call he tags her: at most 3 of the list, plus his own; the server counts them on her. */
    @Test
    fun heTagsHerAfterTheCall() {
        val her = peer("13900000000")
        val (_, call) = connectedCall(her)
        call.click(R.id.iv_audio_close)
        val tags = started<AtyPairAddTag>()
        later(1)
        val rv = tags.shown(R.id.rv) as RecyclerView
        waitUntil("the tags") { later(1); rv.adapter?.itemCount == StubServer.state.tags.size }
        (0..3).forEach { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.view.View>(R.id.ll_root).performClick(); idle() }
        assertEquals("最多之只能选择3个", latestToast())
        // The first un-picked (drawn so), the fourth picked instead.
        listOf(0, 3).forEach { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.view.View>(R.id.ll_root).performClick(); idle() }
        assertEquals(Color.parseColor("#666666"), rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv).currentTextColor)
        (tags.shown(R.id.et) as EditText).setText("很会聊天")
        tags.tap(R.id.tv_submit)
        waitUntil("the tags on her") { tags.isFinishing }
        assertEquals(mapOf("温柔体贴" to 2, "声音好听" to 1, "幽默风趣" to 1, "阳光开朗" to 1, "很会聊天" to 1), StubServer.state.user(10001)!!.tags)
    }
}

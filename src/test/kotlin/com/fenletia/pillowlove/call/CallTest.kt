package com.fenletia.pillowlove.call

import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.db.AppDatabase
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.pair.PairAppTest
import com.fenletia.pillowlove.ui.call.AtyVideoCall
import com.fenletia.pillowlove.ui.call.AtyVoiceCall
import com.fenletia.pillowlove.ui.message.chat.AtyChat
import com.fenletia.pillowlove.ui.message.chat.MsgType
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class CallTest : PairAppTest() {

    /** The other side's Agora engine (the stand-in: engines of this process in one channel see each other). */
    private var peerEngine: RtcEngine? = null

    @Before
    fun noRecords() {
        // The app's database outlives one test's application.
        thread { AppDatabase.getInstance().clearAllTables() }.join()
    }

    @After
    fun leave() {
        peerEngine?.leaveChannel()
    }

    private fun join(roomID: Int) {
        peerEngine = RtcEngine.create(app, "", object : IRtcEngineEventHandler() {}).apply { joinChannel("", roomID.toString(), "", 0) }
    }

    /** The call records (type, text) the app keeps in the chat with [uid]. */
    private fun records(uid: Int) = runBlocking { AppDatabase.getInstance().chatDao().queryList(uid.toString()) }
        .filter { it.msgType == MsgType.CALL.value || it.msgType == MsgType.VIDEO_CALL.value }.map { it.msgType to it.data }

    /** His chat with her, its "+" menu open; her own connection is up. */
    private fun hisChatMenuWithHer(): Pair<Peer, AtyChat> {
        val main = main("13900000004")
        val her = peer("13900000000")
        AtyChat.show(main, 10001, "小雨")
        return her to started<AtyChat>().also { it.click(R.id.v_plus) }
    }

    /** From the chat's menu he calls her: she gets openAudio with the room, the call runs once she joins, hanging up ends it and records its length. */
    @Test
    fun aVoiceCallFromTheChat() {
        val (her, chat) = hisChatMenuWithHer()
        chat.click(R.id.ll_menu_call)
        waitUntil("openAudio") { her.messages(6) == listOf("openAudio") }
        val room = StubServer.state.rooms.single()
        assertEquals(room.id, her.instructions().single().getInt("roomID"))
        val call = started<AtyVoiceCall>()
        waitUntil("the ringing screen") { call.texts().any { it.startsWith("等待对方接受语音邀请") } }
        join(room.id)
        waitUntil("the call") { call.shown(R.id.cl_content) != null && room.started.isNotBlank() }
        later(5)
        call.tap(R.id.iv_end_call)
        backTo(chat)
        waitUntil("the record") { records(10001).isNotEmpty() && room.status == 1 }
        assertEquals(MsgType.CALL.value, records(10001).single().first)
        assertTrue(records(10001).single().second.matches(Regex("通话时长:00:0[45]")))
    }

    /** The gates and ends of a video call: too few coins, her refusal, his hang-up before she answers. */
    @Test
    fun videoCallGateRefusalAndUnansweredHangUp() {
        StubServer.state.userByPhone("13900000004")!!.pillowGive = 50.0
        val (her, chat) = hisChatMenuWithHer()
        chat.click(R.id.ll_menu_video_call)
        assertTrue(chat.texts().any { it.startsWith("视频聊天通信费用60枕头/分钟") })

        StubServer.state.user(10005)!!.pillowGive = 300.0
        UserInfoLiveData.refresh { }
        waitUntil("the coins") { UserInfoLiveData.instance.value!!.coinAmount == 300.0 }
        chat.click(R.id.ll_menu_video_call)
        waitUntil("openVideo") { her.messages(6) == listOf("openVideo") }
        val call = started<AtyVideoCall>()
        her.send("instructions", 10005, "refuseVideo")
        waitUntil("her refusal") { call.isFinishing }
        assertEquals("对方拒绝视频", latestToast())
        backTo(chat)

        chat.click(R.id.ll_menu_video_call)
        waitUntil("openVideo") { her.messages(6).size == 2 }
        val call2 = started<AtyVideoCall>()
        call2.tap(R.id.iv_end_call)
        backTo(chat)
        waitUntil("openVideoCancel") { her.messages(6) == listOf("openVideo", "openVideo", "openVideoCancel") }
        assertEquals(listOf(MsgType.VIDEO_CALL.value to "已拒绝", MsgType.VIDEO_CALL.value to "已挂断"), records(10001))
    }

    /** His video call reaches her as a float; she accepts: her call screen joins the room, and sees him. */
    @Test
    fun anIncomingVideoCallIsAccepted() {
        val main = main("13900000000")
        val him = peer("13900000004")
        val room = him.post("v1/sendCommunication", "uid" to "10001").getJSONObject("data")
        join(room.getInt("id"))
        him.send("instructions", 10001, "openVideo", roomID = room.getInt("id"), token = room.getString("token"))
        waitUntil("the call float") { "子墨邀请你视频通话" in main.texts() }
        main.tap(R.id.iv_accept_call)
        val call = started<AtyVideoCall>()
        waitUntil("the call") { later(1); call.shown(R.id.cl_content) != null }
        assertEquals(1, call.findViewById<android.view.ViewGroup>(R.id.fl_remote).childCount)
    }

    /** An incoming call's refusal (socket, server, record), the caller's cancel closing the float, and the content review's forceCloseCall: a warning, then the end. */
    @Test
    fun refusalCancelAndForcedEnd() {
        val main = main("13900000000")
        val him = peer("13900000004")
        fun call(kind: String): Int {
            val room = him.post("v1/sendCommunication", "uid" to "10001").getJSONObject("data")
            him.send("instructions", 10001, kind, roomID = room.getInt("id"), token = room.getString("token"))
            waitUntil("the call float") { main.shown(R.id.iv_accept_call) != null }
            return room.getInt("id")
        }
        val first = call("openAudio")
        main.tap(R.id.iv_end_call)
        assertEquals("已拒绝", latestToast())
        waitUntil("refuseAudio") { him.messages(6) == listOf("refuseAudio") && StubServer.state.rooms.single { it.id == first }.status == 2 }

        later(1)
        call("openVideo")
        him.send("instructions", 10001, "openVideoCancel")
        waitUntil("the float to close") { later(1); main.shown(R.id.iv_accept_call) == null }
        waitUntil("the records") { records(10005).size == 2 }
        assertEquals(listOf(MsgType.CALL.value to "已拒绝", MsgType.VIDEO_CALL.value to "已拒绝"), records(10005))

        call("openVideo")
        main.tap(R.id.iv_accept_call)
        val screen = started<AtyVideoCall>()
        StubServer.chat.forceCloseCall(10001)
        waitUntil("the warning") { screen.texts().any { it.startsWith("检测到违规内容") } }
        StubServer.chat.forceCloseCall(10001)
        waitUntil("the forced end") { screen.isFinishing }
        assertEquals("你已严重违规，已结束通话", latestToast())
    }
}

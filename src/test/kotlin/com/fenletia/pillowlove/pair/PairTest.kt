package com.fenletia.pillowlove.pair

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenletia.pillowlove.AppTest
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.socket.OkHttpWebSocketClient
import com.fenletia.pillowlove.ui.AtyMain
import com.fenletia.pillowlove.ui.FgtMain
import com.fenletia.pillowlove.ui.pair.AtyPairContent
import com.fenletia.pillowlove.ui.pair.FgtPair
import com.fenletia.pillowlove.ui.pair.FgtPairData
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import solbevel.solution.event.LiveDataBus
import stubserver.StubServer
import java.time.Duration

/** Helpers of the pairing and call tests: fragments, views of dialogs and floats, the peer's own calls. */
abstract class PairAppTest : AppTest() {

    @Before
    fun freshProcessState() {
        // Process-wide state of the app that outlives one test's application (as AppTest clears the login).
        LiveDataBus.clearAll()
        FgtMain.isPairCalling = false
        val rooms = Class.forName("com.fenletia.pillowlove.ui.call.RoomInfoBeanKt")
        listOf("startSet", "heartbeatTimeCache").forEach { name ->
            val field = rooms.getDeclaredField(name).apply { isAccessible = true }
            (field.get(null) as? MutableCollection<*>)?.clear() ?: (field.get(null) as MutableMap<*, *>).clear()
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    inline fun <reified F : Fragment> FragmentActivity.fragment(): F? = fragments(supportFragmentManager).filterIsInstance<F>().lastOrNull()
    fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick().also { idle() }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts shown in this activity's window with its floats, and in the dialogs shown. */
    fun Activity.texts(): List<String> = (listOf(window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! })
        .flatMap { views(it.decorView) }.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The last shown view of this id in the window: a dialog's or a float's over the screen's own. */
    fun Activity.shown(id: Int): View? = views(window.decorView).lastOrNull { it.id == id && it.isShown }

    fun Activity.tap(id: Int) {
        shown(id)!!.performClick()
        idle()
    }

    /** Lets [seconds] pass on the main looper's clock (countdowns, animations). */
    fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Android's back stack: the finished screens go (destroyed) and [below] comes to the front again. */
    fun backTo(below: Activity) {
        @Suppress("UNCHECKED_CAST")
        val controllers = AppTest::class.java.getDeclaredField("controllers").apply { isAccessible = true }.get(this) as List<ActivityController<*>>
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        controllers.single { it.get() === below }.pause().resume()
        idle()
    }

    /** Waits until the app starts an activity of this class, and launches it. */
    inline fun <reified A : Activity> started(): A {
        waitUntil("${A::class.java.simpleName} to start") { shadowOf(app).peekNextStartedActivity()?.component?.className == A::class.java.name }
        return followStartedActivity() as A
    }

    /** The inner data of the instructions (socket type 6) this peer received. */
    fun Peer.instructions() = frames.filter { it.optInt("type") == 6 }.map { JSONObject(it.getJSONObject("data").getString("data")) }

    /** The peer's own call of the app's server, as its app makes it. */
    fun Peer.post(path: String, vararg params: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url("https://app-server.example/api/$path").header("app-key", user.appKey).post(body).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** Opens the main screen of [phone] once its user is known (the pairing and call gates read it) and its chat connection is up. */
    fun main(phone: String): AtyMain = openMain(phone).also {
        waitUntil("the user and the connection") {
            UserInfoLiveData.instance.value != null && OkHttpWebSocketClient.getInstance().state == OkHttpWebSocketClient.SocketState.CONNECTED
        }
    }

    /** [peer] asks the app's user [uid] for a pairing and the user accepts it on the float: the date screen with the peer's profile. */
    fun acceptPairing(main: AtyMain, uid: Int, peer: Peer): AtyPairContent {
        peer.send("instructions", uid, "openMatch")
        waitUntil("the pairing float") { main.shown(R.id.tv_view) != null }
        main.tap(R.id.tv_view)
        val date = started<AtyPairContent>()
        waitUntil("the partner's profile") { date.fragment<FgtPairData>()?.view?.findViewById<TextView>(R.id.tv_name)?.text == "${peer.user.nick},${peer.user.age}" }
        return date
    }
}

@RunWith(AppTestRunner::class)
class PairTest : PairAppTest() {

    /** A man starts speed pairing, the online woman is asked (openMatch) and agrees: the date screen opens on her. */
    @Test
    fun speedPairingAsksTheFoundUserAndOpensTheDateOnHerAgreement() {
        val her = peer("13900000000")
        val main = main("13900000004")
        main.tab(1)
        main.fragment<FgtPair>()!!.click(R.id.tv_start)
        waitUntil("openMatch") { "openMatch" in her.messages(6) }
        her.send("instructions", 10005, "agreeMatch")
        val date = started<AtyPairContent>()
        waitUntil("her profile") { date.fragment<FgtPairData>()?.view?.findViewById<TextView>(R.id.tv_name)?.text == "小雨,${her.user.age}" }
    }

    /** Speed pairing's gates and answers: a missing avatar, nobody online, a partner who ignores (the next user is asked), coins for men. */
    @Test
    fun speedPairingGatesAndAnswers() {
        val me = StubServer.state.userByPhone("13900000004")!!
        val image = me.image
        me.image = ""
        val main = main("13900000004")
        main.tab(1)
        val pair = main.fragment<FgtPair>()!!
        pair.click(R.id.tv_start)
        waitUntil("the avatar gate") { "请先上传头像" in main.texts() }

        me.image = image
        pair.click(R.id.tv_start)
        waitUntil("nobody found") { main.texts().any { it.startsWith("暂未匹配到优质用户") } }
        pair.click(R.id.tv_cancel)
        val her = peer("13900000000")
        pair.click(R.id.tv_start)
        waitUntil("openMatch") { her.messages(6) == listOf("openMatch") }
        her.send("instructions", me.id, "matchIngore")
        waitUntil("the next openMatch") { her.messages(6) == listOf("openMatch", "openMatch") }
        pair.click(R.id.tv_cancel)
        waitUntil("matchIngore") { her.messages(6) == listOf("openMatch", "openMatch", "matchIngore") }
        pair.click(R.id.tv_cancel)

        me.pillowGive = 20.0
        UserInfoLiveData.refresh { }
        waitUntil("the coins") { UserInfoLiveData.instance.value!!.coinAmount == 20.0 }
        pair.click(R.id.tv_start)
        assertTrue(main.texts().any { it.startsWith("语音聊天基础通信费用为30枕头/分钟") })
        assertFalse("the tab is idle again", main.texts().any { "正在搜寻心动的信号" in it })
        Thread.sleep(300)
        assertEquals(3, her.messages(6).size)
    }

    /** A woman accepts a man's pairing request on the float: he gets agreeMatch and her date screen opens on him. */
    @Test
    fun anIncomingPairingIsAcceptedOnTheFloat() {
        val main = main("13900000000")
        val him = peer("13900000004")
        acceptPairing(main, 10001, him)
        waitUntil("agreeMatch") { "agreeMatch" in him.messages(6) }
    }

    /** An incoming pairing's answers: close and the 10 s timeout ignore it, the sender's cancel closes the float, a man accepts with a room of his, none while pair-calling. */
    @Test
    fun incomingPairingCloseTimeoutCancelAndAMansAccept() {
        val main = main("13900000004")
        val her = peer("13900000000")
        her.send("instructions", 10005, "openMatch")
        waitUntil("the float") { main.shown(R.id.tv_view) != null }
        assertTrue("有人向你发送一个语音匹配" in main.texts())
        main.tap(R.id.v_close)
        waitUntil("matchIngore") { her.messages(6) == listOf("matchIngore") }
        later(1)
        assertEquals(null, main.shown(R.id.tv_view))

        her.send("instructions", 10005, "openMatch")
        waitUntil("the float") { main.shown(R.id.tv_view) != null }
        later(5)
        assertTrue((main.shown(R.id.tv_time) as TextView).text in listOf("4s", "5s"))
        later(6)
        waitUntil("matchIngore on timeout") { her.messages(6) == listOf("matchIngore", "matchIngore") }
        assertEquals(null, main.shown(R.id.tv_view))

        her.send("instructions", 10005, "openMatch")
        waitUntil("the float") { main.shown(R.id.tv_view) != null }
        her.send("instructions", 10005, "openMatchCancel")
        waitUntil("the float to close") { later(1); main.shown(R.id.tv_view) == null }

        val date = acceptPairing(main, 10005, her)
        waitUntil("agreeMatch") { "agreeMatch" in her.messages(6) }
        val room = StubServer.state.rooms.single()
        assertEquals(listOf(10005, 10001, room.id), listOf(room.caller, room.callee, date.intent.getIntExtra("roomID", 0)))
        her.send("instructions", 10005, "openMatch")
        Thread.sleep(500)
        idle()
        assertEquals(null, main.shown(R.id.tv_view))
    }
}

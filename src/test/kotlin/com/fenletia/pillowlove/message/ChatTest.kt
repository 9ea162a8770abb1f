package com.fenletia.pillowlove.message

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.AppTest
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.db.AppDatabase
import com.fenletia.pillowlove.data.liveData.ChatListLiveData
import com.fenletia.pillowlove.ui.AtyMain
import com.fenletia.pillowlove.ui.message.FgtMessage
import com.fenletia.pillowlove.ui.message.chat.AtyChat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Black
import stubserver.StubServer
import stubserver.now
import java.time.Duration

/**
 * [AppTest.waitUntil] with the main looper's clock running too, for the app's delays (delay(), postDelayed), which a
 * paused Robolectric looper holds back otherwise.
 */
fun AppTest.later(what: String, done: () -> Boolean) = waitUntil(what) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    done()
}

/** A person's tap: a moment after the last one, so the app's fast-click guard (500 ms of real time) lets it through. */
fun AppTest.tap(view: View) {
    Thread.sleep(500)
    view.performClick()
    idle()
}

/** Lets the answers in flight arrive, as a person reading the screen would wait. */
private fun AppTest.settle() = repeat(10) {
    Thread.sleep(30)
    idle()
}

/** The message tab, chats with users and customer service, the assistant's notifications. */
@RunWith(AppTestRunner::class)
class ChatTest : AppTest() {
    private val state get() = StubServer.state
    private val db get() = AppDatabase.getInstance()

    private fun AtyMain.messageTab(): View =
        supportFragmentManager.fragments[0].childFragmentManager.fragments.first { it is FgtMessage }.requireView()

    /** The rows of a conversation list as shown: nick, last message, unread badge ("" when hidden). */
    private fun AtyMain.rows(): List<Triple<String, String, String>> {
        val rv = messageTab().findViewById<RecyclerView>(R.id.rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.map { row ->
            fun text(id: Int) = row.findViewById<TextView>(id).run { if (isShown) text.toString() else "" }
            Triple(text(R.id.tv_nick), text(R.id.tv_last_msg), text(R.id.tv_num))
        }
    }

    /** The row of the conversation with this nick. */
    private fun AtyMain.row(nick: String): View {
        val rv = messageTab().findViewById<RecyclerView>(R.id.rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_nick).text == nick }
    }

    /** The texts of the views with this id in the list's rows, top to bottom. */
    private fun Activity.listTexts(id: Int): List<String> {
        val rv = findViewById<RecyclerView>(R.id.rv)
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    private fun AtyChat.send(text: String) {
        type(R.id.et_send, text)
        findViewById<EditText>(R.id.et_send).onEditorAction(EditorInfo.IME_ACTION_SEND)
        idle()
    }

    private fun stored(uid: Any, text: String) = runBlocking { db.chatDao().queryList(uid.toString()) }.filter { it.data == text }

    @Test
    fun theMessageTabListsOfflineAndLiveMessagesServiceFirst() {
        val (man1, man2, man3) = listOf("13900000004", "13900000005", "13900000006").map { state.userByPhone(it)!! }
        val me = state.userByPhone("13900000000")!!
        StubServer.chat.deliver(man1, me, "晚上好", 1, "f1")
        StubServer.chat.deliver(man2, me, "https://app-server.example/uploads/x.png", 2, "f2")
        StubServer.chat.serviceReply(me.id, "已为你处理")
        val main = openMain(me.phone)
        main.tab(2)
        later("the offline chats") { main.rows().size == 3 }
        val rows = main.rows()
        // The service row first, named, with its answer kept while I was away and its welcome unread.
        assertEquals("-1", ChatListLiveData.instance.value!![0].uID)
        assertEquals(listOf("已为你处理", "1"), listOf(rows[0].second, rows[0].third))
        assertTrue(rows[0].first.isNotBlank())
        assertTrue(rows.contains(Triple("子墨", "晚上好", "")))
        assertTrue(rows.contains(Triple("一帆", "[图片]", "")))
        assertTrue(state.messages.all { it.delivered })

        // A message while the list shows: a new row with one unread.
        val peer = peer(man3.phone)
        peer.send("chat", me.id, "在吗")
        later("the live message") { main.rows().any { it == Triple("远山", "在吗", "1") } }

        // Delete: the row and its stored messages go.
        main.row("子墨").findViewById<View>(R.id.tv_delete).performClick()
        later("the row gone") { main.rows().none { it.first == "子墨" } && runBlocking { db.chatDao().queryList(man1.id.toString()) }.isEmpty() }
    }

    @Test
    fun aChatSendsAndReceivesThroughTheSocketAndBlocksFromTheMenu() {
        val man = state.userByPhone("13900000004")!!
        val main = openMain("13900000000")
        val me = state.userByPhone("13900000000")!!
        val peer = peer(man.phone)
        peer.send("chat", me.id, "你好")
        main.tab(2)
        later("the conversation") { main.rows().any { it == Triple("子墨", "你好", "1") } }
        settle()
        main.row("子墨").findViewById<View>(R.id.cl).performClick()
        idle()
        val chat = followStartedActivity() as AtyChat
        later("the history") { chat.listTexts(R.id.tvText) == listOf("你好") }

        // Sent: stored, delivered to the peer, acknowledged (status 1).
        chat.send("晚上见")
        later("the ack") { peer.messages(2) == listOf("晚上见") && stored(man.id, "晚上见").singleOrNull()?.status == 1 }
        assertEquals("", chat.textOf(R.id.et_send))
        // Received while the chat is open: shown, not counted unread.
        peer.send("chat", me.id, "好的")
        later("the reply") { chat.listTexts(R.id.tvText) == listOf("你好", "晚上见", "好的") }
        assertEquals(0, runBlocking { db.chatUserInfoDao().get(man.id.toString()) }!!.newCount)

        // Refused (the peer blocked me): marked failed, and shown again at the bottom as a new row.
        state.blacks += Black(state.nextId(), man.id, me.id, now())
        chat.send("还在吗")
        later("the refusal") { stored(man.id, "还在吗").map { it.status }.sorted() == listOf(0, 2) }
        assertEquals("还在吗", chat.listTexts(R.id.tvText).last())
        assertEquals(listOf("晚上见"), peer.messages(2))

        // Block from the toolbar menu.
        tap(chat.findViewById(R.id.iv_right_toolbar))
        val menu = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == "加入黑名单" }.performClick()
        later("the block") { latestToast() == "已加入黑名单" }
        assertTrue(state.blacks.any { it.owner == me.id && it.target == man.id })
    }

    /** A chat opened with a first message (the like-each-other page's) sends it once, also when the screen is recreated. */
    @Test
    fun aFirstMessageIsSentOnceAlsoWhenTheChatIsRecreated() {
        val man = state.userByPhone("13900000004")!!
        val main = openMain("13900000000")
        val peer = peer(man.phone)
        AtyChat.show(main, man.id, man.nick, chatTextMsg = "很高兴认识你")
        val controller = controllerOf(followStartedActivity())
        later("the first message") { peer.messages(2) == listOf("很高兴认识你") }
        controller.recreate().visible()
        later("the history again") { controller.get().listTexts(R.id.tvText).lastOrNull() == "很高兴认识你" }
        settle()
        assertEquals(listOf("很高兴认识你"), peer.messages(2))
    }

    @Test
    fun theAssistantShowsNoticesAndOpensTheServiceChat() {
        val me = state.userByPhone("13900000001")!!
        state.notice(me, 3, "你的真人认证已通过")
        val main = openMain(me.phone)
        main.tab(2)
        later("the service row") { main.rows().size == 1 }
        settle()
        tap(main.messageTab().findViewById(R.id.iv_right_toolbar))
        val notices = followStartedActivity()
        later("the notices") { notices.listTexts(R.id.tv_des).size == 2 }
        assertEquals("你的真人认证已通过", notices.listTexts(R.id.tv_des)[1]) // after the fixed welcome

        tap(notices.findViewById(R.id.tv_right_toolbar))
        val chat = followStartedActivity() as AtyChat
        later("the welcome") { chat.listTexts(R.id.tvText).size == 1 }
        assertEquals(View.INVISIBLE, chat.findViewById<View>(R.id.ll_menu_gift).visibility)
        chat.send("怎么充值")
        later("the service's answer") { chat.listTexts(R.id.tvText).size == 3 && stored(-1, "怎么充值").singleOrNull()?.status == 1 }
        assertTrue(state.messages.any { it.from == me.id && it.to == -1 && it.msg == "怎么充值" })
        StubServer.chat.serviceReply(me.id, "请稍等")
        later("the agent's reply") { chat.listTexts(R.id.tvText).last() == "请稍等" }
    }

    @Test
    fun aChatWithAClosedAccountSaysSoAndCloses() {
        val main = openMain("13900000000")
        AtyChat.show(main, 0, "")
        val chat = followStartedActivity()
        val notice = ShadowDialog.getLatestDialog()
        assertEquals("该用户已注销或被封禁，建议删除与其聊天记录", notice.findViewById<TextView>(R.id.tv_pop_text).text.toString())
        notice.findViewById<View>(R.id.tv_pop_submit).performClick()
        idle()
        assertTrue(chat.isFinishing)
    }
}

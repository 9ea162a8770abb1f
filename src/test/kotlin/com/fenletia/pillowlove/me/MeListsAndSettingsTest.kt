/*
 * UI tests for the me tab's lists (gift wall, likes, visitors, close friends) and the settings
 * screens, run against `StubServer`. `call` acts as another seed user by posting form requests
 * with that user's app key, which seeds gifts, likes, visits and blocks before or during a test.
 * Some tests also change fields of the seed users directly, such as `vip` or `cancelled`. The view
 * helpers find the visible top fragment of the main activity, the innermost on-screen list under a
 * fragment, and the shown texts of any view, so the assertions compare against what a person would
 * see. `openMe` must run first in each test, because it logs in and waits until the me tab is
 * shown.
 */
package com.fenletia.pillowlove.me

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.fenletia.pillowlove.AppTest
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.AtyMain
import com.fenletia.pillowlove.ui.AtyWeb
import com.fenletia.pillowlove.ui.FgtMain
import com.fenletia.pillowlove.ui.me.FgtAccountCancelled
import com.fenletia.pillowlove.ui.me.FgtAccountSetting
import com.fenletia.pillowlove.ui.me.FgtBlacklist
import com.fenletia.pillowlove.ui.me.FgtDiamondVip
import com.fenletia.pillowlove.ui.me.FgtFriend
import com.fenletia.pillowlove.ui.me.FgtFriendShowSetting
import com.fenletia.pillowlove.ui.me.FgtGift
import com.fenletia.pillowlove.ui.me.FgtLike
import com.fenletia.pillowlove.ui.me.FgtMe
import com.fenletia.pillowlove.ui.me.FgtPushSetting
import com.fenletia.pillowlove.ui.me.FgtSetting
import com.fenletia.pillowlove.ui.me.FgtVisitor
import com.fenletia.pillowlove.ui.register.AtyLogin
import com.fenletia.pillowlove.ui.register.FgtHelpAndFeedback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import solbevel.solution.fragmentation_kt.ISupportFragment
import stubserver.StubServer
import stubserver.User
import java.io.File
import java.time.Duration

/** The me tab's lists and the settings screens. */
@RunWith(AppTestRunner::class)
class MeListsAndSettingsTest : AppTest() {
    /**
     * A getter, so every use reads the server's current state object rather than one captured when
     * the test class was built.
     */
    private val state get() = StubServer.state
    /**
     * The `!!` makes a test fail at once if the seed phone is unknown.
     */
    private fun user(phone: String) = state.userByPhone(phone)!!
    private val woman get() = user("13900000000")
    private val man get() = user("13900000004")

    /** A call another user's app makes to the server. */
    private fun call(u: User, path: String, vararg params: Pair<String, Any>): JSONObject {
        // Every parameter value is sent as its `toString()`, so ids and numbers arrive as decimal
        // strings.
        val body = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
        // The `app-key` header carries the given user's key, which is what makes the request come
        // from that user rather than from the app's logged-in user.
        val request = Request.Builder().url("https://app-server.example/api/$path").header("app-key", u.appKey).post(body).build()
        // `use` closes the response after the body has been read and parsed as a JSON object.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** The shown top of the main screen's fragment stack. */
    private fun AtyMain.top(): Fragment = supportFragmentManager.fragments.last { it is ISupportFragment && it.id != 0 && !it.isHidden }

    private inline fun <reified T : Fragment> AtyMain.topIs(): T {
        // Idles first, so that pending fragment transactions are committed before the top is read.
        // The cast fails the test if the expected screen is not shown.
        idle()
        return top() as T
    }

    private fun AtyMain.back() {
        onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** The texts shown under this view, in order. */
    private fun View.texts(): List<String> = when {
        // Hidden views add nothing, so the result lists only what is visible on screen.
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        // Depth first in child order, so texts come out in layout order.
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun Fragment.texts() = requireView().texts()

    /** The innermost list on screen under this fragment (a pager's current page list, not the pager or its other pages). */
    private fun Fragment.list(): RecyclerView? {
        // Keeps a `RecyclerView` only if it is shown, has a visible rect and is not a
        // `ViewPager2`'s own inner list, and always recurses into children. Because nested lists
        // come after their parents, the last match is the innermost visible list.
        fun lists(v: View): List<RecyclerView> =
            (if (v is RecyclerView && v.parent !is androidx.viewpager2.widget.ViewPager2 && v.isShown && v.getGlobalVisibleRect(android.graphics.Rect())) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        return lists(requireView()).lastOrNull()
    }

    /**
     * Only the rows the list has laid out are returned, not every adapter item. The result is
     * empty when no list is found.
     */
    private fun Fragment.rows(): List<View> = list()?.let { rv -> (0 until rv.childCount).map(rv::getChildAt) } ?: emptyList()

    /** The row whose texts include one starting with [text]. */
    private fun Fragment.row(text: String) = rows().first { row -> row.texts().any { it.startsWith(text) } }

    private fun View.shows(id: Int) = findViewById<View>(id).isShown

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        // Idles after the click, so that navigation and other work posted by the click have run
        // before the next check.
        idle()
    }

    private fun Fragment.click(id: Int) = requireView().click(id)

    /** The main screen of this seed user on the me tab. */
    private fun openMe(phone: String): AtyMain {
        val main = openMain(phone)
        // Tab index 3 is the me tab, and the wait on its settings button confirms that it is
        // shown.
        main.tab(3)
        waitUntil("the me tab") { main.me().view?.findViewById<View>(R.id.v_setting)?.isShown == true }
        return main
    }

    /**
     * `FgtMe` lives in `FgtMain`'s child fragment manager, not in the activity's own manager.
     */
    private fun AtyMain.me() = supportFragmentManager.fragments.filterIsInstance<FgtMain>().first()
        .childFragmentManager.fragments.filterIsInstance<FgtMe>().first()

    private fun AtyMain.openSettings(): FgtSetting {
        me().click(R.id.v_setting)
        return topIs()
    }

    /**
     * An expiry far in the future, so a user given this as `vip` counts as a diamond member
     * throughout the test.
     */
    private val forever = "2099-12-31 00:00:00"

    /** The wall pages on by the last gift's id: 45 gifts come in pages of 20, 20 and 5, a divider after each 4 of a page. */
    @Test
    fun aPeersGiftsShowOnTheGiftWall() {
        // Balance for the 45 gifts sent below, each of which must return the success message.
        man.pillowGive = 450.0
        val main = openMe(woman.phone)
        repeat(45) { assertEquals("赠送成功", call(man, "v1/giveGift", "loginUid" to man.id, "giftID" to 1, "giveUid" to woman.id).getString("msg")) }
        main.me().click(R.id.iv_gift)
        val gifts = main.topIs<FgtGift>()
        // The first row shows the giver's nick and the gift name.
        waitUntil("the gifts on the wall") { gifts.rows().firstOrNull()?.texts() == listOf("子墨", "rose") }
        repeat(2) { n ->
            // What the load-more footer calls when the list is pulled up (the layouts give SmartRefreshLayout no footer yet).
            val srl = gifts.list()!!.parent as SmartRefreshLayout
            (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }.get(srl) as OnLoadMoreListener).onLoadMore(srl)
            // A full page of 20 gifts adds 4 dividers, giving 24 items, so two pages hold 48. The
            // last 5 gifts add 1 divider, giving 54.
            waitUntil("page ${n + 2}") { gifts.list()!!.adapter!!.itemCount == listOf(48, 54)[n] }
        }

        // Tapping a gift's icon starts an activity whose `svgaName` extra is the gift's name.
        gifts.rows()[0].click(R.id.iv_gift)
        assertEquals("rose", shadowOf(app).nextStartedActivity.getStringExtra("svgaName"))
        // Switches the wall to the gifts she has given; she has given none, so the empty text
        // shows.
        gifts.click(R.id.tv_send)
        waitUntil("the empty given wall") { gifts.texts().contains("什么也没有留下~") }
    }

    @Test
    fun aDiamondMemberLikesBackOrDeclinesAndSeesThePair() {
        val man2 = user("13900000005")
        // Both men like her through the server before she opens the app.
        listOf(man, man2).forEach { call(it, "v1/addLike", "likeUid" to woman.id) }
        // Membership removes the gating, so the upgrade banner is hidden and names are shown.
        woman.vip = forever
        val main = openMe(woman.phone)
        main.me().click(R.id.iv_like)
        val likes = main.topIs<FgtLike>()
        waitUntil("two who like me") { likes.rows().size == 2 }
        assertFalse(likes.requireView().shows(R.id.tv_upgrade))

        // Rows are matched by "nick," because the row's first text is the nick and age joined by a
        // comma.
        likes.row("子墨,").click(R.id.iv_like)
        // Liking back makes the like mutual on the server, and the row then offers chat in place
        // of the like button.
        waitUntil("liked back") { state.mutual(woman.id, man.id) && likes.row("子墨,").shows(R.id.iv_chat) }
        assertFalse(likes.row("子墨,").shows(R.id.iv_like))
        likes.row("一帆,").click(R.id.iv_not_like)
        // Declining is stored as a like record with `like == false`, and the row shows the
        // no-interest label.
        waitUntil("declined") { state.likeOf(woman.id, man2.id)?.like == false && likes.row("一帆,").shows(R.id.tv_no_interest) }

        likes.click(R.id.tv_pair)
        waitUntil("the pair") { likes.rows().map { it.texts().first() } == listOf("子墨,${man.age}") }
        likes.click(R.id.tv_like)
        waitUntil("whom I like") { likes.rows().map { it.texts().first() } == listOf("子墨,${man.age}") }
    }

    @Test
    fun aDiamondMemberSeesWhoVisited() {
        // Two profile views by the same man appear as one visitor row with a count of 2.
        repeat(2) { call(man, "v1/otherUserInfo", "uid" to woman.id) }
        woman.vip = forever
        val main = openMe(woman.phone)
        main.me().click(R.id.iv_view)
        val visitors = main.topIs<FgtVisitor>()
        waitUntil("the visitor") { visitors.rows().size == 1 }
        assertTrue(visitors.row("子墨").texts().contains("来访2次"))
        visitors.rows()[0].performClick()
        idle()
        // Tapping a visitor opens that user in `AtyContainer`.
        assertEquals(AtyContainer::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Without diamond membership, the likes and visitors show blurred rows without names, and lead to the diamond page. */
    @Test
    fun theListsAreGatedWithoutDiamondMembership() {
        call(man, "v1/addLike", "likeUid" to woman.id)
        call(man, "v1/otherUserInfo", "uid" to woman.id)
        val main = openMe(woman.phone)
        main.me().click(R.id.iv_like)
        val likes = main.topIs<FgtLike>()
        waitUntil("one who likes me") { likes.rows().size == 1 }
        val row = likes.rows()[0]
        // No text in the row starts with the liker's nick, and the like button is hidden.
        assertTrue(row.texts().none { it.startsWith("子墨") })
        assertFalse(row.shows(R.id.iv_like))
        assertTrue(likes.requireView().shows(R.id.tv_upgrade))
        row.click(R.id.iv_header)
        main.topIs<FgtDiamondVip>()
        // The first back leaves the diamond page and the second leaves the likes list, which
        // brings the me tab back.
        main.back()
        main.back()

        main.me().click(R.id.iv_view)
        val visitors = main.topIs<FgtVisitor>()
        waitUntil("one visitor") { visitors.rows().size == 1 }
        // The nick and age texts are blank, and only the visit count is shown.
        assertEquals(listOf("", "", "来访1次"), visitors.rows()[0].texts())
        visitors.rows()[0].performClick()
        idle()
        // Tapping a gated visitor row starts no activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        visitors.click(R.id.tv_upgrade)
        main.topIs<FgtDiamondVip>()
    }

    @Test
    fun closeFriendsAndTheirDisplaySetting() {
        // One gift from him makes him her close friend.
        call(man, "v1/giveGift", "loginUid" to man.id, "giftID" to 2, "giveUid" to woman.id)
        val main = openMe(woman.phone)
        main.me().click(R.id.iv_friend)
        val friends = main.topIs<FgtFriend>()
        assertEquals("密友", friends.requireView().findViewById<TextView>(R.id.tv_title_toolbar).text)
        waitUntil("the friend") { friends.rows().size == 1 }
        assertTrue(friends.row("子墨,").shows(R.id.iv_chat))

        friends.click(R.id.tv_right_toolbar)
        val setting = main.topIs<FgtFriendShowSetting>()
        val switch = setting.requireView().findViewById<CompoundButton>(R.id.s_show_friend)
        assertTrue(switch.isChecked)
        switch.performClick()
        // Turning the switch off saves `showCloseFriend` as 0 on the server.
        waitUntil("the setting saved") { woman.showCloseFriend == 0 && latestToast() == "设置成功" }
        main.back()
        // Leaving the setting screen reloads the user into the shared live data.
        waitUntil("the user refreshed on leaving") { UserInfoLiveData.instance.value?.userData?.showCloseFriend == 0 }

        // A change the server refuses turns the switch back, sending nothing more.
        Thread.sleep(500) // a person's pause: the toolbar drops a tap within 500 ms of the last one
        friends.click(R.id.tv_right_toolbar)
        val again = main.topIs<FgtFriendShowSetting>().requireView().findViewById<CompoundButton>(R.id.s_show_friend)
        // The switch opens in the saved off state.
        assertFalse(again.isChecked)
        // Marking her account cancelled makes the server refuse the next change.
        woman.cancelled = true
        // Counts the outgoing `editUserData` requests by reading the HTTP layer's log lines that
        // start with "request".
        val sent = { ShadowLog.getLogsForTag("BaseHttpUrlConnection").count { it.msg.startsWith("request") && "v1/editUserData" in it.msg } }
        val before = sent()
        again.performClick()
        waitUntil("the refusal") { sent() > before && !again.isChecked }
        // About half a second of idling, so a second request caused by the switch turning back
        // would have time to show up.
        repeat(25) { idle(); Thread.sleep(20) }
        assertEquals(before + 1, sent())
        assertFalse(again.isChecked)
    }

    @Test
    fun pushNotificationSwitches() {
        val main = openMe(woman.phone)
        main.openSettings().click(R.id.label_push)
        val push = main.topIs<FgtPushSetting>()
        // The switches in order: chat, like, pair, visitor.
        val switches = listOf(R.id.s_chat_msg, R.id.s_like, R.id.s_pair, R.id.s_visitor).map { push.requireView().findViewById<CompoundButton>(it) }
        waitUntil("the stored settings") { switches.all { it.isChecked } }
        switches[1].performClick()
        waitUntil("the like notice off") { woman.likeNotice == 0 && latestToast() == "设置成功" }
        waitUntil("the refreshed user") { UserInfoLiveData.instance.value?.userData?.likeNotice == 0 }
        assertEquals(listOf(true, false, true, true), switches.map { it.isChecked })
        // The other notice fields stay at 1, so the change went to the like field only.
        assertEquals(listOf(1, 1, 1), listOf(woman.messageNotice, woman.matchNotice, woman.visitorNotice))
    }

    @Test
    fun removeFromTheBlacklist() {
        val man2 = user("13900000005")
        // She blocks both men through the server before she opens the app.
        listOf(man, man2).forEach { call(woman, "v1/addBlack", "uid" to it.id) }
        val main = openMe(woman.phone)
        main.openSettings().click(R.id.label_blacklist)
        val blacklist = main.topIs<FgtBlacklist>()
        waitUntil("the blocked") { blacklist.rows().size == 2 }

        blacklist.row("子墨").performClick()
        idle()
        // The first entry of the popup list in the dialog that opens when a row is tapped.
        val item = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_pop).getChildAt(0) as TextView
        assertEquals("移除黑名单", item.text)
        item.performClick()
        // The remaining row shows only the other man's nick and age, joined by a full-width comma.
        waitUntil("the row gone") { latestToast() == "已移出黑名单" && blacklist.rows().map { it.texts() } == listOf(listOf("一帆，${man2.age}")) }
        assertFalse(state.blocked(woman.id, man.id))
    }

    @Test
    fun settingsRowsCacheAndVersion() {
        val main = openMe(woman.phone)
        val settings = main.openSettings()
        assertEquals("当前版本:1.0.1(101-false)-me", settings.requireView().findViewById<TextView>(R.id.tv_version).text)

        settings.click(R.id.label_feedback)
        main.topIs<FgtHelpAndFeedback>()
        main.back()

        // A 4096-byte file in the app's cache directory, which clearing the cache must delete.
        val cached = File(app.cacheDir, "cached").apply { writeBytes(ByteArray(4096)) }
        main.topIs<FgtSetting>().click(R.id.label_cache)
        assertEquals("清除缓存成功", latestToast())
        assertFalse(cached.exists())

        // The privacy row starts `AtyWeb` with its title set and the privacy page loaded into the
        // WebView with the `brand_layout` id.
        settings.click(R.id.label_privacy_policy)
        val web = followStartedActivity() as AtyWeb
        assertEquals("隐私政策", web.textOf(R.id.base_title))
        assertEquals("http://app.example/web/privacy.html", shadowOf(web.findViewById<android.webkit.WebView>(R.id.brand_layout)).lastLoadedUrl)
    }

    /** "我再想想" only goes back; "立即注销" cancels the account on the server and logs out. */
    @Test
    fun cancelTheAccount() {
        val main = openMe(woman.phone)
        main.openSettings().click(R.id.label_account)
        val account = main.topIs<FgtAccountSetting>()
        // The account page is ready once it shows her phone number.
        waitUntil("the phone") { woman.phone in account.texts() }
        account.click(R.id.label_cancelled)
        // The cancel button only returns to the account page, and the submit button after it
        // cancels the account.
        main.topIs<FgtAccountCancelled>().click(R.id.tv_cancel)
        main.topIs<FgtAccountSetting>().click(R.id.label_cancelled)
        main.topIs<FgtAccountCancelled>().click(R.id.tv_submit)
        waitUntil("the cancellation") { woman.cancelled && latestToast() == "注销成功" }
        assertLoggedOutToThePhoneLogin()
    }

    @Test
    fun logOut() {
        val main = openMe(woman.phone)
        waitUntil("her chat connection") { StubServer.chat.online(woman.id) }
        // Adds a local block, so the test can check afterwards that logging out clears it.
        CommonInfo.addBlack("${man.id}")
        main.openSettings().click(R.id.tv_logout)
        assertEquals("退出登录", latestToast())
        assertLoggedOutToThePhoneLogin()
        // Neither her login nor her blacklist stays with the app.
        assertEquals("", CommonInfo.loginInfo!!.regPhone)
        // Logs in as him so the local blacklist can be checked afterwards; it must not hold his
        // own id left over from her session.
        storeLogin(man.phone)
        assertFalse("${man.id}" in CommonInfo.localBlackList)
        assertFalse(woman.cancelled)
        // Her connection is closed, so the server keeps a message to her for her next login.
        waitUntil("her connection closed") { !StubServer.chat.online(woman.id) }
        peer(man.phone).send("chat", woman.id, "还在吗")
        waitUntil("the message") { state.messages.any { it.to == woman.id && it.msg == "还在吗" } }
        // The message is stored but not delivered, because she has no open connection.
        assertFalse(state.messages.last { it.to == woman.id }.delivered)
    }

    private fun assertLoggedOutToThePhoneLogin() {
        // Logging out empties the in-memory app key. The 200 ms idle gives posted navigation time
        // to run.
        waitUntil("the login cleared") { CommonInfo.appKey.isEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The app key persisted under the "reg" preferences must be empty as well.
        assertEquals("", SPUtils.getInstance("reg").getString("appKey", ""))
        assertTrue(followStartedActivity().isFinishing) // the start screen
        val login = followStartedActivity()
        // The started login activity shows the phone entry field.
        assertTrue(login is AtyLogin)
        assertTrue(login.findViewById<View>(R.id.et_phone).isShown)
    }
}

/*
 * Tests for another user's profile, and for blocking and reporting that user, run against a stub
 * server whose state the tests seed and then check. Each test opens the home screen as a seed user
 * and taps the current card's header or report button. It then follows the started activity or the
 * fragment pushed on top and asserts on the views and on `state` (visits, blacks, reports). The
 * helpers wait on the asynchronously loaded profile fragment, count the rows a list has drawn, and
 * read the newest popup that Robolectric recorded.
 */
package com.fenletia.pillowlove.home

import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.ui.FgtReport
import com.fenletia.pillowlove.ui.base.viewer.ViewerActivity
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.GiftRecord
import stubserver.now

/** Another user's profile, blocking and reporting (from a home card and from the profile). */
@RunWith(AppTestRunner::class)
class UserInfoTest : HomeAppTest() {

    /**
     * Waits until the top fragment is an `FgtUserInfo` whose nick view shows `nick`, because the
     * profile loads asynchronously, and only then returns that fragment's view.
     */
    private fun FragmentActivity.profile(nick: String): View {
        waitUntil("the profile of $nick") { (top as? FgtUserInfo)?.view?.textOf(R.id.tv_nick) == nick }
        return top.requireView()
    }

    /** The rows drawn (a list with no layout manager draws none). */
    private fun View.rows(id: Int) = findViewById<RecyclerView>(id).childCount

    /**
     * Read again at each use: every tap on the more button shows a new popup, and only the latest
     * one holds the current menu.
     */
    private fun popupList(): View = shadowOf(app).latestPopupWindow.contentView

    @Test
    fun anotherUsersProfileFromACard() {
        // Seeds exactly one gift to user 10005, which is why the gift list below draws one row.
        state.giftRecords += GiftRecord(state.nextId(), 10002, 10005, state.gifts[0], now())
        val main = openHome("13900000000", "子墨")
        main.home.tap(R.id.iv_header)
        // The header tap starts a separate activity that hosts the profile fragment.
        val profile = (followStartedActivity() as FragmentActivity).profile("子墨")

        // The age line starts with the age held in stub state, followed by a full-width comma and
        // further text.
        assertTrue(profile.textOf(R.id.tv_age_des).startsWith("${state.user(10005)!!.age}岁，"))
        assertEquals("健身，读书，做饭", profile.textOf(R.id.tv_meet_friend_content))
        assertEquals(2, profile.rows(R.id.rv_album))
        assertEquals(1, profile.rows(R.id.rv_gift))
        assertEquals(1, profile.rows(R.id.rv_friend))
        assertEquals(1, profile.findViewById<android.view.ViewGroup>(R.id.line_friend_impression).childCount)
        // Opening the profile records a visit on the server from the logged-in user 10001 to
        // 10005.
        assertTrue(state.visits.any { it.from == 10001 && it.to == 10005 })
        // The viewer opens at the tapped photo.
        profile.findViewById<RecyclerView>(R.id.rv_album).getChildAt(1).performClick()
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(ViewerActivity::class.java.name, viewer.component!!.className)
        // The `current` extra carries the index of the tapped album child, here 1, the second
        // photo.
        assertEquals(1, viewer.getIntExtra("current", 0))

        // A closed account shows the server's word, with nothing to block or report.
        state.user(10006)!!.cancelled = true
        // Opens the profile directly by id, with no card, for a user marked cancelled just before.
        FgtUserInfo.start(main, 10006)
        val closed = followStartedActivity()
        waitUntil("the empty view") { closed.window.decorView.withText("该用户已注销或被封禁") != null }
        assertFalse(closed.findViewById<View>(R.id.iv_more).isShown)
    }

    @Test
    fun blockFromTheCardAndFromTheProfile() {
        val main = openHome("13900000000", "子墨")
        main.home.tap(R.id.tv_report)
        // Blocking from the card's dialog goes to the server and also advances the home stack.
        dialogView().tapText("拉黑")
        waitUntil("the next card") { main.home.textOf(R.id.tv_nick) == "一帆" }
        assertEquals("已加入黑名单", latestToast())
        assertTrue(state.blacks.any { it.owner == 10001 && it.target == 10005 })
        // The block is also kept in a local list, keyed by the user id as a string.
        assertTrue("10005" in CommonInfo.localBlackList)

        main.home.tap(R.id.iv_header)
        val profile = (followStartedActivity() as FragmentActivity).profile("一帆")
        profile.tap(R.id.iv_more)
        popupList().tapText("加入黑名单")
        // The popup block completes asynchronously, so the test waits on the local list before
        // checking the server.
        waitUntil("the block") { "10006" in CommonInfo.localBlackList }
        assertTrue(state.blacks.any { it.owner == 10001 && it.target == 10006 })
        assertEquals("已加入黑名单", latestToast())
        // Once blocked, the menu offers only the report.
        profile.tap(R.id.iv_more)
        assertNull(popupList().withText("加入黑名单"))
        assertTrue(popupList().withText("举报") != null)
    }

    @Test
    fun reportNeedsAType() {
        val main = openHome("13900000000", "子墨")
        main.home.tap(R.id.tv_report)
        dialogView().tapText("举报")
        // The report screen is pushed onto the main activity's fragment stack, not started as an
        // activity.
        val report = main.top.also { assertTrue(it is FgtReport) }.requireView()

        // Submitting with no type only shows a toast, and nothing reaches the server.
        report.tap(R.id.tv_next)
        assertEquals("请选择举报类型", latestToast())
        assertTrue(state.reports.isEmpty())

        report.tap(R.id.tv_type)
        // Picker value 2 is the third type, and the server receives it as "3" (checked below), so
        // the sent type is the picker index plus one.
        dialogView().find(NumberPicker::class.java).first().value = 2
        dialogView().tapText("确定")
        assertEquals("广告营销", report.textOf(R.id.tv_type))
        report.findViewById<android.widget.EditText>(R.id.et_content).setText("加微信买东西")
        report.tap(R.id.tv_next)
        waitUntil("the report") { state.reports.isNotEmpty() }
        with(state.reports.single()) {
            assertEquals(10005, target)
            assertEquals("3", type)
            assertEquals("加微信买东西", msg)
        }
        // A successful report pops the report fragment off the stack.
        waitUntil("the report closed") { main.top !is FgtReport }
        assertEquals("举报成功", latestToast())
    }
}

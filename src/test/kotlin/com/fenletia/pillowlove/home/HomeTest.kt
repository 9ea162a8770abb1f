/*
 * HomeAppTest gives home-tab tests helpers that open the main screen on a first card, find
 * fragments and views in the tree, and tap with the pause the app needs between clicks. It also
 * runs the main looper's delayed work and fills a user's daily like quota, reading and changing
 * StubServer's state directly. HomeTest then drives the card deck (like, dislike, stories, the end
 * of the cards), the match filter for members with and without diamond VIP, and the gift rankings.
 * It checks what the screens show against what the server stored.
 */
package com.fenletia.pillowlove.home

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.fenletia.pillowlove.AppTest
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.ui.AtyMain
import com.fenletia.pillowlove.ui.home.FgtHome
import com.fenletia.pillowlove.ui.home.FgtHomeMatch
import com.fenletia.pillowlove.ui.home.FgtRank
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import com.fenletia.pillowlove.ui.me.FgtDiamondVip
import com.fenletia.pillowlove.utils.PlayAudio
import com.fenletia.pillowlove.view.RangeSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import solbevel.solution.fragmentation_kt.ISupportFragment
import stubserver.GiftRecord
import stubserver.Like
import stubserver.StubServer
import stubserver.now
import java.time.Duration

/** Driving the home tab and the screens it opens (cards, filter, rankings, profiles). */
abstract class HomeAppTest : AppTest() {
    /**
     * A getter, so the server's state is read anew on each use rather than kept from construction.
     */
    val state get() = StubServer.state

    /** The main screen of this seed user, its first card shown. */
    fun openHome(phone: String, firstNick: String): AtyMain {
        val main = openMain(phone)
        waitUntil("the card of $firstNick") { main.home.textOf(R.id.tv_nick) == firstNick }
        // The screen loads its cards twice at its start: a later answer would render the first card again.
        waitForAnswersInFlight()
        later(500) // lets the screen's delayed posts run
        return main
    }

    /**
     * The home fragment's view, looked up anew on each use among all of the main screen's
     * fragments, nested ones included.
     */
    val AtyMain.home: View get() = fragment<FgtHome>().requireView()

    /**
     * Picks the first fragment of type F in a depth-first walk of this activity's fragments and
     * their children, and throws NoSuchElementException when there is none.
     */
    inline fun <reified F : Fragment> FragmentActivity.fragment(): F = all(supportFragmentManager.fragments).first { it is F } as F

    /**
     * Each fragment comes before its children, so a parent of type F wins over a nested one.
     */
    fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The fragment at the top of this activity (where startBrotherFgt and loadRootFragment put them). */
    val FragmentActivity.top: Fragment get() = supportFragmentManager.fragments.last { it is ISupportFragment }

    fun View.textOf(id: Int) = findViewById<TextView>(id).text.toString()

    /** A click after a pause: the app drops a click within 500 ms (real time) of the one before. */
    fun View.tap(id: Int = View.NO_ID) {
        // The wait is 510 ms rather than 500, so the gap is past the app's limit. It is real time,
        // so each tap adds about half a second to the test.
        Thread.sleep(510)
        (if (id == View.NO_ID) this else findViewById<View>(id)).performClick()
        idle()
    }

    /**
     * Throws a NullPointerException when no shown view has exactly this text.
     */
    fun View.tapText(text: String) = withText(text)!!.tap()

    /** The view under this one that shows exactly [text]. */
    fun View.withText(text: String): TextView? {
        // Only a shown TextView matches, so hidden copies of a text are passed over. The search
        // goes depth-first and returns the first match in child order.
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    /**
     * Collects every view of this type under and including this one. A match is not searched
     * further, so views of the type nested inside it are not returned.
     */
    fun <V : View> View.find(type: Class<V>): List<V> = when {
        type.isInstance(this) -> listOf(type.cast(this)!!)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).find(type) }
        else -> emptyList()
    }

    /**
     * The decor view of the newest dialog Robolectric has recorded; it throws when no dialog has
     * been shown.
     */
    fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** The newest layer (AnyLayer dialog) over this activity. */
    fun Activity.layer(): View = (window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    /**
     * Unlike idle, this moves the main looper's clock forward by ms and runs what was posted with
     * a delay up to then.
     */
    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun touch(view: View) {
        // Sends a down and an up 50 ms apart at one point, so views that react to a touch rather
        // than a click get a complete gesture.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /**
     * A time far ahead, for VIP end dates that must not have passed.
     */
    fun future() = "2099-01-01 00:00:00"

    /** Today's likes of this user, so that [left] cards of the daily quota remain. */
    fun quotaLeft(uid: Int, quota: Int, left: Int) = repeat(quota - left) { state.likes += Like(state.nextId(), uid, 20000 + it, false, now()) }
}

@RunWith(AppTestRunner::class)
class HomeTest : HomeAppTest() {

    @Test
    fun browseCardsLikeAndDislike() {
        val story = "https://app-server.example/uploads/story.wav"
        // Robolectric's media player gets a length of 5000 ms for this story source, and the same
        // source is given to three users.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(story), ShadowMediaPlayer.MediaInfo(5000, 0))
        listOf(10001, 10005, 10006).forEach { state.user(it)!!.story = story }
        val main = openHome("13900000000", "子墨")
        val home = main.home
        assertTrue(home.textOf(R.id.tv_age_des).startsWith("${state.user(10005)!!.age}岁，"))
        assertEquals("健身，读书，做饭", home.textOf(R.id.tv_meet_friend_content))
        waitUntil("my story") { UserInfoLiveData.instance.value?.story == story }
        home.tap(R.id.ll_audio)
        waitUntil("the story playing") { PlayAudio.isPlaying(story) }

        home.tap(R.id.iv_like)
        // A first like shows an explaining layer; its right button confirms the like, which the
        // server then records for 10005.
        assertEquals("表示对TA感兴趣", main.layer().textOf(R.id.tv_text))
        main.layer().tap(R.id.tv_right)
        waitUntil("the next card") { home.textOf(R.id.tv_nick) == "一帆" }
        assertEquals(true, state.likeOf(10001, 10005)?.like)
        // Looking up the next card's story length ends the story that was playing.
        assertFalse(PlayAudio.isPlaying(story))

        home.tap(R.id.iv_not_like)
        assertEquals("表示不感兴趣", main.layer().textOf(R.id.tv_text))
        main.layer().tap(R.id.tv_right)
        waitUntil("the card after") { home.textOf(R.id.tv_nick) == "远山" }
        assertEquals(false, state.likeOf(10001, 10006)?.like)

        // Only the first use explains itself; the disliked card can be seen again.
        home.tap(R.id.iv_like)
        waitUntil("the like without a dialog") { state.likeOf(10001, 10007)?.like == true }
        // The server has no more cards while most of the quota is left.
        waitUntil("the end of the cards") { home.withText("暂时没有更多卡片了")?.isShown == true }
        assertTrue(home.withText("升级会员") == null)
        // The left toolbar button brings back the disliked card, 一帆 (10006).
        home.tap(R.id.iv_left_toolbar)
        assertEquals("一帆", home.textOf(R.id.tv_nick))

        // Logging out keeps the dislike history under her own id.
        CommonInfo.logout()
        waitUntil("the login cleared") { CommonInfo.UID.isEmpty() }
        controllerOf(main).pause().stop().destroy()
        // The dislike history is kept under notLikeList plus her uid, and still holds 10006 after
        // the screen's end.
        assertTrue("10006" in SPUtils.getInstance("app").getString("notLikeList-10001"))
    }

    @Test
    fun storyGateAndOutOfCards() {
        val story = "https://app-server.example/uploads/story.wav"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(story), ShadowMediaPlayer.MediaInfo(5000, 0))
        state.user(10005)!!.story = story
        state.user(10006)!!.cancelled = true
        state.user(10007)!!.cancelled = true
        // With 10006 and 10007 cancelled, and 29 of the 30 likes already stored, one like on 子墨
        // reaches the quota's end.
        quotaLeft(10001, 30, 1)
        val main = openHome("13900000000", "子墨")
        val home = main.home

        // Without a story of my own (nor diamond VIP) another's story stays closed.
        home.tap(R.id.ll_audio)
        assertEquals("想听TA的故事，请先说说你的故事。 或者升级至尊会员立刻解锁TA的故事。", dialogView().textOf(R.id.tv_pop_text))
        assertFalse(PlayAudio.isPlaying(story))
        ShadowDialog.getLatestDialog().dismiss()
        state.user(10001)!!.story = story
        // The app reads her story from UserInfoLiveData, so it is refreshed after the server
        // change, and the test waits for the new value.
        UserInfoLiveData.refresh()
        waitUntil("my story") { UserInfoLiveData.instance.value?.story == story }
        home.tap(R.id.ll_audio)
        waitUntil("the story playing") { PlayAudio.isPlaying(story) }
        PlayAudio.stop()

        // The quota used up, a member without diamond VIP is offered the upgrade.
        home.tap(R.id.iv_like)
        main.layer().tap(R.id.tv_right)
        waitUntil("the upgrade offer") { home.withText("每天只能查看30个卡片，明天再来吧!") != null }
        home.tapText("升级会员")
        assertTrue(main.top is FgtDiamondVip)
    }

    @Test
    fun aDiamondVipWithoutAvatarOutOfCards() {
        // A diamond VIP whose VIP ends far ahead, with no avatar. With two users cancelled and 59
        // of her 60 likes stored, one dislike reaches the end of the cards.
        state.user(10002)!!.apply { vip = future(); image = "" }
        state.user(10006)!!.cancelled = true
        state.user(10007)!!.cancelled = true
        quotaLeft(10002, 60, 1)
        val main = openHome("13900000001", "子墨")
        val home = main.home
        waitUntil("the avatar prompt") { home.findViewById<View>(R.id.tv_upload)?.isShown == true }

        home.tap(R.id.iv_not_like)
        main.layer().tap(R.id.tv_right)
        // A diamond VIP is not offered the upgrade: the end view leads back to the disliked card.
        waitUntil("the end view") { home.withText("查看") != null }
        assertTrue(home.withText("升级会员") == null)
        home.withText("查看")!!.parent.let { it as View }.tap()
        assertEquals("子墨", home.textOf(R.id.tv_nick))
    }

    @Test
    fun matchFilterGatesForNonDiamond() {
        val main = openHome("13900000000", "子墨")
        main.home.tap(R.id.iv_right_toolbar)
        val match = main.top.also { assertTrue(it is FgtHomeMatch) }.requireView()
        waitUntil("the stored filter") { match.textOf(R.id.tv_location_content) == "全国" }

        // City and intention are for diamond VIPs.
        touch(match.findViewById(R.id.fl_catch_location))
        assertEquals("至尊会员才可调整", dialogView().textOf(R.id.tv_pop_text))
        dialogView().tap(R.id.tv_pop_right)
        // Confirming the prompt opens another activity, whose top fragment is the diamond VIP
        // page.
        assertTrue((followStartedActivity() as FragmentActivity).top is FgtDiamondVip)

        // Widening the age range is refused and put back.
        val seek = match.findViewById<RangeSeekBar>(R.id.age_seek)
        seek.setMaxValue(70)
        match.tap(R.id.tv_right_toolbar)
        assertEquals(60, seek.getMaxValue())
        assertEquals("至尊会员才可调整", dialogView().textOf(R.id.tv_pop_text))
        ShadowDialog.getLatestDialog().dismiss()

        // Narrowing is sent, with only the fields changed.
        state.user(10001)!!.showCity = "上海市"
        seek.setMinValue(25)
        seek.setMaxValue(40)
        match.tap(R.id.tv_right_toolbar)
        waitUntil("the saved filter") { latestToast() == "设置成功" }
        with(state.user(10001)!!) {
            assertEquals(25, showMinAge)
            assertEquals(40, showMaxAge)
            assertEquals("上海市", showCity)
        }
        // Runs 300 ms of delayed work, after which the filter screen is no longer on top.
        later(300)
        assertFalse(main.top is FgtHomeMatch)
    }

    @Test
    fun aDiamondVipSetsCityAndIntention() {
        state.user(10001)!!.vip = future()
        val main = openHome("13900000000", "子墨")
        main.home.tap(R.id.iv_right_toolbar)
        val match = main.top.requireView()
        // For a diamond VIP, the cover that catches taps on the city field is hidden.
        waitUntil("the filter open to a diamond VIP") { !match.findViewById<View>(R.id.fl_catch_location).isShown }

        match.tap(R.id.tv_location_content)
        waitUntil("the city picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = dialogView()
        // The picker's entry at index 2 is 上海市, as the check after confirming shows.
        picker.find(NumberPicker::class.java).first().value = 2
        picker.tapText("确定")
        assertEquals("上海市", match.textOf(R.id.tv_location_content))
        // Picking this intention is saved as appointmentIntention 1.
        match.tap(R.id.tv_date_chat)
        // The maximum age is changed on the server only and stays 55 after the save, so the save
        // did not send it.
        state.user(10001)!!.showMaxAge = 55
        match.tap(R.id.tv_right_toolbar)
        waitUntil("the saved filter") { latestToast() == "设置成功" }
        with(state.user(10001)!!) {
            assertEquals("上海市", showCity)
            assertEquals(1, appointmentIntention)
            assertEquals(55, showMaxAge)
        }
    }

    @Test
    fun giftRankings() {
        // Each sender gives 10001 one gift, so each ranking total is that gift's value. The sender
        // of gift 6 comes first with 1314, and the sender of gift 1 comes fourth with 10.
        listOf(10007 to 6, 10006 to 5, 10005 to 4, 10004 to 1).forEach { (from, gift) ->
            state.giftRecords += GiftRecord(state.nextId(), from, 10001, state.gifts.first { it.id == gift }, now())
        }
        val main = openHome("13900000000", "子墨")
        assertEquals("财富榜", main.home.textOf(R.id.tv_rank))
        main.home.tap(R.id.fl_rank)
        val rank = main.top.also { assertTrue(it is FgtRank) }.requireView()
        assertEquals("财富榜", rank.textOf(R.id.tv_title_toolbar))
        waitUntil("the podium") { rank.textOf(R.id.tv_people1) == "远山" }
        assertEquals("1314", rank.textOf(R.id.tv_num1))
        assertEquals("一帆", rank.textOf(R.id.tv_people2))
        assertEquals("子墨", rank.textOf(R.id.tv_people3))
        assertEquals("99", rank.textOf(R.id.tv_num3))
        // The row is the name's parent view, whose other texts give the place and the total.
        val row = rank.findViewById<View>(R.id.rv).withText("糖糖")!!.parent as View
        assertEquals("4", row.textOf(R.id.tv_item_sort))
        assertEquals("10", row.textOf(R.id.tv_item_num))

        // The first place's avatar opens that user's profile in a new activity.
        rank.tap(R.id.iv_first_header)
        val profile = followStartedActivity() as FragmentActivity
        assertTrue(profile.top is FgtUserInfo)
        waitUntil("the first one's profile") { profile.top.requireView().textOf(R.id.tv_nick) == "远山" }
    }
}

/*
 * Drives the start flow under Robolectric against the stub server. Each test either enters a new
 * phone on the phone-login screen, or seeds a half-registered user with resume so the app reopens
 * where that user stopped. Every tap goes through View.tap, which paces it against the shared
 * lastAction stamp and advances the main looper. Any helper that taps or types must therefore
 * update that stamp. After each step the tests read the top visible support fragment and what the
 * stub server stored. Mic replaces AudioRecord's native calls only in the recording test, through
 * its @Config.
 */
package com.fenletia.pillowlove.ui.register

import android.Manifest
import android.app.Activity
import android.media.AudioRecord
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.AppTest
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.ui.AtyMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import solbevel.solution.fragmentation_kt.ISupportFragment
import stubserver.StubServer
import stubserver.User
import stubserver.randomHex
import java.time.Duration

/**
 * The microphone: silence in real time, as Robolectric's, but in whole stereo frames (Robolectric's buffer size leaves
 * out the channels for 16-bit audio, which AudioRecord then refuses).
 */
@Implements(AudioRecord::class)
class Mic {
    companion object {
        /**
         * Worked example: 44100 Hz with 2 channels gives 44100 / 10 * 2 * 2 = 17640 bytes, a tenth
         * of a second of 16-bit stereo.
         */
        @JvmStatic
        @Implementation
        fun native_get_min_buff_size(rate: Int, channels: Int, format: Int) = rate / 10 * channels * 2
    }

    /**
     * Each read reports the whole requested size as read and leaves the buffer untouched. The 100
     * ms sleep keeps recording at roughly real-time pace.
     */
    @Implementation
    fun native_read_in_byte_array(data: ByteArray, offset: Int, size: Int, blocking: Boolean) = size.also { Thread.sleep(100) }
}

/** The start flow for a new phone: phone login, then each registration screen in turn. */
@RunWith(AppTestRunner::class)
class RegisterTest : AppTest() {

    /**
     * Hidden fragments are skipped, so a screen kept under the current one is not returned. last
     * throws if no support fragment is present.
     */
    private fun Activity.top(): Fragment = (this as FragmentActivity).supportFragmentManager.fragments.last { it is ISupportFragment && !it.isHidden }

    /**
     * Shared by tap, type and resume; set at construction, so even a test's first tap is paced.
     */
    private var lastAction = System.currentTimeMillis()

    /**
     * A tap at a person's pace, 600 ms after the last tap or typing: the app drops a tap within 500 ms of the last one
     * and takes a typed nickname 500 ms after the typing.
     */
    private fun View.tap() {
        // Sleeps only the remainder. With the last action 200 ms ago, it sleeps 400 ms; once 600
        // ms have passed, maxOf turns the negative wait into zero.
        Thread.sleep(maxOf(0, lastAction + 600 - System.currentTimeMillis()))
        // Real time passes by the sleep and the looper's clock by idleFor, so posts delayed up to
        // 600 ms run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        performClick()
        idle()
        // Stamped after idle, so the next wait counts from when this tap's work has finished.
        lastAction = System.currentTimeMillis()
    }

    private fun Fragment.tap(id: Int) = requireView().findViewById<View>(id).tap()
    /**
     * This looks the id up across the activity's whole window and takes the first match, not only
     * inside one fragment.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).tap()
    private fun Fragment.type(id: Int, text: String) {
        // Setting the text fires the field's text watchers, as typing would. The stamp below makes
        // the next tap wait out the app's delay before it reads the text.
        requireView().findViewById<TextView>(id).text = text
        idle()
        lastAction = System.currentTimeMillis()
    }

    /** Starts the app, logged out: the phone-login screen. */
    private fun openLogin() = startApp().let { followStartedActivity() as AtyLogin }

    /** Asks for a code for this phone on the phone-login screen. */
    private fun AtyLogin.askCode(phone: String) = apply {
        top().type(R.id.et_phone, phone)
        top().tap(R.id.tv_get_code)
        // The request counts as made once the button disables itself for the resend countdown.
        // Only then does enterCode find a code on the stub server.
        waitUntil("the resend countdown") { !findViewById<View>(R.id.tv_get_code).isEnabled }
    }

    /** Types the code the server sent and taps 登录. */
    private fun AtyLogin.enterCode(phone: String) {
        // The !! fails the test if askCode did not run for this phone first.
        top().type(R.id.et_code, StubServer.state.smsCode(phone)!!)
        top().tap(R.id.tv_next)
    }

    /** A user part way through registration, logged in on this device: the app resumes where they left off. */
    private fun resume(sex: Int, setUp: User.() -> Unit = {}): AtyLogin {
        // The id is one past the largest seeded id, so it never collides. The phone is fixed, so
        // later lookups in the tests use "13700000009".
        val user = User(StubServer.state.users.maxOf { it.id } + 1, "13700000009").apply {
            appKey = randomHex(16)
            this.sex = sex
            setUp()
        }
        StubServer.state.users += user
        // The login is stored before startApp, so the app opens logged in and shows the screen
        // that matches the fields setUp filled.
        storeLogin(user.phone)
        startApp()
        // Resetting the stamp paces the first tap on the resumed screen from launch.
        return (followStartedActivity() as AtyLogin).also { lastAction = System.currentTimeMillis() }
    }

    /** Picks the phone's photo in the media picker the app has just started. */
    private fun pickThePhoto() {
        val picker = followStartedActivity()
        val rv = picker.findViewById<RecyclerView>(R.id.rv)
        // The test chooses the item at adapter position 1 and waits until that holder is bound.
        waitUntil("the phone's photo") { rv.findViewHolderForAdapterPosition(1) != null }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_check).tap()
        picker.tap(R.id.tv_next)
        // The picker finishing shows the chosen photo was handed back to the app.
        assertTrue(picker.isFinishing)
    }

    /** Taps the confirm button of the picker dialog shown last. */
    private fun confirmPicker() {
        // Depth-first search for the first TextView reading 确定 in the latest dialog. The !! below
        // fails the test if there is none.
        fun find(v: View): View? = if (v is TextView && v.text == "确定") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.tap()
    }

    @Test
    fun j1_aNewPhoneLogsInWithTheSmsCodeAndStartsRegistering() {
        val phone = "13700000001"
        val login = openLogin().askCode(phone)
        assertEquals("60s后重新获取", login.textOf(R.id.tv_get_code))
        login.enterCode(phone)
        waitUntil("the gender screen") { login.top() is FgtGenderPick }
        // The app's stored key must equal the one the stub server assigned, so the login answer
        // was kept.
        assertEquals(StubServer.state.userByPhone(phone)!!.appKey, CommonInfo.appKey)
    }

    @Test
    fun j1_aRegisteredPhoneGoesStraightToTheMainScreen() {
        val phone = "13900000004"
        val login = openLogin().askCode(phone)
        login.enterCode(phone)
        waitUntil("the main screen") { login.isFinishing }
        // AtyMain is only recorded as started, not launched, so its class is read from the next
        // started intent.
        assertEquals(AtyMain::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(StubServer.state.userByPhone(phone)!!.appKey, CommonInfo.appKey)
    }

    @Test
    fun j1_aShortPhoneOrAWrongCodeIsRefused() {
        val login = openLogin()
        login.top().type(R.id.et_phone, "1370000")
        login.top().tap(R.id.tv_get_code)
        assertEquals("请输入正确的手机号", latestToast())
        // The short phone is refused before any request, so the server recorded no code.
        assertTrue(StubServer.state.smsCodes.isEmpty())

        val phone = "13700000002"
        login.askCode(phone).top().apply {
            // Always differs from the real code: if that is "1111" it types "2222", otherwise
            // "1111".
            type(R.id.et_code, if (StubServer.state.smsCode(phone) == "1111") "2222" else "1111")
            tap(R.id.tv_next)
        }
        waitUntil("the server's answer") { latestToast() == "验证码错误" }
        assertTrue(login.top() is FgtPhoneLogin)
        assertEquals("", CommonInfo.appKey)
    }

    @Test
    fun j2_aNewManPicksHisGender() {
        val phone = "13700000003"
        val login = openLogin().askCode(phone)
        login.enterCode(phone)
        waitUntil("the gender screen") { login.top() is FgtGenderPick }

        // The first call that needs the app key the login stored.
        login.top().tap(R.id.iv_man)
        // The submit button is found on the activity, not inside the gender fragment.
        login.tap(R.id.tv_submit)
        waitUntil("the preference survey") { login.top() is FgtManChoose }
        assertEquals(1, StubServer.state.userByPhone(phone)!!.sex)
        // The chosen sex is kept on both sides: on the server and in the app's login info.
        assertEquals(1, CommonInfo.loginInfo!!.gender)
    }

    @Test
    fun j3_aManAnswersTheThreeStepSurvey() {
        val login = resume(sex = 1)
        val first = login.top()
        first.tap(R.id.tv_next)
        // Without a pick, next keeps the very same fragment instance.
        assertSame("no step is taken before a pick", first, login.top())
        // Each pick sets the value of its step, iv2, iv1 and iv3 giving 2, 1 and 3, as asserted
        // below.
        for (pick in listOf(R.id.iv2, R.id.iv1, R.id.iv3)) {
            login.top().tap(pick)
            login.top().tap(R.id.tv_next)
        }
        waitUntil("the profile screen") { login.top() is FgtCompleteInfo }
        val user = StubServer.state.userByPhone("13700000009")!!
        assertEquals(listOf(2, 1, 3), listOf(user.wantType, user.wantOccupation, user.wantRelationship))
    }

    @Test
    fun j5_aWomanCompletesHerProfileFieldByField() {
        phoneHasOnePicture()
        val login = resume(sex = 2)
        val fgt = login.top() as FgtCompleteInfo
        // Missing fields are refused one at a time, in order: avatar, then birthday, then job,
        // each with its own toast.
        fgt.tap(R.id.tv_next)
        assertEquals("请选择头像", latestToast())

        fgt.tap(R.id.iv_header)
        login.tap(R.id.tv_album)
        pickThePhoto()

        fgt.type(R.id.et_nick, "小雨")
        fgt.tap(R.id.tv_next)
        assertEquals("请选择生日", latestToast())
        fgt.tap(R.id.tv_birthday)
        // The picker is confirmed with its preset value. The test reads back the text it filled
        // rather than choosing one.
        confirmPicker()
        fgt.tap(R.id.tv_next)
        assertEquals("请选择职业", latestToast())
        fgt.tap(R.id.tv_job)
        confirmPicker()
        val birthday = fgt.requireView().findViewById<TextView>(R.id.tv_birthday).text.toString()
        val job = fgt.requireView().findViewById<TextView>(R.id.tv_job).text.toString()
        fgt.tap(R.id.tv_next)

        waitUntil("the match-info intro") { login.top() is FgtMatchDes }
        val user = StubServer.state.userByPhone("13700000009")!!
        assertEquals("小雨", user.nick)
        assertEquals(birthday, user.birthday)
        // The job is stored as an id, mapped from the shown name.
        assertEquals(CommonInfo.getJobIDByName(job), user.occupation)
        // The avatar URL's last path segment is the stub server's upload key.
        assertNotNull(StubServer.state.uploads[user.image.substringAfterLast('/')])
    }

    /** Fills the five match-info steps of a woman with a basic profile, up to the love-story intro. */
    private fun fillMatchInfo(): AtyLogin {
        // With birthday, nick and occupation set, the app resumes past the profile screen. The
        // first next leads to FgtRegInfoPick.
        val login = resume(sex = 2) { birthday = "1995-05-05"; nick = "小雨"; occupation = 1 }
        login.top().tap(R.id.tv_next)
        val pick = login.top() as FgtRegInfoPick
        pick.tap(R.id.tv_next) // the height shown, 160
        for (row in listOf(1, 2, 1, 3)) { // 匀称, the third income band, 离异, 约会恋爱
            pick.requireView().findViewById<ViewGroup>(R.id.ll).getChildAt(row).tap()
            pick.tap(R.id.tv_next)
        }
        waitUntil("the love-story intro") { login.top() is FgtLoveStoryDes }
        return login
    }

    @Test
    fun j6_sheFillsHerMatchInfoInFiveSteps() {
        fillMatchInfo()
        val user = StubServer.state.userByPhone("13700000009")!!
        // Each stored choice is the tapped row index plus one. Rows 1, 2, 1, 3 become 2, 3, 2, 3
        // after the height of 160.
        assertEquals(listOf(160, 2, 3, 2, 3, 0), with(user) { listOf(height, shape, income, marital, friendsIntention, status) })
        // The city comes from the location (here the IP lookup's answer for 127.0.0.1).
        waitUntil("the city") { user.city.isNotBlank() }
        assertEquals("北京", user.city)
    }

    @Test
    @Config(shadows = [Mic::class])
    fun j7_sheRecordsHerLoveStory() {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
        )
        val login = fillMatchInfo()
        login.top().tap(R.id.tv_next)
        val story = login.top() as FgtLoveStory
        assertEquals("聊聊你最近的一次婚姻", story.requireView().findViewById<TextView>(R.id.tv_des_small).text)
        story.tap(R.id.v_action) // record
        // Three seconds on the looper clock, plus the stop tap's own 600 ms of pacing. The label
        // still reads 3s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        story.tap(R.id.v_action) // stop
        assertEquals("3s", story.requireView().findViewById<TextView>(R.id.tv_duration).text)
        // Confirming uploads the recording and ends registration, so the login screen finishes.
        story.tap(R.id.iv_check)

        val user = StubServer.state.userByPhone("13700000009")!!
        waitUntil("the main screen") { login.isFinishing }
        assertEquals(AtyMain::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val wav = StubServer.state.uploads[user.story.substringAfterLast('/')]!!.bytes
        // The upload begins with the RIFF header, so what was sent is a WAV file.
        assertEquals("RIFF", String(wav, 0, 4))
    }

    @Test
    fun j8_helpFromThePhoneLoginTakesContactContentAndAPhoto() {
        phoneHasOnePicture()
        val login = openLogin()
        login.top().tap(R.id.tv_right_toolbar)
        val help = login.top() as FgtHelpAndFeedback
        help.tap(R.id.tv_next)
        assertEquals("请填写页面内容", latestToast())

        help.type(R.id.et_content, "收不到验证码")
        help.type(R.id.et_contact, "13700000005")
        // Child 0 of the image grid is tapped to add a photo.
        help.requireView().findViewById<RecyclerView>(R.id.multi_iv).getChildAt(0).tap() // the add cell
        pickThePhoto()
        help.tap(R.id.tv_next)
        waitUntil("the server's answer") { latestToast() == "提交成功，感谢你的反馈" }
        // Submitting returns to the phone-login screen, and the server keeps exactly one feedback
        // with the typed contact and content.
        assertTrue(login.top() is FgtPhoneLogin)
        val feedback = StubServer.state.feedbacks.single()
        assertEquals(listOf("13700000005", "收不到验证码", "2"), listOf(feedback.phone, feedback.content, feedback.type))
        assertNotNull(StubServer.state.uploads[feedback.image.substringAfterLast('/')])
    }
}

package com.fenletia.pillowlove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.fenletia.pillowlove.bean.LoginBean
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import stubserver.User
import java.io.File

/**
 * Runs the app as a person does, against the server stand-in: the start activity from the manifest, then every
 * activity the app starts, in turn. Each test begins logged out, with a fresh server.
 */
abstract class AppTest {
    val app: KApplication get() = ApplicationProvider.getApplicationContext()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun freshServerAndLoggedOut() {
        StubServer.start()
        StubServer.reset()
        // The app keeps the login in statics and utilcode's cached SPUtils, which outlive one test's application.
        SPUtils.getInstance("reg").clear()
        CommonInfo.appKey = ""
        CommonInfo.UID = ""
        CommonInfo.loginInfo = LoginBean.LoginUserInfo()
        UserInfoLiveData.clear()
    }

    @After
    fun closeActivities() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** A complete login of this seed user, stored as the phone-login screen stores it. */
    fun storeLogin(phone: String): User {
        val user = StubServer.state.userByPhone(phone)!!
        CommonInfo.loginInfo = LoginBean.LoginUserInfo(
            regPhone = phone, gender = user.sex, status = 0, image = user.image, nick = user.nick,
            birthday = user.birthday, occupation = user.occupation, height = user.height,
            want_relationship = user.wantRelationship
        )
        CommonInfo.appKey = user.appKey
        CommonInfo.UID = user.id.toString()
        return user
    }

    /** Launches the manifest's launcher activity, as the device's home screen does. */
    fun startApp(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return launch(intent)
    }

    fun launch(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        controllers += controller
        controller.setup()
        idle()
        return controller.get()
    }

    /** Launches the activity the app started last (Robolectric only records it). */
    fun followStartedActivity(): Activity {
        val intent = shadowOf(app).nextStartedActivity ?: error("no activity was started")
        return launch(intent)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitUntil(what: String = "the condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun Activity.textOf(id: Int) = findViewById<TextView>(id).text.toString()

    fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Draws the activity's window into target/screenshots/<name>.png (needs NATIVE graphics). */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshotDir") ?: "target/screenshots").apply { mkdirs() }
        return File(dir, "$name.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}

/*
 * Starts the app from its launcher activity in two states and checks which screen each leads to:
 * when logged out, the phone-login screen, which is also saved as a screenshot; with a stored
 * complete login, the four-tab main screen.
 */
package com.fenletia.pillowlove

import com.fenletia.pillowlove.ui.AtyMain
import com.fenletia.pillowlove.ui.register.AtyLogin
import com.fenletia.pillowlove.view.BottomBar
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The program's start (README's start command runs the first test and saves target/screenshots/start.png). */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun aNewUserGetsThePhoneLogin() {
        // The launcher screen hands over at once: it is already finishing after setup, and the
        // screen it started is only recorded until followStartedActivity launches it.
        val splash = startApp()
        assertTrue(splash.isFinishing)
        val login = followStartedActivity()
        assertTrue(login is AtyLogin)
        assertTrue(login.findViewById<android.view.View>(R.id.et_phone).isShown)
        println("[start] screenshot: " + screenshot(login, "start").absolutePath)
    }

    @Test
    fun aStoredCompleteLoginOpensTheFourTabs() {
        storeLogin("13900000000")
        startApp()
        val main = followStartedActivity()
        assertTrue(main is AtyMain)
        waitUntil("the bottom bar") { main.findViewById<BottomBar>(R.id.bottom_bar)?.childCount == 4 }
    }
}

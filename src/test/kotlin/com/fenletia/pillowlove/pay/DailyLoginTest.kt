package com.fenletia.pillowlove.pay

import com.fenletia.pillowlove.AppTest
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/** The login rewards, given once the main screen has the user: men only, a welcome after registering, else daily. */
@RunWith(AppTestRunner::class)
class DailyLoginTest : AppTest() {

    /** The app's own store outlives one test's application: no reward was given on this device yet. */
    @Test
    fun aManGetsTheDailyReward() {
        // A certified member: the server gives him 10 rather than 2.
        val man = StubServer.state.userByPhone(MAN)!!.apply { wantRelationship = 1; threshold = 1 }
        val main = openMain(MAN)
        waitUntil("the reward") { main.shownText(R.id.tv_title) == "每日登录" }
        assertEquals("10", main.shownText(R.id.tv_price))
        assertEquals(310.0, man.pillowGive, 0.0)
        main.shown(R.id.tv_submit).performClick()
        idle()
    }

    @Test
    fun onlyMenAreRewardedAndANewOneIsWelcomed() {
        // As the end of the registration leaves it.
        KApplication.sp.edit().putBoolean("is_new_register", true).commit()
        val woman = StubServer.state.userByPhone(WOMAN)!!
        val her = openMain(WOMAN)
        waitUntil("her user info") { CommonInfo.userInfo?.id == woman.id }
        Thread.sleep(300)
        idle()
        assertEquals(null, her.shownText(R.id.tv_price))
        assertEquals("", woman.dailyLogin)

        val man = StubServer.state.userByPhone(MAN)!!.apply { wantRelationship = 1 }
        val main = openMain(MAN)
        waitUntil("the welcome") { main.shownText(R.id.tv_title) == "欢迎加入" }
        assertEquals("10", main.shownText(R.id.tv_price))
        assertFalse(KApplication.sp.getBoolean("is_new_register", true))
        Thread.sleep(300)
        assertEquals("no daily reward on the welcome", "", man.dailyLogin)
    }

    companion object {
        const val MAN = "13900000004"
        const val WOMAN = "13900000000"
    }
}

package com.fenletia.pillowlove.pay

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.AppTest
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.ui.AtyMain
import com.fenletia.pillowlove.ui.me.FgtDiamondVip
import com.fenletia.pillowlove.ui.me.FgtMyCoin
import com.fenletia.pillowlove.ui.me.FgtMyCoinDetail
import com.fenletia.pillowlove.ui.register.FgtCompleteInfo
import com.fenletia.pillowlove.ui.register.FgtRegFee
import com.fenletia.pillowlove.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import solbevel.solution.fragmentation_kt.ISupportFragment
import stubserver.Order
import stubserver.StubServer
import stubserver.User
import stubserver.today
import java.time.Duration

/**
 * Buying: the registration fee, a single date, diamond VIP, the certified membership and coins, each through the
 * pay dialog, the server's order and the real Alipay or WeChat SDK, which here can pay nothing:
 * every order stays unpaid until the test marks it paid on the server.
 */
@RunWith(AppTestRunner::class)
class PaymentTest : AppTest() {

    @Test
    fun registrationFee() {
        val man = openRegFee()
        waitUntil("the women carousel") { "小雨, ${StubServer.state.userByPhone(WOMAN)!!.age}" in shownTexts(R.id.tvUserName) }

        // Alipay, the dialog's default: its SDK answers that nothing was paid.
        tap(R.id.tv_pay)
        assertEquals("￥28", pay(wechat = false))
        waitUntil("Alipay's answer") { latestToast() == "支付失败" }
        assertOrder(man, "thresholdOrder", 1, "28")

        // WeChat is not installed here.
        Thread.sleep(500) // the page's buttons ignore taps within half a second of each other
        tap(R.id.tv_pay)
        pay(wechat = true)
        waitUntil("WeChat's answer") { latestToast() == "当前手机未安装微信客户端" }
        val order = assertOrder(man, "thresholdOrder", 2, "28")

        // WeChat's answer, as its SDK hands it to the entry activity: the app asks the server, which alone decides.
        wechatAnswers(0)
        waitUntil("the server's check") { latestToast() == "尚未支付" }
        assertTrue(aty.top() is FgtRegFee)
        StubServer.state.markOrderPaid(order.no)
        wechatAnswers(-2) // cancelled: nothing is asked
        assertEquals("用户取消", latestToast())
        assertTrue(aty.top() is FgtRegFee)
        wechatAnswers(0)
        waitUntil("the profile page") { aty.top() is FgtCompleteInfo }
        assertFalse(CommonInfo.loginInfo!!.showRegFee)
    }

    @Test
    fun closingTheRegistrationFeeSkipsToTheProfile() {
        openRegFee()
        tap(R.id.tv_view_vip_privilege) // why pay: a sheet, closed with its button
        tap(R.id.tv_known)
        settle()
        assertTrue(aty.shownViews(R.id.tv_known).isEmpty())
        Thread.sleep(500) // the page's buttons ignore taps within half a second of each other
        tap(R.id.iv_close)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_pop_text).text.contains("原价98元"))
        dialog.findViewById<View>(R.id.tv_pop_right).performClick()
        idle()
        assertTrue(aty.top() is FgtCompleteInfo)
        assertTrue(StubServer.state.orders.isEmpty())
    }

    @Test
    fun aFinishedRegistrationStartsAgainOnTheMainScreen() {
        // A man who gave up the fee offer, then finished registering (the seed man's profile), starts the app again.
        openRegFee()
        tap(R.id.iv_close)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_pop_right).performClick()
        idle()
        startApp()
        assertTrue(followStartedActivity() is AtyMain)
        // A woman is never shown the fee page, though the start-up config sets its flag for everyone.
        storeLogin(WOMAN)
        CommonInfo.loginInfo!!.updateRegFee(true, true)
        startApp()
        assertTrue(followStartedActivity() is AtyMain)
    }

    @Test
    fun singleDate() {
        val man = openMainAsMan()
        // Today's three dates are used up.
        repeat(3) { i -> StubServer.state.rooms += stubserver.Room(90 + i, man.id, 10001 + i, "t", today()).apply { started = today() } }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        main.tab(1)
        tap(R.id.tv_start)
        waitUntil("the no-more-dates dialog") { shownTexts(R.id.tv_pop_buy_time).isNotEmpty() }
        tap(R.id.tv_pop_buy_time)
        assertEquals("￥12", pay(wechat = false))
        waitUntil("Alipay's answer") { latestToast() == "支付失败" }
        val order = assertOrder(man, "appointmentOrder", 1, "12")

        // Paid: the bought date lets the next search through.
        StubServer.state.markOrderPaid(order.no)
        tap(R.id.tv_start)
        waitUntil("the search's end") { shownTexts(R.id.tv_cancel).isNotEmpty() }
        assertTrue(shownTexts(R.id.tv_pop_buy_time).isEmpty())
    }

    @Test
    fun diamondVip() {
        val man = openMainAsMan()
        main.tab(3)
        tap(R.id.iv_vip_upgrade)
        val page = main.top() as FgtDiamondVip
        assertEquals("", main.shownText(R.id.tv_vip_des))
        // The yearly plan is chosen first; the user takes the monthly one.
        val plans = page.requireView().findViewById<RecyclerView>(R.id.rv_vip_type)
        plans.getChildAt(0).findViewById<View>(R.id.cl_bg).performClick()
        idle()
        tap(R.id.tv_upgrade)
        assertEquals("￥98", pay(wechat = true))
        waitUntil("WeChat's answer") { latestToast() == "当前手机未安装微信客户端" }
        val order = assertOrder(man, "vipOrder", 2, "98")
        assertEquals("1", order.params["vip_type"])

        // Paid: back on the Me page the user info is reloaded, and the diamond page shows the expiry.
        StubServer.state.markOrderPaid(order.no)
        main.onBackPressed()
        waitUntil("the refreshed user") { CommonInfo.userInfo?.isDiamondVip == true }
        tap(R.id.iv_vip_upgrade)
        waitUntil("the expiry") { main.shownText(R.id.tv_vip_des) == "${StubServer.state.user(man.id)!!.vip} 过期" }
    }

    @Test
    fun certifiedMembership() {
        val man = openMainAsMan()
        openMe(man)
        tap(R.id.iv_vip)
        assertEquals("28", main.shownText(R.id.tv_price))
        assertEquals(8, (main.shown(R.id.rv) as RecyclerView).adapter!!.itemCount)
        tap(R.id.tv_upgrade)
        pay(wechat = false)
        waitUntil("Alipay's answer") { latestToast() == "支付失败" }
        val order = assertOrder(man, "thresholdOrder", 1, "28")
        settle()
        assertTrue("the offer closes once ordered", shownTexts(R.id.tv_upgrade).isEmpty())

        // Paid: once the Me page has reloaded the user, the badge no longer offers the membership.
        StubServer.state.markOrderPaid(order.no)
        main.tab(0)
        main.tab(3)
        waitUntil("the refreshed user") { CommonInfo.userInfo?.isVip == true }
        tap(R.id.iv_vip)
        assertTrue(shownTexts(R.id.tv_upgrade).isEmpty())
    }

    @Test
    fun coinsAndRecords() {
        val man = openMainAsMan()
        openMe(man)
        tap(R.id.ll_coin)
        val page = main.top() as FgtMyCoin
        val tiers = page.requireView().findViewById<RecyclerView>(R.id.rv)
        waitUntil("the tiers") { tiers.childCount == 4 }
        assertEquals(listOf("60枕头", "300枕头", "980枕头", "2980枕头"), shownTexts(R.id.tv_coin).drop(1))
        assertEquals("首充加赠30枕头", tiers.getChildAt(1).findViewById<TextView>(R.id.tv_coin_give).text)
        tiers.getChildAt(1).performClick()
        idle()
        pay(wechat = false)
        waitUntil("Alipay's answer") { latestToast() == "支付失败" }
        val order = assertOrder(man, "pillowAmountOrder", 1, "30")

        // Paid on the server: the records list the top-up.
        StubServer.state.markOrderPaid(order.no)
        tap(R.id.tv_right_toolbar)
        assertTrue(main.top() is FgtMyCoinDetail)
        waitUntil("the records") { shownTexts(R.id.tv_nick) == listOf("充值30元") }
        assertEquals("+330", main.shownText(R.id.tv_coin))
    }

    private lateinit var aty: Activity
    private val main get() = aty as AtyMain

    /** A man on his way through registration, with the fee page to pay (as the start-up config left it). */
    private fun openRegFee(): User {
        val man = storeLogin(MAN)
        CommonInfo.loginInfo!!.updateRegFee(true, true)
        startApp()
        aty = followStartedActivity()
        assertTrue(aty.top() is FgtRegFee)
        return man
    }

    /** A registered man on the main screen, who has had today's login reward. */
    private fun openMainAsMan(): User {
        val man = StubServer.state.userByPhone(MAN)!!
        man.wantRelationship = 1
        man.dailyLogin = today()
        aty = openMain(MAN)
        return man
    }

    /** The Me tab, once it shows the user. */
    private fun openMe(user: User) {
        main.tab(3)
        waitUntil("the Me page") { main.shownText(R.id.tv_nick) == user.nick }
    }

    /** Pays in the open pay dialog, with Alipay (its default) or WeChat; gives the price it showed. */
    private fun pay(wechat: Boolean): String {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the pay dialog", dialog.isShowing)
        if (wechat) {
            dialog.findViewById<View>(R.id.ll_more_type).performClick()
            dialog.findViewById<View>(R.id.ll_wechat).performClick()
        }
        val price = dialog.findViewById<TextView>(R.id.tv_money).text.toString()
        dialog.findViewById<View>(R.id.btn_pop_buy).performClick()
        idle()
        return price
    }

    /** The answer WeChat hands back through its SDK to the app's entry activity. */
    private fun wechatAnswers(errCode: Int) {
        val entry = launch(android.content.Intent(app, WXPayEntryActivity::class.java)) as WXPayEntryActivity
        entry.onResp(PayResp().apply { this.errCode = errCode })
        idle()
    }

    private fun assertOrder(user: User, kind: String, channel: Int, amount: String): Order {
        val order = StubServer.state.lastOrder(user.id)!!
        assertEquals(listOf(kind, channel, amount, false), listOf(order.kind, order.channel, order.amount, order.paid))
        return order
    }

    /** The page on top (Glide adds fragments of its own). */
    private fun Activity.top(): Fragment = (this as FragmentActivity).supportFragmentManager.fragments.last { it is ISupportFragment }

    /** Taps the shown view with this id (several pages and layers reuse ids). */
    private fun tap(id: Int) {
        aty.shown(id).performClick()
        idle()
    }

    /** Lets the main looper's clock run on, e.g. for a layer's closing animation. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun shownTexts(id: Int) = aty.shownViews(id).map { (it as TextView).text.toString() }

    companion object {
        const val MAN = "13900000004"
        const val WOMAN = "13900000000"
    }
}

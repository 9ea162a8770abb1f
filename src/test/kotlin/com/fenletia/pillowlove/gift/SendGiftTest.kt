/*
 * Drives the gift screen opened from a home card end to end. Her peer connection is opened first
 * so that her received frames can be checked. The test then waits for the gift list with its first
 * item picked, submits, and checks the server's coin and gift records, her chat frames, the local
 * chat row and the animation screen. A second round holds the server's lock, so that no answer
 * arrives while submitting.
 */
package com.fenletia.pillowlove.gift

import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.GiftListBean
import com.fenletia.pillowlove.data.db.AppDatabase
import com.fenletia.pillowlove.home.HomeAppTest
import com.fenletia.pillowlove.ui.gift.AnimationFromAssetsActivity
import com.fenletia.pillowlove.ui.gift.SendGift
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/** Sending a gift from a home card (AtySendGift). */
@RunWith(AppTestRunner::class)
class SendGiftTest : HomeAppTest() {

    /** While a test holds it, the server answers nothing. */
    private val serverLock = StubServer::class.java.getDeclaredField("lock").apply { isAccessible = true }.get(StubServer)

    @Test
    fun sendAGiftFromACard() {
        state.user(10005)!!.wantRelationship = 1 // a man's registration survey done
        val her = peer("13900000000")
        val main = openHome("13900000004", "小雨")
        main.home.tap(R.id.iv_gift_top)
        val gifts = followStartedActivity()
        // The first item's checked flag is set once the list has loaded, so this waits for both
        // the list and the default pick.
        waitUntil("the gifts, the first picked") {
            (SendGift.dataSource.getItems().firstOrNull() as? GiftListBean.GiftListBeanItem)?.checked == true
        }
        assertEquals(6, SendGift.dataSource.getItems().size)
        assertEquals("你好，有机会请你喝杯咖啡吗？", gifts.textOf(R.id.et))

        gifts.window.decorView.tap(R.id.tv_submit)
        waitUntil("the gift given") { latestToast() == "赠送成功" }
        assertTrue(gifts.isFinishing)
        assertTrue(state.coinRecords.any { it.uid == 10005 && it.amount == "-10" })
        with(state.giftRecords.single()) { assertEquals(10001, to); assertEquals("rose", gift.name) }
        waitUntil("her gift message") { "rose" in her.messages(2) }
        assertTrue("你好，有机会请你喝杯咖啡吗？" in her.messages(2))
        waitUntil("the gift in my chat list") {
            runBlocking { AppDatabase.getInstance().chatDao().queryList("10001") }.any { it.msgType == 4 }
        }
        // The gift also starts an animation screen, which is only recorded until
        // followStartedActivity launches it.
        assertTrue(followStartedActivity() is AnimationFromAssetsActivity)

        // Until the list arrives nothing is picked, and nothing is sent.
        synchronized(serverLock) {
            main.home.tap(R.id.iv_gift_top)
            followStartedActivity().window.decorView.tap(R.id.tv_submit)
            assertEquals("请选择礼物", latestToast())
        }
    }
}

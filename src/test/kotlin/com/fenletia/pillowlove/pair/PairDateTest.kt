/*
 * Tests how a pair date ends once a pairing is accepted. Another user's socket client, `peer`,
 * receives the instructions, and the test checks them in order. One test follows her like through
 * to the voice call's waiting screen, including the room it creates and the invite it sends. The
 * other test runs four endings in turn on one main screen, going back to main with backTo before
 * each new acceptPairing.
 */
package com.fenletia.pillowlove.pair

import android.view.View
import android.widget.TextView
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.ui.pair.FgtPairCall
import com.fenletia.pillowlove.ui.pair.FgtPairData
import com.fenletia.pillowlove.ui.pair.PairContentViewModel
import com.fenletia.pillowlove.ui.pair.PairContentViewModelFactory
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class PairDateTest : PairAppTest() {

    /** After the first-time guide, she likes him: the server keeps the like, he gets likeUser and her room (openPairAudio), the call screen waits. */
    @Test
    fun likingThePartnerOpensTheVoiceCallWithHerRoom() {
        val main = main("13900000000")
        val him = peer("13900000004")
        val date = acceptPairing(main, 10001, him)
        val data = date.fragment<FgtPairData>()!!
        // The guide mask shows on the first date, and a tap on cl_root removes it.
        assertTrue(data.requireView().findViewById<View>(R.id.v_guide_mask).isShown)
        data.click(R.id.cl_root)
        assertFalse(data.requireView().findViewById<View>(R.id.v_guide_mask).isShown)
        // Waits until the activity's shared PairContentViewModel holds a room id other than 0
        // before liking.
        waitUntil("her room") { ViewModelProvider(date, PairContentViewModelFactory())[PairContentViewModel::class.java].roomInfo.id != 0 }
        data.click(R.id.iv_like)
        // messages(6) lists the peer's received instructions in order, so this checks both which
        // instructions arrived and their sequence.
        waitUntil("likeUser and openPairAudio") { him.messages(6) == listOf("agreeMatch", "likeUser", "openPairAudio") }
        val room = StubServer.state.rooms.single()
        val invite = him.instructions().last()
        // The invite must carry the same room id and token that the server stored.
        assertEquals(listOf(room.id, room.token), listOf(invite.getInt("roomID"), invite.getString("token")))
        assertEquals(true, StubServer.state.likeOf(10001, 10005)?.like)
        waitUntil("the call screen") { date.fragment<FgtPairCall>()?.view?.findViewById<TextView>(R.id.tv_wait_status)?.text == "等待对方选择…" }
    }

    /** The pair date's other ends: his dislike, her dislike (server and socket), her 30 s timeout, his timeout. */
    @Test
    fun dislikesAndTimeoutsEndTheDate() {
        val main = main("13900000004")
        val her = peer("13900000000")

        val date = acceptPairing(main, 10005, her)
        date.fragment<FgtPairData>()!!.click(R.id.cl_root)
        her.send("instructions", 10005, "dislikeUser")
        waitUntil("the dislike dialog") { "TA对你暂时不感兴趣" in date.texts() }
        date.tap(R.id.tv_pop_left)
        // Lets the closing delay run on the main looper.
        later(1)
        assertTrue(date.isFinishing)

        backTo(main)
        val date2 = acceptPairing(main, 10005, her)
        // Each acceptance makes a room, so the second date means two rooms.
        waitUntil("his room") { StubServer.state.rooms.size == 2 }
        date2.fragment<FgtPairData>()!!.click(R.id.iv_not_like)
        waitUntil("dislikeUser") { her.messages(6).last() == "dislikeUser" }
        assertEquals(false, StubServer.state.likeOf(10005, 10001)?.like)
        assertTrue(date2.isFinishing)

        backTo(main)
        val date3 = acceptPairing(main, 10005, her)
        // Sets the private countdown to 2 by reflection, so the no-choice timeout comes almost at
        // once. Renaming tickerTime breaks this line.
        FgtPairData::class.java.getDeclaredField("tickerTime").apply { isAccessible = true }.setInt(date3.fragment<FgtPairData>(), 2)
        waitUntil("matchNoChoose") { her.messages(6).last() == "matchNoChoose" }
        assertEquals("超时未做出选择", latestToast())
        assertTrue(date3.isFinishing)

        backTo(main)
        val date4 = acceptPairing(main, 10005, her)
        her.send("instructions", 10005, "matchNoChoose")
        // Her timeout arrives over the socket and must close his date.
        waitUntil("her timeout") { date4.isFinishing }
        assertEquals("对方超时未选择", latestToast())
    }
}

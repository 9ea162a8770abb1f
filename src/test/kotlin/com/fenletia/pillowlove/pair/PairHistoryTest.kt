/*
 * Checks the pairing history as its list reacts to the user's membership. Two peers first post a
 * communication with user 10005 to the stub server, then the main screen opens and the pairing
 * tab's toolbar button opens FgtPairHistory. Its two rows first show blank names under an upgrade
 * banner, and a tap on an avatar shows the membership offer. Raising the stub user's threshold and
 * refreshing UserInfoLiveData re-binds the same rows with names. A tap then starts AtyContainer on
 * FgtUserInfo.
 */
package com.fenletia.pillowlove.pair

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import com.fenletia.pillowlove.ui.pair.FgtPair
import com.fenletia.pillowlove.ui.pair.FgtPairHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class PairHistoryTest : PairAppTest() {

    /** His past pairings, hidden from a non-member (a tap offers the certified membership), named for a member (a tap opens the profile). */
    @Test
    fun pairHistoryIsHiddenFromNonMembersAndOpensProfilesForMembers() {
        // Each peer posts with its own HTTP client, so the server holds both past communications
        // before the app first asks for the history.
        listOf("13900000000", "13900000001").forEach { peer(it).post("v1/sendCommunication", "uid" to "10005") }
        val main = main("13900000004")
        main.tab(1)
        main.fragment<FgtPair>()!!.click(R.id.iv_right_toolbar)
        waitUntil("the history") { main.fragment<FgtPairHistory>() != null }
        val history = main.fragment<FgtPairHistory>()!!
        val rv = history.requireView().findViewById<RecyclerView>(R.id.rv)
        fun names() = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        // Each poll runs later(1) so pending layout and animations finish. The wait ends only once
        // exactly two rows are bound.
        waitUntil("the list") { later(1); rv.childCount == 2 }
        assertEquals(listOf("", ""), names())
        assertTrue(history.requireView().findViewById<View>(R.id.tv_upgrade).isShown)
        rv.getChildAt(0).findViewById<View>(R.id.iv).performClick()
        idle()
        assertTrue("升级会员" in main.texts())

        // Changing the stub server alone leaves the screen as it is. The refresh on the next line
        // fetches the new user info, and the rows re-bind with names.
        StubServer.state.user(10005)!!.threshold = 1
        UserInfoLiveData.refresh { }
        waitUntil("the names") { later(1); names() == listOf("晴天", "小雨") }
        rv.getChildAt(0).findViewById<View>(R.id.iv).performClick()
        idle()
        val profile = started<AtyContainer>()
        // The first row belongs to user 10002, so that is the profile the tap opens.
        assertEquals("10002", profile.fragment<FgtUserInfo>()!!.uID)
    }
}

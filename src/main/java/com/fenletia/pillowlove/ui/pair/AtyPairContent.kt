/*
 * Hosts the pairing flow for one other user, with FgtPairContent shown inside and a step indicator
 * on top. It is launched through `start`, which puts the user ID and optional room details into
 * the Intent. Those extras are read back through `activityArgument`. The screen listens on
 * LiveDataBus for step changes and for that user cancelling the match. When room details were
 * passed, it stores them in the shared view model.
 */
package com.fenletia.pillowlove.ui.pair

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.ui.base.BaseActivity
import com.fenletia.pillowlove.ui.call.RoomInfoBean
import com.fenletia.pillowlove.utils.roundGradientShape
import com.fenletia.pillowlove.view.PairStepView
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import org.jetbrains.anko.find
import solbevel.solution.delegate.activityArgument
import solbevel.solution.delegate.set
import solbevel.solution.event.LiveDataBus

class AtyPairContent : BaseActivity() {

    override val contentViewID: Int get() = R.layout.aty_pair_content

    /**
     * The argument names must match the extra keys written in `start`, that is "uID", "roomID" and
     * "roomToken".
     */
    private val uID by activityArgument<Int>()

    private val roomID by activityArgument<Int>()

    private val roomToken by activityArgument<String>()

    private val pairContentViewModel by viewModels<PairContentViewModel> { PairContentViewModelFactory() }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val step = find<PairStepView>(R.id.step_progress)

        val clRoot = find<ConstraintLayout>(R.id.cl_root)

        UltimateBarX.addStatusBarTopPadding(clRoot)

        clRoot.background = roundGradientShape(
            0f,
            "#B87AE6",
            "#3E4FDA",
            270
        )

        // The fragment gets the same uID that the cancel handler below filters on.
        loadRootFragment(R.id.fgt_container, FgtPairContent.newInstance(uID))

        // Any code that posts an Int to EVENT_PAIR_STEP_CHANGE moves the progress indicator while
        // this activity is observing.
        LiveDataBus.with<Int>(EVENT_PAIR_STEP_CHANGE).observe(this, Observer<Int> {
            step.currentStep = it
        })

        LiveDataBus.with<SocketReceiveMessage>("event_other_open_match_cancel").observe(this, Observer<SocketReceiveMessage> {

            // A cancel from any user other than this screen's partner is ignored, so it cannot
            // close this page.
            if (it.fromUser.id != uID) {
                return@Observer
            }
            Toast.makeText(this, "对方已取消匹配", Toast.LENGTH_SHORT).show()
            finish()
        })

        // A roomID of 0 means `start` got no RoomInfoBean, so the view model keeps its existing
        // roomInfo.
        if (roomID != 0) {
            pairContentViewModel.roomInfo = RoomInfoBean(roomID, roomToken)
        }
    }

    companion object {
        fun start(
            uID: Int,
            roomInfoBean: RoomInfoBean? = null
        ) {

            // It starts from the app's most recent activity. If `lastAty` is null, nothing is
            // launched.
            KApplication.instance.let { app ->
                app.lastAty?.let { aty ->
                    val i = Intent(aty, AtyPairContent::class.java)
                    i["uID"] = uID
                    // With no room info, it writes 0 and an empty token, which `onCreate` treats
                    // as "no room".
                    i["roomID"] = roomInfoBean?.id ?: 0
                    i["roomToken"] = roomInfoBean?.token ?: ""

                    aty.startActivity(i)
                }
            }
        }

        const val EVENT_PAIR_STEP_CHANGE = "event_pair_step_change"
    }
}

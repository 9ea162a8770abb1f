/*
 * Builds a TimerTask for the pair call screen that sends a heartbeat for the room and reacts to
 * the reply. Each run moves to the main thread through the fragment's lifecycle scope and does
 * nothing unless the call is connected and the current user's sex is 1. In the heartbeat reply,
 * hot values of 50 and 100 post pair steps 3 and 4 on the event bus and open video or show the
 * love-boom dialog. A low amount shows the no-more-coin dialog.
 */
package com.fenletia.pillowlove.ui.pair

import androidx.lifecycle.lifecycleScope
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.call.CallDialog
import com.fenletia.pillowlove.ui.call.communicationHeartbeat
import com.fenletia.pillowlove.ui.me.FgtMyCoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import solbevel.solution.event.LiveDataBus
import java.util.TimerTask

internal class HeartTimerTaskFactory(private val call: FgtPairCall) : Function0<TimerTask> {
    override fun invoke(): TimerTask {
        return object : TimerTask() {
            override fun run() {

                // TimerTask.run executes on the Timer's own thread, so UI work is launched on
                // Dispatchers.Main, and lifecycleScope cancels it once the fragment is destroyed.
                call.lifecycleScope.launch(Dispatchers.Main) {
                    if (!call.isConnected) return@launch
                    val uiLd = UserInfoLiveData.getInstance()
                    // A null user info value or any other sex skips the heartbeat entirely.
                    if (uiLd.value?.sex == 1) {

                        communicationHeartbeat(call.pairContentViewModel.roomInfo.id, true) {
                            // 开启视频

                            if (it.hot == 50) {
                                // These are equality checks, so a hot value that jumps past 50 or
                                // 100 between heartbeats does not trigger the step.
                                LiveDataBus.with<Int>("event_pair_step_change").postValue(3)
                                call.canOpenVideo()
                            }
                            if (it.hot == 100) {
                                LiveDataBus.with<Int>("event_pair_step_change").postValue(4)
                                PairDialog.showLoveBoom()
                            }
                            // 即将结束通话提示
                            if (it.amount - 60 < 2) {
                                // The condition is amount < 62: amount 61 gives 1 < 2 and shows
                                // the dialog, while 62 gives 2 and does not. It is checked on
                                // every heartbeat, so the dialog can be shown again.
                                CallDialog.showNoMoreCoin(call.requireActivity(), {
                                    AtyContainer.start(
                                        call.requireActivity(),
                                        FgtMyCoin()
                                    )
                                }, {

                                }) {

                                    call.back()

                                }
                            }

                        }
                    }
                }

            }
        }

    }
}

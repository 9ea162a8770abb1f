/*
 * Shows the call-related coin dialogs, starts an outgoing voice or video call and plays a looping
 * ringtone. The out-of-coins dialog keeps its remaining wait time, countdown timer, layer and time
 * label in object-level fields, so the timer and the dialog callbacks change the same state. The
 * dialog can end in three ways: submit, close or countdown expiry. Each way resets or keeps the
 * wait time, and that value decides which callback runs. Ringing is a single shared MediaPlayer
 * started by startRinging and released by stopRinging.
 */
package com.fenletia.pillowlove.ui.call

import android.media.MediaPlayer
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.me.FgtMyCoin
import com.fenletia.pillowlove.ui.pair.FgtPairContent
import com.fenletia.pillowlove.utils.AdvancedCountdownTimer
import com.fenletia.pillowlove.utils.blueStrokeShape
import java.lang.ref.WeakReference
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

object CallDialog {
    /**
     * Submit and expiry both reset the wait time to 30000, so onDismissed skips afterCancel.
     * Closing does not reset it, so the next call counts down from whatever time was left.
     */
    fun showNoMoreCoin(
        aty: FragmentActivity,
        afterSubmit: () -> Unit,
        afterCancel: (Long) -> Unit,
        shouldEndCall: () -> Unit
    ) {
        noCoinLayer = AnyLayer.dialog(aty)
            .backgroundColorRes(R.color.transBlack)
            .gravity(Gravity.CENTER)
            .contentView(R.layout.layout_no_more_coin)
            .bindData(object : Layer.DataBinder {
                override fun bindData(layer: Layer) {
                    layer.getView<TextView>(R.id.tv_time)?.apply {
                        text = "${noCoinWaitTimeMillis / 1000}s"
                        // Held weakly so the timer does not keep the dismissed dialog's view
                        // alive.
                        noCoinTvTime = WeakReference(this)
                    }
                    layer.getView<ImageView>(R.id.iv_pop_close)?.apply {
                        background = blueStrokeShape()
                        onClick {
                            // The close path calls afterCancel exactly once. At 30000 or more it
                            // is called here, and onDismissed then skips it. Below that,
                            // onDismissed calls it. For example, closing with 12000 left passes
                            // 12000 through onDismissed.
                            if (noCoinWaitTimeMillis >= 30 * 1000) {
                                afterCancel(noCoinWaitTimeMillis)
                            }
                            layer.dismiss()
                        }
                    }
                    layer.getView<TextView>(R.id.tv_submit)?.apply {
                        onClick {
                            // Cancel and reset before dismissing so that onDismissed sees 30000
                            // and does not report a cancel.
                            noCoinTicker?.cancel()
                            noCoinTicker = null
                            noCoinWaitTimeMillis = 30000
                            afterSubmit()
                            layer.dismiss()
                        }
                    }
                }
            })
            .onDismissListener(object : Layer.OnDismissListener{
                override fun onDismissing(layer: Layer) {
                    // Stops ticks during dismissal, which freezes noCoinWaitTimeMillis at the
                    // value onDismissed checks. The ticker field is not cleared here.
                    noCoinTicker?.cancel()
                }
                override fun onDismissed(layer: Layer) {
                    if (noCoinWaitTimeMillis < 30 * 1000) {
                        afterCancel(noCoinWaitTimeMillis)
                    }
                }
            })
        noCoinLayer?.show()
        // Starts from the stored wait time, which is below 30000 if an earlier dialog was closed
        // early.
        noCoinTicker = object :
            AdvancedCountdownTimer(noCoinWaitTimeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long, percent: Int) {
                noCoinWaitTimeMillis = millisUntilFinished
                // Integer division truncates, so 12999 ms shows as "12s".
                noCoinTvTime?.get()?.text = "${noCoinWaitTimeMillis / 1000}s"
            }

            override fun onFinish() {
                noCoinTicker = null
                // The reset runs before dismiss, so expiry calls shouldEndCall and never
                // afterCancel.
                noCoinWaitTimeMillis = 30000
                shouldEndCall()
                noCoinLayer?.dismiss()
            }
        }
        noCoinTicker?.start()
    }

    private var noCoinLayer: Layer? = null
    private var noCoinTvTime: WeakReference<TextView?>? = null
    private var noCoinWaitTimeMillis: Long = 30000
    private var noCoinTicker: AdvancedCountdownTimer? = null

    /**
     * A non-blank des replaces the default prompt. That prompt names the voice or video per-minute
     * fee from FgtPairContent, depending on isAudio.
     */
    fun showNotEnoughCoin2StartCall(aty: FragmentActivity, isAudio: Boolean, des: String = ""){
        AnyLayer.dialog(aty)
            .backgroundColorRes(R.color.transBlack)
            .gravity(Gravity.CENTER)
            .contentView(R.layout.layout_not_enough_coin)
            .bindData(object : Layer.DataBinder {
                override fun bindData(layer: Layer) {
                    layer.getView<TextView>(R.id.tv_pop_text)?.apply {
                        text = if (des.isNotBlank()) des else "${if (isAudio) "语音" else "视频"}聊天通信费用${if (isAudio) FgtPairContent.audioFeePerMin else FgtPairContent.videoFeePerMin}枕头/分钟,\n你的余额不足,马上就能和TA见面,\n立即充值吧!"
                    }
                    layer.getView<ImageView>(R.id.iv_pop_close)?.apply {
                        onClick {
                            layer.dismiss()
                        }
                    }
                    layer.getView<TextView>(R.id.tv_pop_submit)?.apply {
                        onClick {
                            // Opens the coin screen inside AtyContainer before closing the prompt.
                            AtyContainer.start(aty, FgtMyCoin())
                            layer.dismiss()
                        }
                    }
                }
            })
            .show()
    }

    /**
     * Calls a friend: asks the server for a room, invites uID into it over the socket, then opens
     * the caller's call screen. A refused room (no coins, blocked) shows the server's reason.
     */
    fun startCall(aty: FragmentActivity, uID: Int, nick: String, header: String, isVideoCall: Boolean) {
        // The first lambda toasts the failure message. The second receives the room's token and
        // id, which are passed both to the open call and to the call screen.
        getRoomInfo(uID, { aty.toast(it) }) {
            if (isVideoCall) {
                AtyVideoCall.openVideo(it.token, it.id, uID)
                AtyVideoCall.start(aty, uID, header, nick, false, it.token, it.id)
            } else {
                AtyVoiceCall.openAudio(it.token, it.id, uID)
                AtyVoiceCall.start(aty, uID, header, nick, false, it.token, it.id)
            }
        }
    }

    private var mPlayer: MediaPlayer? = null
    fun startRinging() {
        // Uses the last recorded activity as the context. If there is none, nothing plays.
        // MediaPlayer.create may return null, which leaves mPlayer null.
        KApplication.instance.lastAty?.apply {
            mPlayer = MediaPlayer.create(this, R.raw.basic_ring)?.apply {
                isLooping = true
                start()
            }
        }
    }

    fun stopRinging() {
        // The player is stopped, released and cleared only while it is playing. Otherwise the
        // reference is kept.
        mPlayer?.apply {
            if (isPlaying) {
                stop()
                release()
                mPlayer = null
            }
        }
    }
}

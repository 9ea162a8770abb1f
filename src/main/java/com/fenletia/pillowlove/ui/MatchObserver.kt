/*
 * Reacts to each incoming SocketReceiveMessage by showing a match offer dialog at the top of the
 * last activity, with a ten second countdown. The shared state lives on the provider's FgtMain:
 * matchLayer holds the dialog, dealMatch records whether the user tapped a button, tvTimeWeak
 * keeps the countdown label and matchTimerTicker keeps the timer. Tapping view agrees to the match
 * and opens the pair screen. Tapping close ignores it. If the timer finishes with no tap, the
 * match is ignored and the dialog is dismissed, and dismissing the dialog cancels the timer.
 */
package com.fenletia.pillowlove.ui

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ThreadUtils
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.ui.call.CallDialog
import com.fenletia.pillowlove.ui.call.getRoomInfo
import com.fenletia.pillowlove.ui.pair.AtyPairContent
import com.fenletia.pillowlove.ui.pair.FgtPairContent
import com.fenletia.pillowlove.utils.AdvancedCountdownTimer
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX

import java.lang.ref.WeakReference

import org.jetbrains.anko.sdk27.coroutines.onClick

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.ktx.createAnimator
import per.goweii.anylayer.utils.AnimatorHelper

class MatchObserver(private val provider: MatchObserverProvider) : Observer<SocketReceiveMessage> {

    override fun onChanged(t: SocketReceiveMessage) {
        // Offers are dropped, not queued, while a pair call is running.
        if (FgtMain.isPairCalling) return
        // Only one offer is shown at a time, so a message that arrives while the dialog is up is
        // discarded.
        if (provider.main.matchLayer?.isShown == true) return
        // Reset for this offer, so that onFinish treats it as unanswered until a button sets the
        // flag.
        provider.main.dealMatch = false
        val aty = KApplication.getInstance().lastAty ?: return
        // The sender id is captured here because both button handlers and the timer's onFinish use
        // it later.
        val id = t.fromUser.id
        provider.main.matchLayer = AnyLayer.dialog(aty)
            .gravity(Gravity.TOP)
            .contentView(R.layout.layout_float_receive_match)
            .backgroundColorRes(R.color.transBlack)
            .bindData { layer ->
                layer.getView<ImageView>(R.id.iv)?.also {
                    // The dialog sits at the top, so padding is added to keep this view clear of
                    // the status bar.
                    UltimateBarX.addStatusBarTopPadding(it)
                }
                layer.getView<TextView>(R.id.tv_title)?.also {
                    UltimateBarX.addStatusBarTopPadding(it)
                }
                layer.getView<TextView>(R.id.tv_time)?.also {
                    // The starting label matches the 10 second duration given to the timer below,
                    // and onTick overwrites it.
                    it.text = "${10}s"
                    // A weak reference keeps the timer from holding on to the label after the
                    // layer is gone.
                    provider.main.tvTimeWeak = WeakReference(it)
                }
                layer.getView<TextView>(R.id.tv_view)?.onClick {
                    // This is set before the room info request, which may finish later, so that
                    // the timer's onFinish will not also send ignoreMatch.
                    provider.main.dealMatch = true
                    // When sex is 1, room info is fetched first: the first callback ignores the
                    // match and shows the coin prompt, and the second agrees and opens the pair
                    // screen.
                    if (UserInfoLiveData.getInstance().value?.sex == 1) {
                        getRoomInfo(id, {
                            FgtPairContent.ignoreMatch(id)
                            CallDialog.showNotEnoughCoin2StartCall(
                                KApplication.getInstance().lastAty!!, true
                            )

                        }, {
                            FgtPairContent.agreeMatch(id)
                            AtyPairContent.start(id, it)
                        })
                    } else {
                        FgtPairContent.agreeMatch(id)
                        AtyPairContent.start(id)
                    }
                    // The dialog closes right away, without waiting for the getRoomInfo callbacks.
                    layer.dismiss(true)
                }
                layer.getView<View>(R.id.v_close)?.onClick {
                    provider.main.dealMatch = true
                    FgtPairContent.ignoreMatch(id)
                    layer.dismiss(true)
                }
            }
            .createAnimator(
                { AnimatorHelper.createTopInAnim(child) },
                { AnimatorHelper.createTopOutAnim(child) }
            )
            .cancelableOnKeyBack(false)
            .onDismissListener(object : Layer.OnDismissListener {
                override fun onDismissing(layer: Layer) {
                    // Whether the dialog is closed by a button or by the timer, the countdown
                    // stops here.
                    provider.main.matchTimerTicker?.cancel()
                }

                override fun onDismissed(layer: Layer) {
                }
            })

        // The layer is shown before the timer exists, so the first label comes from bindData.
        provider.main.matchLayer?.show(true)

        // Counts down the 10 second offer once per second
        provider.main.matchTimerTicker =
            object : AdvancedCountdownTimer(10 * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long, percent: Int) {
                    ThreadUtils.runOnUiThread {
                        provider.main.tvTimeWeak?.get()?.text =
                            "${(millisUntilFinished / 1000).toInt()}s"
                    }
                }

                override fun onFinish() {
                    ThreadUtils.runOnUiThread {
                        // ignoreMatch is sent only if neither button was tapped during the
                        // countdown.
                        if (!provider.main.dealMatch) FgtPairContent.ignoreMatch(id)
                        provider.main.matchLayer?.dismiss(true)
                    }
                }
            }
        // The timer starts only after being stored on main, so onDismissing can find it and cancel
        // it.
        provider.main.matchTimerTicker?.start()

    }

}

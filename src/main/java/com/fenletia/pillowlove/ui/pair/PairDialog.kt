/*
 * Builds and shows the dialogs of the pairing flow with AnyLayer: a rejection notice and an
 * incoming video request that each count down ten seconds, paywalls for running out of matches, a
 * top banner that offers a video date, and a full-screen effect. The two countdown dialogs keep
 * their timer and time label in this object's shared fields, so each new call takes over those
 * fields from the previous dialog. Each countdown dialog's dismiss listener stops its timer and
 * then runs the caller's callback. Buttons post LiveDataBus events, start other screens, call
 * FgtPairContent to answer or open a pair video, or hand off to the caller.
 */
package com.fenletia.pillowlove.ui.pair

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.gift.AtyPairSendGift
import com.fenletia.pillowlove.ui.me.FgtDiamondVip
import com.fenletia.pillowlove.utils.AdvancedCountdownTimer
import com.fenletia.pillowlove.utils.PayUtils
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.blueGradientShape
import com.fenletia.pillowlove.utils.blueStrokeShape
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.ktx.createAnimator
import per.goweii.anylayer.utils.AnimatorHelper
import java.lang.ref.WeakReference
import solbevel.solution.event.LiveDataBus

object PairDialog {
    /**
     * Held weakly so this singleton does not keep a dismissed dialog's view alive; once the view
     * is collected, onTick writes nothing.
     */
    private var tvTimeWeak: WeakReference<TextView>? = null

    private var ticker: AdvancedCountdownTimer? = null

    private var receiveTvTime: WeakReference<TextView>? = null

    private var receiveTicker: AdvancedCountdownTimer? = null

    /**
     * Kept outside bindData so the countdown's onFinish can reach the dialog that showReceiveVideo
     * created.
     */
    private var receiveLayer: Layer? = null

    fun showDisLikeYou(aty: FragmentActivity, uID: Int, afterDismiss: () -> Unit) {
        // The previous timer must stop here because tvTimeWeak is about to point at the new
        // dialog's label, and an old timer would keep writing its own seconds into it.
        ticker?.cancel()
        val layer = AnyLayer
            .dialog(aty)
            .backgroundColorRes(R.color.transBlack)
            .contentView(R.layout.layout_pair_dislike_you)
            .bindData { layer ->
                layer.getView<TextView>(R.id.tv_time)?.let {
                    it.text = "10s"
                    tvTimeWeak = WeakReference(it)
                }
                layer.getView<TextView>(R.id.tv_pop_text)?.text = "TA对你暂时不感兴趣"
                layer.getView<TextView>(R.id.tv_pop_left)?.let {
                    it.background = blueStrokeShape()
                    it.onClick {
                        // Observers of the "event_pair_rematch" channel start a new match.
                        LiveDataBus.with<Boolean>("event_pair_rematch").postValue(true)
                        layer.dismiss()
                    }
                }

                layer.getView<TextView>(R.id.tv_pop_right)?.let {
                    it.onClick {
                        // 礼物
                        AtyPairSendGift.start(aty, uID)

                        layer.dismiss()
                    }
                }
            }
            .onDismissListener(object : Layer.OnDismissListener{
                // onDismissing runs as soon as dismissal begins, so the timer stops before the
                // exit animation; afterDismiss waits until the layer is fully gone, whether a
                // button or the timer closed it.
                override fun onDismissing(layer: Layer) {
                    ticker?.cancel()
                }

                override fun onDismissed(layer: Layer) {
                    afterDismiss()
                }
            })
        layer?.show()

        // Runs for 10000 ms and ticks every 1000 ms; integer division shows whole seconds, so 9400
        // ms left reads "9s". It starts only after show, so the dialog first shows the "10s" set
        // in bindData.
        ticker = object : AdvancedCountdownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long, percent: Int) {
                tvTimeWeak?.get()?.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                layer?.let {
                    // A button may already have dismissed the dialog before the time runs out, so
                    // dismissal happens only while it is still shown.
                    if (it.isShown) {
                        it.dismiss()
                    }
                }
            }
        }
        ticker?.start()
    }

    fun showBuyOneTimeAppointment(aty: FragmentActivity, money: String = "12") {
        var payUrl: String

        // Posts the amount to the given URL. On success, the data part goes to Alipay as it is, or
        // is parsed into WxPayParam for WeChat Pay.
        val getOrderInfo = { _payUrl: String, isAliPay: Boolean ->
            http {
                url = _payUrl
                params["amount"] = money
                // A failed order request shows nothing to the user.
                onFail { _, _ ->
                }


                onSuccessJustDataPart {
                    if (isAliPay) {
                        PayUtils.aliPay(aty, it) {
                            if (it) {
                                // Alipay success is posted on the same "event_wechat_pay_success"
                                // channel, tagged appointmentOrder, so one observer handles both
                                // payment methods.
                                LiveDataBus.with<PayUtils.CurrentPayType>("event_wechat_pay_success").postValue(PayUtils.CurrentPayType.appointmentOrder)

                            } else {
                                aty.toast("支付失败")
                            }

                        }

                    } else {
                        var wxPayParamBean = netGson.fromJson<PayUtils.WxPayParam>(it, PayUtils.WxPayParam::class.java)
                        // For WeChat, the result is not handled here; wxPay receives the
                        // appointmentOrder type for whatever reports the result later.
                        PayUtils.wxPay(KApplication.getInstance().iWxApi, wxPayParamBean, PayUtils.CurrentPayType.appointmentOrder)

                    }

                }


            }

        }

        // The payment method the user picks decides the path segment: "1" for Alipay and "2"
        // otherwise. The order request starts only after that choice.
        PopUtil.showPayDialog(aty, money) { isAliPay ->
            payUrl = "v1/pay/appointmentOrder /${ (if(isAliPay) "1" else "2") }/0"
            getOrderInfo(payUrl, isAliPay)
        }.show()

    }

    fun showNoMatchTime(aty: FragmentActivity, msg: String, buyOneTimeListener: () -> Unit = {}) {
        // Only an explicit true opens the buy-only dialog; missing user info or a non-VIP user
        // gets the upgrade dialog instead.
        when(UserInfoLiveData.getInstance().value?.isDiamondVip) {
            true -> {
                // A diamond VIP has no higher tier to buy, so this dialog offers only the
                // single-match purchase, and its text comes from msg.
                AnyLayer
                    .dialog(aty)
                    .backgroundColorRes(R.color.transBlack)
                    .gravity(Gravity.CENTER)
                    .contentView(R.layout.layout_no_more_pair_time)
                    .bindData { layer ->
                        layer.getView<ImageView>(R.id.iv_pop_close)?.onClick { layer.dismiss() }
                        layer.getView<TextView>(R.id.tv_pop_text)?.text = msg
                        layer.getView<TextView>(R.id.tv_pop_submit)?.let {
                            it.background = blueGradientShape()
                            it.text = "12元购买单次匹配"
                            it.onClick {
                                // The purchase itself is left to the caller's listener, and the
                                // dialog closes after the listener returns.
                                buyOneTimeListener()
                                layer.dismiss()
                            }
                        }
                    }
                    .show()
            }
            else -> {
                showNoMatchTimeCanUpgrade(aty, msg, buyOneTimeListener)
            }
        }

    }

    /**
     * Offers two ways forward: upgrading, which opens FgtDiamondVip inside AtyContainer, or buying
     * one match through the caller's listener.
     */
    fun showNoMatchTimeCanUpgrade(aty: FragmentActivity, msg: String, buyOneTimeListener: () -> Unit = {}) {
        AnyLayer
            .dialog(aty)
            .backgroundColorRes(R.color.transBlack)
            .gravity(Gravity.CENTER)
            .contentView(R.layout.layout_no_more_pair_time_can_upgrade)
            .bindData { layer ->
                layer.getView<ImageView>(R.id.iv_pop_close)?.onClick { layer.dismiss() }
                layer.getView<TextView>(R.id.tv_pop_text)?.text = "今日匹配次数已用完，\n升级黑钻会员获得每日5次匹配机会"
                layer.getView<TextView>(R.id.tv_pop_submit)?.let {
                    it.background = blueGradientShape()
                    it.text = "升级至尊会员"
                    it.onClick {
                        AtyContainer.start(aty, FgtDiamondVip())
                        layer.dismiss()
                    }
                }

                layer.getView<TextView>(R.id.tv_pop_buy_time)?.let {
                    it.background = blueStrokeShape()
                    it.text = "12元购买单次匹配"
                    it.onClick {
                        buyOneTimeListener()
                        layer.dismiss()
                    }
                }
            }
            .show()
    }
    /**
     * Each call replaces receiveLayer and receiveTvTime, so the timer and the label always refer
     * to the most recently shown request.
     */
    fun showReceiveVideo(aty:FragmentActivity, uID: Int, nick: String, afterAgree: () -> Unit, afterDismiss: () -> Unit = {}) {
        receiveLayer = AnyLayer
            .dialog(aty)
            .backgroundColorRes(R.color.transBlack)
            .gravity(Gravity.CENTER)
            .contentView(R.layout.layout_pair_receive_video)
            .bindData { layer ->
                layer.getView<TextView>(R.id.tv_pop_time)?.let {
                    it.text = "10s"
                    receiveTvTime = WeakReference(it)

                }
                layer.getView<TextView>(R.id.tv_pop_text)?.text = "$nick" + "申请和你视频聊天"

                layer.getView<TextView>(R.id.tv_pop_left)?.let {
                    it.background = blueStrokeShape()
                    it.onClick {
                        // Refusing reports to FgtPairContent only; afterAgree is not called, but
                        // afterDismiss still runs through the dismiss listener.
                        FgtPairContent.refusePairVideo(uID)
                        layer.dismiss()
                    }
                }

                layer.getView<TextView>(R.id.tv_pop_right)?.onClick {
                    // The agreement is sent before afterAgree runs, and the dialog is dismissed
                    // last, which then triggers afterDismiss.
                    FgtPairContent.agreePairVideo(uID)
                    afterAgree()

                    layer.dismiss()

                }
            }
            .onDismissListener(object : Layer.OnDismissListener{
                override fun onDismissing(layer: Layer) {
                    receiveTicker?.cancel()
                }

                override fun onDismissed(layer: Layer) {
                    afterDismiss()
                }
            })

        receiveLayer?.show()

        // Uses the same 10 s total and 1 s ticks as the rejection dialog.
        receiveTicker = object : AdvancedCountdownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long, percent: Int) {
                receiveTvTime?.get()?.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                // When time runs out, the request is only dismissed; neither refusePairVideo nor
                // agreePairVideo is called.
                receiveLayer?.dismiss()

            }
        }

        receiveTicker?.start()
    }

    /**
     * Slides in a banner at the top that the user can swipe away; its animators are built on the
     * layer's child view.
     */
    fun showOpenVideo(
        aty:FragmentActivity,
        uID: Int,
        roomID: Int,
        roomToken: String,
        afterSubmit: () -> Unit,
        afterCancel: () -> Unit
    ) {
        AnyLayer
            .dialog(aty)
            .contentView(R.layout.layout_float_can_video_call)
            .backgroundColorRes(R.color.transBlack)
            .gravity(Gravity.TOP)
            .swipeDismiss(2)
            .bindData { layer ->
                layer.getView<TextView>(R.id.tv_title)?.text = "心动值已达60，可申请进入视频约会"
                layer.getView<TextView>(R.id.tv_submit)?.onClick {
                    // Opens the pair video with the given room ID and token before afterSubmit
                    // runs and the banner closes.
                    FgtPairContent.openPairVideo(uID, roomID, roomToken)
                    afterSubmit()
                    layer.dismiss()
                }

                layer.getView<View>(R.id.v_close)?.onClick {
                    // Only the close view calls afterCancel; a swipe dismissal reaches the empty
                    // listener and runs neither callback.
                    afterCancel()
                    layer.dismiss()
                }
            }
            .createAnimator(
                {
                    AnimatorHelper.createTopInAnim(child)
                }
                ,
                {
                    AnimatorHelper.createTopOutAnim(child)
                }
            )
            .onDismissListener(object : Layer.OnDismissListener {
                override fun onDismissed(layer: Layer) {
                }

                override fun onDismissing(layer: Layer) {
                }
            })
            ?.show(true)
    }

    fun showLoveBoom() {
        // There is no activity parameter, so the dialog attaches to the last activity KApplication
        // tracks; if there is none, nothing is shown.
        KApplication.getInstance().lastAty?.let {
            AnyLayer
                .dialog(it)
                .backgroundColorRes(R.color.transBlack)
                .gravity(Gravity.CENTER)
                .contentView(R.layout.layout_pair_love_boom)
                .bindData { layer ->
                    layer.getView<ConstraintLayout>(R.id.cl_root)?.onClick { layer.dismiss() }
                }
                .show()
        }
    }
}

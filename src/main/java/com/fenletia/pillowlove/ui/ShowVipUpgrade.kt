/*
 * Runs the membership upsell flow from whichever activity is current. A two-button prompt leads
 * either to the diamond membership screen or to a fixed upgrade dialog. That dialog's upgrade
 * button opens a payment-channel picker, which builds an order URL, fetches the order over HTTP
 * and hands the response to Alipay or WeChat. moneyStr is shared by the price label and the
 * payment dialog, and the two feature lists are read together by index.
 */
package com.fenletia.pillowlove.ui

import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.ItemVipFunctionBinding
import com.fenletia.pillowlove.ui.me.FgtDiamondVip
import com.fenletia.pillowlove.utils.PayUtils
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.blueGradientShape
import com.fenletia.pillowlove.utils.blueStrokeShape
import org.jetbrains.anko.sdk27.coroutines.onClick
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.event.LiveDataBus
import zlc.season.sange.DataSource
import zlc.season.yasha.YashaItem
import zlc.season.yasha.linear
import zlc.season.yasha.renderBindingItem

object ShowVipUpgrade {

    /**
     * Shown as the price in the upgrade dialog and passed as the amount text to the payment
     * picker, so both read the same value.
     */
    private var moneyStr = "28"

    fun showDiamondTipDlg(des: String = "至尊会员可以修改昵称，是否升级?") {
        // When no activity is recorded as last, the block is skipped and no dialog appears.
        KApplication.instance.lastAty?.apply {
            PopUtil.createOneLineTwoButtonDialog(
                this,
                des,
                leftText = "我再想想",
                leftTextColor = Color.parseColor("#FF783CF9"),
                leftBg = blueStrokeShape(),
                rightText = "立刻升级",
                rightTextColor = Color.parseColor("#ffffff"),
                rightBg = blueGradientShape()
            ) {
                // The trailing lambda is the right-button action, which opens the diamond
                // membership fragment inside AtyContainer.
                AtyContainer.start(this, FgtDiamondVip())
            }.show()
        }
    }

    fun showVipTipDlg() {
        KApplication.instance.lastAty?.apply {
            // Unlike showDiamondTipDlg, the right button chains into the upgrade dialog instead of
            // navigating, and outside touches do not cancel the prompt.
            PopUtil.createOneLineTwoButtonDialog(
                this,
                "该功能仅对认证会员开放，是否升级?",
                canceledOnTouchOutside = false,
                leftText = "我再想想",
                leftTextColor = Color.parseColor("#FF783CF9"),
                leftBg = blueStrokeShape(),
                rightText = "立刻升级",
                rightTextColor = Color.parseColor("#ffffff"),
                rightBg = blueGradientShape(),
                rightClick = {
                    showVipUpgradeDlg()
                }
            ).show()

        }
    }

    fun showVipUpgradeDlg() {
        KApplication.instance.lastAty?.apply {
            // Back key and outside touch are both disabled, so the dialog closes only through
            // iv_close or through the payment flow dismissing the layer.
            AnyLayer.dialog(this)
                .contentView(R.layout.layout_vip)
                .backgroundColorRes(R.color.transBlack)
                .cancelableOnClickKeyBack(false)
                .outsideTouchedToDismiss(false)
                .gravity(Gravity.CENTER)
                .bindData { layer ->
                    layer.getView<View?>(R.id.v_bottom)?.background =
                        ShapeBuilder().apply {
                            // Only the two bottom corners are rounded, 15 each, while the top
                            // corners stay square.
                            corner(0f, 0f, 15f, 15f)
                            solid("#ffffff")
                        }.build()

                    layer.getView<ImageView?>(R.id.iv_close)?.onClick {
                        layer.dismiss()
                    }

                    layer.getView<TextView?>(R.id.tv_upgrade)?.onClick {
                        // The layer is handed over so the payment flow can dismiss this dialog
                        // once an order arrives.
                        showRegFeePayDlg(this@apply, layer)
                    }

                    layer.getView<TextView?>(R.id.tv_price)?.text = moneyStr

                    layer.getView<TextView?>(R.id.tv_old_price)?.apply {
                        // The original price is a fixed string, independent of moneyStr.
                        text = "原价¥98"
                        paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    }

                    layer.getView<RecyclerView?>(R.id.rv)?.apply {
                        linear(DataSource<YashaItem>().apply {
                            // Pairs each feature text with the icon at the same index, e.g. i = 5
                            // gives "可自定义昵称" with icon_vip_func_6. funcResList needs at least as
                            // many entries as funcList, or the lookup throws.
                            funcList.forEachIndexed { i, s ->
                                addItem(VipFunc(s, funcResList[i]))
                            }
                        }) {
                            renderBindingItem<VipFunc, ItemVipFunctionBinding> {
                                viewBinding(ItemVipFunctionBinding::inflate)
                                // Each row binds its icon resource id and feature text from the
                                // VipFunc item.
                                onBind {
                                    this.itemBinding.iv.setImageResource(data.icon)
                                    itemBinding.tv.text = data.des
                                }
                            }
                        }
                    }
                }
                .show()
        }
    }

    /**
     * Built on first read, in the same order as funcResList.
     */
    val funcList: List<String> by lazy {
        listOf(
            "每日登录+10枕头",
            "无限查看匹配历史",
            "每日卡片+30",
            "每日约会次数+1",
            "每月1次城市漫游",
            "可自定义昵称",
            "可自定义签名",
            "赠送认证会员专属头像框",
        )
    }

    val funcResList: List<Int> by lazy {
        listOf(
            R.drawable.icon_vip_func_1,
            R.drawable.icon_vip_func_2,
            R.drawable.icon_vip_func_3,
            R.drawable.icon_vip_func_4,
            R.drawable.icon_vip_func_5,
            R.drawable.icon_vip_func_6,
            R.drawable.icon_vip_func_7,
            R.drawable.icon_vip_func_8,
        )
    }

    /**
     * aty hosts the channel picker. layer may be null, in which case nothing is dismissed after
     * the order arrives.
     */
    fun showRegFeePayDlg(aty: FragmentActivity, layer: Layer?) {

        // Requests the order, then pays through Alipay or WeChat depending on the chosen channel
        fun getOrderInfo(activity: FragmentActivity, payUrl: String, isAliPay: Boolean) = http {
            url = payUrl
            // Failures are ignored, so the upgrade dialog stays open with no message.
            onFail { code, msg -> }
            // For Alipay the returned data string is passed as is, and for WeChat it is parsed
            // into WxPayParam first.
            onSuccessJustDataPart {
                if (isAliPay) {
                    PayUtils.aliPay(activity, it) {
                        if (it) {
                            // On a successful Alipay payment, an event is posted on this key and
                            // the user info is reloaded. A failure only shows a toast.
                            LiveDataBus.with("event_pay_reg_fee").postValue(true)
                            UserInfoLiveData.refresh()
                        } else {
                            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    val result = netGson.fromJson(it, PayUtils.WxPayParam::class.java)
                    // No result callback is passed here, so this branch neither posts the event
                    // nor refreshes user info.
                    PayUtils.wxPay(
                        KApplication.instance.iWxApi,
                        result,
                        PayUtils.CurrentPayType.thresholdorder
                    )
                }
                // Runs right after payment is started, before any Alipay result and whatever that
                // result is.
                layer?.dismiss()
            }
        }

        PopUtil.showPayDialog(aty, moneyStr) {
            // The picker's boolean chooses both the order URL and the branch in getOrderInfo. True
            // takes the Alipay path.
            val payUrl = PayUtils.getPayUrl(PayUtils.CurrentPayType.thresholdorder, it)
            getOrderInfo(aty, payUrl, it)
        }.show()
    }

    /**
     * One row of the feature list: its text and a drawable resource id.
     */
    data class VipFunc(
        val des: String,
        val icon: Int,
    ) : YashaItem
}

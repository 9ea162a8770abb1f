/*
 * Shows the diamond VIP purchase screen: a horizontal list of three membership plans with one
 * selected, a list of eight benefit rows, and the current user's avatar, nick and VIP status.
 * Tapping a plan card swaps the checked flag between the old and new items in typeDataSource and
 * moves checkedPos, so the two must stay in step. The upgrade button reads the plan at checkedPos
 * and opens the pay dialog. The dialog's choice decides both the order URL and whether the
 * returned order data goes to Alipay or is parsed as WeChat pay parameters.
 */
package com.fenletia.pillowlove.ui.me

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.databinding.FgtDiamondVipBinding
import com.fenletia.pillowlove.databinding.ItemDiamondVipFunctionBinding
import com.fenletia.pillowlove.databinding.ItemDiamondVipTypeBinding
import com.fenletia.pillowlove.utils.PayUtils
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.roundStrokeShape
import com.fenletia.pillowlove.utils.show
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.ext.getNick
import zlc.season.sange.DataSource
import zlc.season.sange.Differ
import zlc.season.yasha.YashaItem
import zlc.season.yasha.linear
import zlc.season.yasha.renderBindingItem

class FgtDiamondVip : BaseBindingFragment<FgtDiamondVipBinding>() {
    override val layoutId: Int
        get() = R.layout.fgt_diamond_vip
    override val titleStr: String
        get() = "至尊会员"
    override val showLeft: Boolean
        get() = true
    override val blackToolBar: Boolean
        get() = true
    override val autoSetBackgroundColor: Boolean
        get() = true

    companion object {
        const val EVENT_OPEN_SUCCESS = "diamond_event_open_success"
    }

    /**
     * Supplies the progress view inside binding.clPb for the base class's loading state, which
     * getOrderInfo toggles through baseNetLoading.
     */
    override val baseNetLoadingProgressView: View get() = binding.clPb.vgRoot

    /**
     * Position in the plan list of the selected plan. It starts at 1 because the item at index 1,
     * the yearly plan, is the one created with checked = true. Clicks and doUpgrade both rely on
     * it matching the single checked item.
     */
    var checkedPos = 1

    //vip类型列表
    val typeDataSource by lazy {
        // Insertion order fixes the positions: 0 is monthly (vipType 1), 1 is yearly (vipType 3)
        // and 2 is quarterly (vipType 2), so position and vipType differ; for example checkedPos 1
        // sends vip_type 3. Prices, old prices and per-day amounts are literal strings, not
        // computed.
        DataSource<YashaItem>().apply {
            addItem(DiamondType("一月会员", "98", "198", "3.27", 1))
            addItem(DiamondType("一年会员", "198", "2376", "0.5", 3, true, true))
            addItem(DiamondType("一季会员", "168", "594", "1.87", 2))
        }
    }

    /**
     * Plan card model. The code changes checked only by replacing the item with a copy, never by
     * mutating it.
     */
    data class DiamondType(
        val name: String,       //名称
        val price: String,      //价格
        val oldPrice: String,   //原价
        val dayMoney: String,   //每天金额
        val vipType: Int = 0,   //会员类型
        val most: Boolean = false,
        var checked: Boolean = false
    ) : YashaItem {
        /**
         * Identity is the name alone, so two plans must not share a name.
         */
        override fun areItemsTheSame(other: Differ): Boolean {
            return (other is DiamondType) && (other.name == name)
        }

        /**
         * Only checked and name are compared, so a change to price alone would not count as a
         * content change.
         */
        override fun areContentsTheSame(other: Differ): Boolean {
            return (other is DiamondType) && (other.checked == checked) && (other.name == name)
        }

        /**
         * For the same plan whose checked flag flipped, the payload is the new item's checked
         * value; onBindPayload below does not read it and redraws the whole card.
         */
        override fun getChangePayload(other: Differ): Any? {
            return if (other is DiamondType && areItemsTheSame(other) && !areContentsTheSame(other)) {
                other.checked
            } else {
                super.getChangePayload(other)
            }
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        renderType()
        renderFunc()

        // Runs on each user info update while the view lifecycle is active; the avatar is drawn
        // blurred unless imageStatus is 1.
        UserInfoLiveData.getInstance().simpleObserver(viewLifecycleOwner) {
            binding.ivHeader.circleHeaderLoad(it.image, needBlur = it.imageStatus != 1)
            binding.tvNick.text = it.nick.getNick(2)

            // The coloured icon is used when CommonInfo.getVipIsHasTime accepts the vip value;
            // otherwise the gray one is shown.
            binding.ivDes.setImageResource(
                if (CommonInfo.getVipIsHasTime(it.vip)) {
                    R.drawable.icon_diamond_vip
                } else {
                    R.drawable.icon_diamond_vip_gray
                }
            )
            // Diamond VIP users see the vip value followed by the expiry label; everyone else gets
            // an empty string.
            binding.tvVipDes.text = if (it.isDiamondVip) "${it.vip} 过期" else ""
        }

        binding.tvUpgrade.onClick { doUpgrade() }
    }


    /**
     * Creates an order for the chosen plan and hands the response data to the payment SDK selected
     * by isAlipay. The loading flag is set before the request and cleared in onFinish.
     */
    private fun getOrderInfo(payUrl: String, isAlipay: Boolean, vipTypeItem: DiamondType) {
        baseNetLoading.postValue(true)
        http {
            url = payUrl
            // The amount is the price string exactly as shown on the card, e.g. "198" for the
            // yearly plan.
            params["amount"] = vipTypeItem.price
            params["vip_type"] = vipTypeItem.vipType.toString()

            onFinish {
                baseNetLoading.postValue(false)
            }

            onSuccessJustDataPart {
                if (isAlipay) {
                    // A successful Alipay result reloads user info, so the header and VIP text
                    // refresh through the observer in lazyInit; a failure only shows a toast.
                    PayUtils.aliPay(requireActivity(), it) { b ->
                        if (b) {
                            UserInfoLiveData.refresh()
                        } else {
                            Toast.makeText(requireActivity(), "支付失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // Here the response data is parsed as JSON into WeChat pay parameters. No
                    // result callback is given; CurrentPayType.vipOrder is passed along instead.
                    val param = netGson.fromJson(it, PayUtils.WxPayParam::class.java)
                    PayUtils.wxPay(KApplication.getInstance().iWxApi, param, PayUtils.CurrentPayType.vipOrder)
                }
            }
        }
    }

    /**
     * Stores the selected plan in PayUtils.payVipType before the dialog opens. All three list
     * items are DiamondType, so after filterIsInstance the index still equals the list position.
     */
    private fun doUpgrade() {
        val select = typeDataSource.items.filterIsInstance(DiamondType::class.java)[checkedPos]
        PayUtils.payVipType = select
        // The dialog's boolean picks both the order path and the pay channel: true gives path
        // segment 1 and Alipay, false gives 2 and WeChat pay.
        PopUtil.showPayDialog(requireContext(), select.price) { b ->
            getOrderInfo("v1/pay/vipOrder/${if (b) "1" else "2"}/0", b, select)
        }.show()
    }



    private fun renderType() {
        binding.rvVipType.linear(typeDataSource) {
            orientation(RecyclerView.HORIZONTAL)
            renderBindingItem<DiamondType, ItemDiamondVipTypeBinding> {
                viewBinding(ItemDiamondVipTypeBinding::inflate)

                // Shared by full and payload binding, so both draw a card the same way from its
                // checked flag. The click listener is set again on each render, so it captures the
                // current data and position.
                fun render(itemBinding: ItemDiamondVipTypeBinding, data: DiamondType, position: Int) {
                    itemBinding.clBg.apply {
                        background = if (data.checked) {
                            roundStrokeShape(10f, "#F1EBFF", "#783CF9", 1.5f)
                        } else {
                            roundShape(10f, "#F9F9F9")
                        }

                        onClick {
                            // Tapping the selected card does nothing, so the list never ends up
                            // with zero checked items. Otherwise the previous item at checkedPos
                            // is replaced by an unchecked copy before the tapped one gets a
                            // checked copy.
                            if (checkedPos == position) return@onClick

                            (typeDataSource.getItem(checkedPos) as DiamondType)
                                .also { typeDataSource.setItem(it, it.copy(checked = false)) }

                            data.also { typeDataSource.setItem(it, it.copy(checked = true)) }
                            // Updated last, so the next tap unchecks the card just selected.
                            checkedPos = position
                        }
                    }
                    itemBinding.tvMost.apply {
                        background = ShapeBuilder().apply {
                            corner(7.5f, 0f, 0f, 7.5f)
                            gradient(270, "#F18C23", "#E60101")
                        }.build()

                        show(data.most)
                    }
                    itemBinding.tvType.apply {
                        setTextColor(Color.parseColor(if (data.checked) "#676767" else "#898989"))
                        text = data.name
                    }
                    itemBinding.tvNowPricePre.apply {
                        setTextColor(Color.parseColor(if (data.checked) "#783CF9" else "#4D4D4D"))
                    }
                    itemBinding.tvNowPrice.apply {
                        setTextColor(Color.parseColor(if (data.checked) "#783CF9" else "#4D4D4D"))
                        text = data.price
                    }
                    itemBinding.tvOldPrice.apply {
                        setTextColor(Color.parseColor(if (data.checked) "#783CF9" else "#B3B3B3"))
                        // Strikes through the original price text.
                        paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                        text = "￥${data.oldPrice}"
                    }
                    itemBinding.tvDay.apply {
                        setTextColor(Color.parseColor(if (data.checked) "#783CF9" else "#989898"))

                        background = roundShape(11f, if (data.checked) "#E7DBFF" else "#F0F0F0")
                        text = "￥${data.dayMoney}/天"
                    }
                }

                onBind {
                    render(itemBinding, data, position)
                }

                onBindPayload {
                    render(itemBinding, data, position)
                }
            }
        }
    }

    private data class FuncBean(val res: Int, val title: String, val des: String) : YashaItem

    /**
     * The three arrays are parallel: entry i of the icons pairs with entry i of the titles and
     * descriptions. A shorter title or description array would throw when funcDataSource is built.
     */
    private val funcResArray = arrayOf(
        R.drawable.icon_diamond_vip_fun_8,
        R.drawable.icon_diamond_vip_fun_1,
        R.drawable.icon_diamond_vip_fun_2,
        R.drawable.icon_diamond_vip_fun_3,
        R.drawable.icon_diamond_vip_fun_4,
        R.drawable.icon_diamond_vip_fun_5,
        R.drawable.icon_diamond_vip_fun_6,
        R.drawable.icon_diamond_vip_fun_7
    )
    private val funcTitleArray = arrayOf(
        "每日登录获得额外奖励",
        "心动速配升级",
        "查看更多卡片",
        "回看错过的卡片",
        "获得高级筛选权限",
        "查看谁看过了我",
        "查看谁喜欢了我",
        "查看匹配历史记录"
    )

    private val funcDesArray = arrayOf(
        "每日登录获得额外赠送枕头",
        "增加心动速配使用次数，任意修改约会意愿",
        "增加匹配成功几率，查看更多卡片",
        "不再错过任何一个机会，随心查看",
        "自定义筛选范围，找到最合适的TA",
        "轻松知道谁在默默关注你",
        "快速匹配让你心动的TA",
        "不再让TA悄悄溜走，把握每一个匹配过的人"
    )

    /**
     * Built lazily on first use in renderFunc, with one FuncBean per icon in array order. For
     * example, index 0 pairs icon fun_8 with the daily login reward title.
     */
    private val funcDataSource: DataSource<YashaItem> by lazy {
        DataSource<YashaItem>().apply {
            funcResArray.forEachIndexed { index, res ->
                addItem(FuncBean(res, funcTitleArray[index], funcDesArray[index]))
            }
        }
    }

    /**
     * The rows are static; binding only copies the icon, title and description into each item.
     */
    private fun renderFunc() {
        binding.rvFunc.linear(funcDataSource) {
            renderBindingItem<FuncBean, ItemDiamondVipFunctionBinding> {
                viewBinding(ItemDiamondVipFunctionBinding::inflate)

                onBind {
                    itemBinding.iv.setImageResource(data.res)
                    itemBinding.tvTitle.text = data.title
                    itemBinding.tv.text = data.des
                }
            }
        }
    }

}

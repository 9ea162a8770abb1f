/*
 * Shows the coin top-up screen: the user's current balance, a two-column grid of charge tiers
 * loaded from the server, and a payment flow started by tapping a tier. The lazy-init step
 * observes user info for the balance, builds the grid over the shared dataSource, and fetches the
 * tiers, again on each pull-to-refresh. A tap moves the single checked flag between tiers, then
 * opens a pay dialog whose choice leads to an order request and then Alipay or WeChat payment. A
 * successful Alipay payment refreshes user info, which updates the balance text through the same
 * observer.
 */
package com.fenletia.pillowlove.ui.me

import android.graphics.Color
import android.view.View
import android.widget.Toast
import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtMyCoinBinding
import com.fenletia.pillowlove.databinding.ItemMeCoinBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.PayUtils
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.roundStrokeShape
import com.fenletia.pillowlove.utils.show
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.ext.isEven
import solbevel.solution.ext.moneyTrans
import solbevel.solution.recycleview.decoration.GridSpaceItemDecoration
import zlc.season.sange.Differ
import zlc.season.yasha.YashaDataSource
import zlc.season.yasha.YashaItem
import zlc.season.yasha.grid
import zlc.season.yasha.renderBindingItem

/**
 * The toolbar's right text opens FgtMyCoinDetail through rightClick.
 */
class FgtMyCoin : BaseBindingFragment<FgtMyCoinBinding>() {

    override val layoutId get() = R.layout.fgt_my_coin
    override val showLeft get() = true
    override val rightStr get() = "明细"
    override val rightStrColor get() = Color.BLACK
    override val leftRes get() = R.drawable.btn_back_black
    override val rightClick: () -> Unit get() = {
        start(FgtMyCoinDetail())
    }

    /**
     * The grid is rendered before the first getList call, so the loaded tiers land in an adapter
     * that is already bound to dataSource.
     */
    override fun lazyInit() {
        UserInfoLiveData.getInstance().simpleObserver(viewLifecycleOwner) {
            binding.tvCoin.text = "我的枕头：${it.pillowAmountNice}"
        }
        renderRv()

        binding.apply {
            srl.setEnableLoadMore(false)
            srl.setOnRefreshListener(OnRefreshListener {
                getList()
            })
        }
        getList()
    }

    /**
     * Index of the tier currently marked checked; it starts at 0 and is only changed by a tap on a
     * tier.
     */
    var checkedPos = 0

    private fun renderRv() {
        binding.apply {
            val marginPx = requireActivity().dip(20)
            rv.addItemDecoration(GridSpaceItemDecoration(marginPx, 2, requireActivity().dip(15)))
            rv.grid(dataSource) {
                spanCount(2)
                renderBindingItem<CoinChargeBean.Charge, ItemMeCoinBinding> {
                    viewBinding(ItemMeCoinBinding::inflate)
                    // A full bind draws every part of the tile, while onBindPayload below redraws
                    // only the parts that depend on isCheck.
                    onBind {
                        itemBinding.clBg.background =
                            if (data.isCheck) roundShape(0f, "#00000000")
                            else roundStrokeShape(10f, "#FFFFFF", "#ffffff", 2.5f)

                        itemBinding.vCheck.visibility = if (data.isCheck) View.VISIBLE else View.INVISIBLE
                        itemBinding.vCheck.background = roundStrokeShape(10f, "#00000000", "#783CF9", 2.5f)

                        itemBinding.tvCoin.text = "${moneyTrans(data.pillowAmount)}枕头"

                        // The bonus line is shown only when the last getList set isFirstCharge,
                        // which happens before the items are added, so each bind sees the new
                        // value.
                        itemBinding.tvCoinGive.show(isFirstCharge)
                        itemBinding.tvCoinGive.text =
                            "首充加赠${moneyTrans(data.giveAmount)}枕头"
                        itemBinding.tvMoney.text = "￥${moneyTrans(data.amount)}"

                        // Even and odd positions get the same two colours in reverse order; for
                        // example, position 0 runs from #FBC09F to #FD6691 and position 1 from
                        // #FD6691 to #FBC09F.
                        val colorDrawable = if (position.isEven()) {
                            ShapeBuilder().apply {
                                corner(0f, 0f, 10f, 10f)
                                gradient(0, "#FBC09F", "#FD6691")
                            }.build()
                        } else {
                            ShapeBuilder().apply {
                                corner(0f, 0f, 10f, 10f)
                                gradient(0, "#FD6691", "#FBC09F")
                            }.build()
                        }
                        itemBinding.tvMoney.background = colorDrawable

                        // Move the selection to the tapped item, then start the payment
                        containerView.onClick {
                            // The old item is replaced with a copy where isCheck is false, rather
                            // than changed in place, so the data source sees a changed item and
                            // rebinds it.
                            dataSource.setItem(
                                checkedPos,
                                (dataSource.getItem(checkedPos) as CoinChargeBean.Charge).copy(isCheck = false)
                            )
                            checkedPos = position
                            dataSource.setItem(checkedPos, data.copy(isCheck = true))
                            doCharge(data)
                        }
                    }
                    // Used when getChangePayload yields a payload, which happens for a tap that
                    // only flips isCheck; text, bonus line and price gradient are kept from the
                    // last full bind.
                    onBindPayload {
                        if (it[0] == null) return@onBindPayload
                        itemBinding.clBg.background =
                            if (data.isCheck) roundShape(0f, "#00000000")
                            else roundStrokeShape(10f, "#FFFFFF", "#ffffff", 2.5f)
                        itemBinding.vCheck.visibility = if (data.isCheck) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * The pay dialog gets the tier's amount as text, and its callback reports whether Alipay was
     * chosen, which selects both the order URL and the payment path.
     */
    private fun doCharge(charge: CoinChargeBean.Charge) {
        PopUtil.showPayDialog(requireContext(), "${charge.amount}", buyListener = { alipay ->
            getOrderInfo(PayUtils.getPayUrl(PayUtils.CurrentPayType.pillowAmountOrder, alipay), alipay, charge)
        }).show()
    }

    /**
     * The loading indicator is turned off on failure and on success before any payment starts, so
     * it never stays up during the external payment step.
     */
    private fun getOrderInfo(url: String, alipay: Boolean, charge: CoinChargeBean.Charge) {
        baseNetLoading.postValue(true)
        http {
            this.url = url
            params["amount"] = "${charge.amount}"
            params["pillow_amount"] = "${charge.pillowAmount}"
            params["give_amount"] = "${charge.giveAmount}"
            onFail { _, _ ->
                baseNetLoading.postValue(false)
            }
            // The data part is passed straight to Alipay as the order string; on the other path it
            // is parsed into WxPayParam first.
            onSuccessJustDataPart {
                baseNetLoading.postValue(false)
                if (alipay) {
                    PayUtils.aliPay(requireActivity(), it) {
                        // Refreshing user info updates tvCoin through the observer set up in
                        // lazyInit.
                        if (it) {
                            UserInfoLiveData.refresh()
                        } else {
                            Toast.makeText(requireActivity(), "支付失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    PayUtils.wxPay(
                        KApplication.getInstance().iWxApi,
                        netGson.fromJson(it, PayUtils.WxPayParam::class.java),
                        PayUtils.CurrentPayType.pillowAmountOrder
                    )
                }
            }
        }
    }

    /**
     * Loads the tier list; onFinish ends the pull-to-refresh animation that started this call.
     */
    private fun getList() {
        http {
            url = "v1/getPillowAmountGrade"
            onFinish { binding.srl.finishRefresh() }
            onSuccessJustDataPart {
                netGson.fromJson(it, CoinChargeBean::class.java).apply {
                    // isFirstCharge is true only when isOne equals 1.
                    isFirstCharge = isOne == 1
                    // The list is cleared and then refilled, so a refresh replaces the tiers
                    // instead of appending to them.
                    dataSource.clearAll()
                    dataSource.addItems(list)
                }
            }
        }
    }

    private var isFirstCharge = false

    /**
     * Created lazily on first use and shared by the grid, the click handler and getList.
     */
    internal val dataSource by lazy {
        YashaDataSource()
    }

    data class CoinChargeBean(
        var amount: Double = 0.0,
        var list: List<Charge> = emptyList(),
        var isOne: Int = 1
    ) {
        /**
         * The JSON key "give" maps to giveAmount, and isCheck is a client-side flag that starts
         * false for each parsed tier.
         */
        data class Charge(
            var amount: Double = 0.0,
            @SerializedName("pillow_amount") var pillowAmount: Double = 0.0,
            @SerializedName("give") var giveAmount: Double = 0.0,
            var isCheck: Boolean = false
        ) : YashaItem {
            /**
             * Two tiers count as the same item when amount and pillowAmount match; giveAmount and
             * isCheck are ignored here.
             */
            override fun areItemsTheSame(other: Differ): Boolean {
                return other is Charge &&
                        other.amount == amount &&
                        other.pillowAmount == pillowAmount
            }

            /**
             * Same item plus the same isCheck flag; a tap that only toggles isCheck therefore
             * counts as a content change.
             */
            override fun areContentsTheSame(other: Differ): Boolean {
                return other is Charge && areItemsTheSame(other) &&
                        other.isCheck == isCheck
            }

            /**
             * The new Charge itself is the payload, so onBindPayload gets a non-null first element
             * and redraws the selection state.
             */
            override fun getChangePayload(other: Differ): Any? {
                return if (other is Charge) other else super.getChangePayload(other)
            }
        }
    }
}

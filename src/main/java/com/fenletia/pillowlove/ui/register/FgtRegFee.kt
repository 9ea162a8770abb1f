/*
 * Runs the registration-fee screen, which offers a discounted first-time fee before the user moves
 * on to completing their profile. lazyInit wires the buttons, loads a user list from the server
 * and starts counters that grow every two seconds. When a true value arrives on the LiveDataBus
 * under EVENT_PAY_REG_FEE, isPay asks the server whether the fee is paid. A successful check
 * clears the fee flag on the login info and opens FgtCompleteInfo. Giving up the offer through the
 * close dialog does the same without the server check.
 */
package com.fenletia.pillowlove.ui.register

import android.animation.ValueAnimator
import android.graphics.Paint
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.RegFeeUserListBean
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.databinding.FgtRegisterFeeBinding
import com.fenletia.pillowlove.ui.ShowVipUpgrade
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.setStopFastClickListener
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.ktx.setBackgroundBlurPercent
import per.goweii.anylayer.ktx.setBackgroundBlurRadius
import per.goweii.anylayer.ktx.setBackgroundBlurScale
import solbevel.solution.event.LiveDataBus
import kotlin.random.Random

class FgtRegFee : BaseBindingFragment<FgtRegisterFeeBinding>() {
    /**
     * Drives the endless horizontal scroll of the user list; it is created in renderRv and
     * cancelled in onDestroyView.
     */
    private var valueAnimator: ValueAnimator? = null


    /**
     * Starting counts for the displayed user totals; showNum adds to them on each tick, so they
     * only grow while the fragment lives.
     */
    private var womanNum=372691
    private var manNum=472691

    companion object {
        /**
         * LiveDataBus key; only a true value posted under it triggers the payment check.
         */
        const val EVENT_PAY_REG_FEE = "event_pay_reg_fee"
    }

    override fun lazyInit() {
        super.lazyInit()
        binding.ivClose.addStatusBarTopPadding()
        binding.rvUserList.addStatusBarTopPadding()
        binding.ivClose.setStopFastClickListener {
            // The right button gives up the fee offer, as a payment clears it, and goes straight to
            // completing the profile.
            PopUtil.createOneLineTwoButtonDialog(
                requireContext(), "进入app后认证会员将恢复原价98元，确定放弃首次注册特惠吗?",
                rightClick = fun() {
                    CommonInfo.loginInfo?.updateRegFee(false, true)
                    start(FgtCompleteInfo())
                }
            ).show()
        }

        binding.tvPay.setStopFastClickListener {
            ShowVipUpgrade.showRegFeePayDlg(requireActivity(), null)
        }
        binding.tvViewVipPrivilege.setStopFastClickListener {
            showWhyFee()
        }
        binding.tvHelp.setStopFastClickListener {
            start(FgtHelpAndFeedback.newInstance(true))
        }
        // needHeader = false sends the request without the usual header, and only the data part of
        // the response is parsed into RegFeeUserListBean.
        http {
            method = "get"
            url = "v1/thresholdUsers"
            needHeader = false
            onSuccessJustDataPart {
                val bean = netGson.fromJson(it, RegFeeUserListBean::class.java)
                renderRv(bean)
            }
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so isPay
        // never runs against a dead binding.
        LiveDataBus.with<Boolean>(EVENT_PAY_REG_FEE)
            .observe(viewLifecycleOwner, Observer {
                if (it) {
                    isPay()
                }
            })


        binding.tvLocation.text = "为您找到"
        binding.tvNowPrice.text = "28"
        binding.tvOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvOldPrice.text = "原价￥299"


        showNum()
    }

    private fun showNum() {
        // nextInt's upper bound is exclusive, so each tick adds 10 to 99 women and 20 to 199 men.
        womanNum+=Random(2).nextInt(10,100)
        manNum+=Random(2).nextInt(20,200)
        binding.tvWomanNumber.text ="有"+womanNum+ "位优质女用户"
        binding.tvJoinManNumber.text ="已有"+manNum+ "名精英男士加入"



        // Reschedules itself every two seconds, forming a loop that lasts as long as the
        // fragment's lifecycleScope.
        lifecycleScope.launch {
            delay(2000L)
            showNum()
        }
    }

    private fun isPay() {
        http {
            url = "v1/isPayThreshold"
            // The flag is updated with the same arguments used when the offer is given up, so both
            // paths leave the same state.
            onSuccess {
                start(FgtCompleteInfo())
                CommonInfo.loginInfo?.updateRegFee(false, true)
            }

            onFail { code, msg ->
                Toast.makeText(requireActivity(),msg,Toast.LENGTH_SHORT).show()
            }
        }
    }

    override val layoutId: Int get() = R.layout.fgt_register_fee


    internal fun renderRv(data: RegFeeUserListBean) {
        // Returning true consumes every touch, so only the animator moves the list.
        binding.rvUserList.setOnTouchListener { v, event ->
            // 禁止手动滑动
            return@setOnTouchListener true
        }
        binding.rvUserList.adapter = RegisterWomanAdapter(data, true)
        // The animated value from 0 to 200 is never read; the animator only serves as a per-frame
        // tick. Each frame scrolls 2 px right, even while REVERSE plays the value backwards.
        valueAnimator = ValueAnimator.ofInt(200)
        valueAnimator?.duration = 60 * 1000L
        valueAnimator?.repeatMode = ValueAnimator.REVERSE
        valueAnimator?.repeatCount = ValueAnimator.INFINITE
        valueAnimator?.addUpdateListener {
            binding.rvUserList.scrollBy(2, 0)
        }
        valueAnimator?.start()
    }


    /**
     * The animator is cancelled before the view goes, otherwise its listener would keep calling
     * scrollBy on a destroyed binding.
     */
    override fun onDestroyView() {
        valueAnimator?.cancel()
        valueAnimator = null
        super.onDestroyView()
    }

    /**
     * Full-screen dialog over a blurred background; its submit button only dismisses it.
     */
    private fun showViewVipPrivilegeLayer() {
        AnyLayer.dialog()
            .contentView(R.layout.layout_view_vip_privilege)
            .setBackgroundBlurRadius(80f)
            .setBackgroundBlurPercent(0.9f)
            .setBackgroundBlurScale(9f)
            .bindData { layer ->
                layer.child.findViewById<TextView>(R.id.tv_submit).setStopFastClickListener {
                    layer.dismiss()
                }
            }
            .show()
    }

    /**
     * Bottom sheet explaining the fee, which a tap outside closes.
     */
    private fun showWhyFee() {
        AnyLayer.dialog()
            .contentView(R.layout.layout_reg_fee_why_pay)
            .backgroundColorRes(R.color.transBlack)
            .gravity(Gravity.BOTTOM)
            .cancelableOnTouchOutside(true)
            .bindData { layer ->
                layer.child.apply {
                    // Pads the sheet by the navigation bar height so its content stays above the
                    // system bar.
                    UltimateBarX.addNavigationBarBottomPadding(this)
                }


                layer.getView<TextView>(R.id.tv_known)?.onClick {
                    layer.dismiss()
                }

            }
            .show()


    }
}

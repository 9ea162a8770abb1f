/*
 * Shows a two-tab screen in which a ViewPager2 pages between two list fragments, and two text
 * labels act as the tabs. Swiping and tapping a label both set tabIndex and then call renderTab,
 * which shows the indicator under the selected tab and enlarges and darkens its label.
 */
package com.fenletia.pillowlove.ui.me

import android.graphics.Color
import android.util.TypedValue.COMPLEX_UNIT_SP
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.databinding.FgtGiftListBinding
import com.fenletia.pillowlove.databinding.FgtGiftListItemBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.show
import org.jetbrains.anko.sdk27.coroutines.onClick
import androidx.viewpager2.widget.ViewPager2
import solbevel.solution.adapter.WFragmentStateAdapter
import solbevel.solution.fragmentation_kt.SupportActivity

class FgtGift : BaseBindingFragment<FgtGiftListBinding>() {

    override fun lazyInit() {
        super.lazyInit()
        binding.vToolbar.addStatusBarTopPadding()
        binding.ivReturn.onClick {
            atySupportBack()
        }
        binding.vp.run {
            this.setAnimation(null)
            // The adapter gets a mutable copy of fgtArray, so page positions 0 and 1 match the
            // tabIndex values used below.
            adapter = WFragmentStateAdapter(requireActivity() as SupportActivity, fgtArray.toMutableList())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabIndex = position
                    renderTab()
                }
            })
            setCurrentItem(0, false)
        }
        // Setting tabIndex before jumping keeps the state correct, and if onPageSelected also
        // fires it only renders the same tab again.
        binding.tvGift.onClick {
            tabIndex = 0
            binding.vp.setCurrentItem(0, false)
            renderTab()
        }
        binding.tvSend.onClick {
            tabIndex = 1
            binding.vp.setCurrentItem(1, false)
            renderTab()
        }
        // Draws the starting state directly, whatever the pager reports.
        renderTab()
    }

    /**
     * Built once, on first access.
     */
    private val fgtArray: Array<BaseBindingFragment<FgtGiftListItemBinding>> by lazy {
        return@lazy arrayOf<BaseBindingFragment<FgtGiftListItemBinding>>(
            FgtGiftForMe(),
            FgtGiftFromMe()
        )
    }

    override val layoutId: Int
        get() = R.layout.fgt_gift_list

    override val autoSetBackgroundColor: Boolean
        get() = true

    /**
     * Only 0 or 1 is ever assigned here.
     */
    private var tabIndex = 0

    /**
     * For example, with tabIndex 1, vSend is shown, tvSend turns black at 19sp and tvGift turns
     * grey at 14sp.
     */
    private fun renderTab() {
        binding.vGift show (tabIndex == 0)
        binding.vSend show (tabIndex == 1)

        binding.tvGift.run {
            text = "礼物墙"
            setTextColor(if (tabIndex == 0) Color.BLACK else Color.parseColor("#7B7B7B"))
            setTextSize(COMPLEX_UNIT_SP, if (tabIndex == 0) 19f else 14f)
        }
        binding.tvSend.run {
            text = "赠送墙"
            setTextColor(if (tabIndex == 1) Color.BLACK else Color.parseColor("#7B7B7B"))
            setTextSize(COMPLEX_UNIT_SP, if (tabIndex == 1) 19f else 14f)
        }
    }
}

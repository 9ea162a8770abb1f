/*
 * Shows three list fragments in a ViewPager2 and switches between them with three text tabs
 * instead of swiping. The tabIndex field holds the selected position. Clicking a tab or selecting
 * a page sets tabIndex and calls renderTab. renderTab shows the matching indicator view, styles
 * every tab label and moves the pager to that position.
 */
package com.fenletia.pillowlove.ui.me

import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.databinding.FgtLikeListBinding
import com.fenletia.pillowlove.databinding.FgtLikeListItemBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.show
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.adapter.WFragmentStateAdapter
import solbevel.solution.fragmentation_kt.SupportActivity

class FgtLike : BaseBindingFragment<FgtLikeListBinding>() {

    /**
     * The array order fixes the tab positions: index 0 is FgtLikeMeList, 1 is FgtPairList and 2 is
     * FgtLikeList.
     */
    private val fgts by lazy {
        arrayOf<BaseBindingFragment<FgtLikeListItemBinding>>(
            FgtLikeMeList(),
            FgtPairList(),
            FgtLikeList()
        )
    }
    /**
     * Stays in the range 0 to 2, matching the fgts positions; it starts at 0.
     */
    private var tabIndex = 0
    override val layoutId get() = R.layout.fgt_like_list
    override val autoSetBackgroundColor get() = true

    override fun lazyInit() {
        super.lazyInit()

        //状态栏内容扩展到顶栏
        addStatusBarTopPadding(binding.vToolbar)
        binding.ivReturn.onClick {
            pop()
        }


        binding.vp.apply {
            // With swiping turned off, the page only changes through setCurrentItem from the tab
            // clicks in renderTab.
            isUserInputEnabled = false
            animation = null

            adapter = WFragmentStateAdapter(
                requireActivity() as SupportActivity,
                fgts.toMutableList()
            )

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    tabIndex = position
                    renderTab()
                }
            })
            setCurrentItem(0, false)
        }


    }

    /**
     * For example, when tabIndex is 1, only vPair is shown and tvPair turns black at 19f while the
     * other labels are gray at 14f.
     */
    private fun renderTab() {

        // 内容
        binding.vLikeMe.show(tabIndex == 0)
        binding.vPair.show(tabIndex == 1)
        binding.vLike.show(tabIndex == 2)

        // 喜欢我的
        binding.tvLikeMe.apply {
            text = "喜欢我的"
            setTextColor(if (tabIndex == 0) Color.BLACK else Color.parseColor("#7B7B7B"))
            textSize = if (tabIndex == 0) 19f else 14f

            // The click handlers are set again on every render, and each one only sets its fixed
            // index before rendering.
            onClick {
                tabIndex = 0
                renderTab()
            }
        }
        // 匹配成功
        binding.tvPair.apply {
            text = "匹配成功"
            setTextColor(if (tabIndex == 1) Color.BLACK else Color.parseColor("#7B7B7B"))
            textSize = if (tabIndex == 1) 19f else 14f
            onClick {
                tabIndex = 1
                renderTab()
            }
        }
        // 我喜欢的
        binding.tvLike.apply {
            text = "我喜欢的"
            setTextColor(if (tabIndex == 2) Color.BLACK else Color.parseColor("#7B7B7B"))
            textSize = if (tabIndex == 2) 19f else 14f
            onClick {
                tabIndex = 2
                renderTab()
            }
        }
        // Runs last, after the labels are styled, so the pager jumps to the chosen page without
        // animation.
        binding.vp.setCurrentItem(tabIndex, false)
    }
}

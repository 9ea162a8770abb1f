/*
 * Shows a description screen inside the base toolbar with showLeft turned off, and its next button
 * calls startWithPop with FgtRegInfoPick.
 */
package com.fenletia.pillowlove.ui.register

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.databinding.FgtMatchDesBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.setStopFastClickListener

class FgtMatchDes : BaseBindingFragment<FgtMatchDesBinding>() {
    override val layoutId: Int get() {
        return R.layout.fgt_match_des
    }

    override val showLeft: Boolean get() {
        return false
    }

    override val includeToolBar: Boolean get() {
        return true
    }

    override fun lazyInit() {
        super.lazyInit()


        binding.tvNext.apply {
            setStopFastClickListener {
                // A new FgtRegInfoPick is created on each tap, so each one starts with fresh
                // state.
                startWithPop(FgtRegInfoPick())
            }
        }
    }
}

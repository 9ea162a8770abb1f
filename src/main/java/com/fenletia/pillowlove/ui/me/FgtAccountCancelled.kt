/*
 * Shows a confirmation screen for closing the account: a filled button backs out, and an outlined
 * button sends the cancellation request, then shows the server's message and logs the user out on
 * success.
 */
package com.fenletia.pillowlove.ui.me

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.databinding.FgtAccountCancelledBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.roundStrokeShape

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast

/*
 *  功能描述：注销账户
 */
class FgtAccountCancelled : BaseBindingFragment<FgtAccountCancelledBinding>() {
    override val layoutId get() = R.layout.fgt_account_cancelled
    override val blackToolBar get() = true
    override val autoSetBackgroundColor get() = true
    override val showLeft get() = true
    override val titleStr get() = "注销账号"

    override fun lazyInit() {
        super.lazyInit()
        binding.tvCancel.apply {
            text = "我再想想"
            background = roundShape(colorStr = "#783CF9")
            // Backing out only pops this fragment off the stack; no request is sent.
            onClick { pop() }
        }
        binding.tvSubmit.apply {
            text = "立即注销"
            background = roundStrokeShape(strokeColorStr = "#783CF9", strokeWidth = 1f)
            onClick {
                // The request is built and sent on every tap, so repeated taps send it again.
                http {
                    url = "v1/cancellation"
                    onSuccessWithMsg { res, msg ->
                        requireActivity().toast(msg)
                        // Logout runs only in the success callback, after the server's message is
                        // toasted.
                        CommonInfo.logout()
                    }
                }
            }
        }
    }
}

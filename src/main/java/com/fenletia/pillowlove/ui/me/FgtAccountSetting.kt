/*
 * Shows the account settings screen, where the phone label follows the shared user-info live data
 * and the cancellation entry opens FgtAccountCancelled.
 */
package com.fenletia.pillowlove.ui.me

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.UserInfoBean
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtAccountSettingBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment

import org.jetbrains.anko.sdk27.coroutines.onClick

/*
 *  功能描述：账户设置
 */
class FgtAccountSetting : BaseBindingFragment<FgtAccountSettingBinding>() {
    override val layoutId get() = R.layout.fgt_account_setting
    override val blackToolBar get() = true
    override val autoSetBackgroundColor get() = true
    override val showLeft get() = true
    override val titleStr get() = "账号设置"

    override fun lazyInit() {
        super.lazyInit()
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, and each new user
        // value rewrites the phone text.
        UserInfoLiveData.instance.simpleObserver(viewLifecycleOwner) { u: UserInfoBean ->
            binding.labelPhone.subText = u.phone

        }

        binding.labelCancelled.onClick { start(FgtAccountCancelled()) }

    }
}

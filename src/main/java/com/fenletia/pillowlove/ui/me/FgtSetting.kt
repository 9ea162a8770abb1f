/*
 * Builds a settings screen whose rows open sub-screens, the blacklist, feedback or web pages, and
 * which also clears the cache, logs out and shows a version label. All wiring happens in lazyInit:
 * it subscribes to user info and then sets click handlers on the binding. The cache row's subtitle
 * is read once at setup and read again after each clear.
 */
package com.fenletia.pillowlove.ui.me

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.UserInfoBean
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtSettingBinding
import com.fenletia.pillowlove.ui.AtyWeb
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.register.FgtHelpAndFeedback
import com.fenletia.pillowlove.utils.SupportUtil
import com.fenletia.pillowlove.utils.roundShape
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast
import solbevel.solution.utils.CleanDataUtils

class FgtSetting : BaseBindingFragment<FgtSettingBinding>() {
    override val showLeft: Boolean
        get() = true
    override val titleStr: String
        get() = "设置"
    override val autoSetBackgroundColor: Boolean
        get() = true
    override val blackToolBar: Boolean
        get() = true

    override val layoutId: Int
        get() = R.layout.fgt_setting

    override fun lazyInit() {
        super.lazyInit()
        // The observer is tied to viewLifecycleOwner rather than the fragment, so updates stop
        // once the view is destroyed and render never runs against a dead binding.
        UserInfoLiveData.instance.simpleObserver(viewLifecycleOwner) { userInfoBean -> render(userInfoBean) }
        with(binding) {
            labelAccount.onClick {
                start(FgtAccountSetting())
            }
            labelPush.onClick {
                start(FgtPushSetting())
            }
            labelFeedback.onClick {
                start(FgtHelpAndFeedback.newInstance(isFeedBack=true))
            }
            labelBlacklist.onClick {
                start(FgtBlacklist())
            }
            labelPrivacyPolicy.onClick {
                AtyWeb.start("隐私政策", "http://app.example/web/privacy.html")
            }
            labelUserAgreement.onClick {
                AtyWeb.start("用户协议", "http://app.example/web/user.html")
            }

            labelCache.setSubText(CleanDataUtils.getTotalCacheSize(requireContext()))
            labelCache.onClick {
                CleanDataUtils.clearAllCache(requireContext())
                // The size is read again right after clearing, so the subtitle shows the new size
                // instead of the value from setup.
                labelCache.setSubText(CleanDataUtils.getTotalCacheSize(requireContext()))
                requireActivity().toast("清除缓存成功")
            }

            tvLogout.apply {
                background = roundShape(colorStr = "#783CF9")
                onClick {
                    requireActivity().toast("退出登录")
                    CommonInfo.logout()
                }
            }

            // The channel must have at least two characters, since substring(0, 2) throws
            // otherwise. For example, a channel "abc" gives the suffix "-ab".
            tvVersion.text = "当前版本:1.0.1(101-false)-${SupportUtil.getChannel().substring(0, 2)}"
        }
    }

    private fun render(userInfoBean: UserInfoBean) {
    }
}

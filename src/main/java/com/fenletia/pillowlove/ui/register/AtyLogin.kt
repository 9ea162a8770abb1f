/*
 * Chooses the first screen of the login and registration flow from the shared login state, and
 * shows it when the activity starts. The choice sits in the companion object, so it can be called
 * without an activity instance.
 */
package com.fenletia.pillowlove.ui.register

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.LoginBean
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.ui.FgtMain
import com.fenletia.pillowlove.ui.base.BaseActivity
import solbevel.solution.fragmentation_kt.SupportFragment

class AtyLogin : BaseActivity() {

    companion object{
        /**
         * The checks run in order and the first match wins. A blank appKey goes to phone login
         * before any profile field is read. A user with gender 1 and showRegFee true gets
         * FgtRegFee even if want_relationship is 0.
         */
        fun dealLoginLogic():SupportFragment {
            return when {
                CommonInfo.appKey.isBlank() -> {
                    FgtPhoneLogin()
                }
                CommonInfo.loginInfo?.gender == 0 -> {
                    //性别判断
                    FgtGenderPick()
                }
                CommonInfo.loginInfo?.gender == 1 && CommonInfo.loginInfo?.showRegFee == true -> {
                    FgtRegFee()
                }
                CommonInfo.loginInfo?.gender == 1 && CommonInfo.loginInfo?.want_relationship == 0 -> {
                    FgtManChoose.newInstance()
                }
                // If loginInfo is null while appKey is set, every earlier check is false and this
                // one is true, so FgtCompleteInfo is shown.
                CommonInfo.loginInfo?.birthday.isNullOrBlank() -> {
                    FgtCompleteInfo()
                }
                CommonInfo.loginInfo?.height == 0 -> {
                    FgtMatchDes()
                }
                else -> {
                    FgtMain()
                }
            }
        }
    }

    override val contentViewID: Int get() = R.layout.aty_container

    override fun init() {
        super.init()
        // The chosen fragment becomes the root inside fgt_container of aty_container.
        loadRootFragment(R.id.fgt_container, dealLoginLogic())
    }

}

/*
 * Decides where launch leads: if AtyLogin.dealLoginLogic yields an FgtMain it opens the main
 * screen, otherwise the login activity, and then it finishes the splash.
 */
package com.fenletia.pillowlove.ui

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.ui.base.BaseActivity
import com.fenletia.pillowlove.ui.register.AtyLogin
import org.jetbrains.anko.startActivity

/**
 * 启动页: 已完成注册的登录直接进入主页, 否则进入登录/注册流程
 */
class AtySplashWithLogic : BaseActivity() {
    override val contentViewID: Int get() = R.layout.aty_splash

    override fun init() {
        super.init()
        if (AtyLogin.dealLoginLogic() is FgtMain) {
            AtyMain.start(this)
        } else {
            startActivity<AtyLogin>()
        }
        finish()
    }
}

/*
 * String constants shared across the app, each holding literal key text.
 */
package com.fenletia.pillowlove.data

object Const {


    const val isShowUmTip = "SplashActivity-isShowUmTip"

    const val IS_NEW_REGISTER = "is_new_register"


}

/*
 * Sets up the daily login request: it targets v1/dailyLogin, turns off IS_SHOW_MSG and hands
 * success replies to DailyLoginReply.
 */
package com.fenletia.pillowlove.ui

import solbevel.solution.dsl.net.RequestWrapper

object DailyLoginRequest : (RequestWrapper) -> Unit {
    override fun invoke(request: RequestWrapper) {
        request.url = "v1/dailyLogin"
        request.IS_SHOW_MSG = false
        request.onSuccess(DailyLoginReply)
    }
}

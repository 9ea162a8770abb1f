/*
 * Applies fetched user info. It stores the user ID and refreshes the chat list. For users with sex
 * 1, it either shows a one-time welcome coin dialog after a new registration or requests the daily
 * login reward.
 */
package com.fenletia.pillowlove.ui

import com.blankj.utilcode.util.TimeUtils
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.bean.UserInfoBean
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.liveData.ChatListLiveData
import com.fenletia.pillowlove.utils.PopUtil

object InitDataUserInfo : (UserInfoBean) -> Unit {
    override fun invoke(userInfo: UserInfoBean) {
        // The UID must be set here first, because the daily-login key read below is built from it.
        CommonInfo.UID = userInfo.id.toString()
        ChatListLiveData.refreshAll()

        if (userInfo.sex == 1 && KApplication.sp.getBoolean("is_new_register", false)) {
            // The flag is cleared before the dialog, so the welcome is shown only once. On that
            // run the daily reward is not requested.
            KApplication.sp.edit().putBoolean("is_new_register", false).apply()
            PopUtil.showCoinDlg("欢迎加入", "10", "开始愉快玩耍吧")
        } else {
            // 每日登录奖励
            val dailyLogin = KApplication.sp.getLong("v1/dailyLogin" + CommonInfo.UID, 0)
            // With no stored time the value is 0, which is not today, so the request is sent.
            if (userInfo.sex == 1 && !TimeUtils.isToday(dailyLogin)) {
                http(DailyLoginRequest)
            }
        }
    }
}

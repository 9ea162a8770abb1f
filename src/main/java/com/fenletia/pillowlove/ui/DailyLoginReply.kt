/*
 * Handles the daily login reward reply. It reads the amount from the JSON data field and shows it
 * in a coin dialog. It then stores the current time under a per-user key, which InitDataUserInfo
 * checks so the request is skipped for the rest of the day.
 */
package com.fenletia.pillowlove.ui

import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.utils.PopUtil
import org.json.JSONObject
import solbevel.solution.ext.moneyTrans

object DailyLoginReply : (String) -> Unit {
    override fun invoke(replyString: String) {
        val money = JSONObject(replyString).optDouble("data", 0.0)
        // A missing, zero or negative amount shows "2" instead of the formatted value.
        val showMoney = if (money > 0) moneyTrans(money) else "2"
        PopUtil.showCoinDlg("每日登录", showMoney, "记得明天再来哦")
        KApplication.sp.edit()
            .putLong("v1/dailyLogin" + CommonInfo.UID, System.currentTimeMillis()).apply()
    }
}

/*
 * Holds a user profile read from JSON through Gson, whose SerializedName keys map snake_case
 * fields, with a nested UserData that carries notification flags, coin and profit balances and
 * match preferences. Getters turn the raw numbers and strings into display text and flags. Coin
 * and profit totals are summed and then formatted with moneyTrans. The match getters all go
 * through getShowCity, so its fallback shapes their results too.
 */
package com.fenletia.pillowlove.bean

import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.data.CommonInfo
import solbevel.solution.ext.getNick
import solbevel.solution.ext.moneyTrans

data class UserInfoBean(
    val age: Int = 0,
    val album: List<Any> = listOf(),
    val birthday: String = "",
    @SerializedName("friends_intention") var friendsIntention: Int = 0,
    @SerializedName("appointment_intention") var appointmentIntention: Int = 0,
    val height: Int = 0,
    val id: Int = 0,
    val image: String = "",
    val imageStatus: Int = 0,
    val income: Int = 0,
    val isAuth: Int = 0,
    /**
     * 是否付款过
     */
    val isPayThresholdOrder: Int = 0,
    @SerializedName("marital_status") val maritalStatus: Int = 0,
    var nick: String = "",
    val nickStatus: Int = 0,
    val occupation: Int = 0,
    val phone: String = "",
    val sex: Int = 0,
    val shape: Int = 0,
    val signStatus: Int = 0,
    val story: String = "",
    val storyStatus: Int = 0,
    val userData: UserData = UserData(),
    val vip: String = ""
) {

    fun getCity(): String {
        return userData.city
    }

    /**
     * 是否实名认证
     */
    val isAuthenticated: Boolean get() = isAuth > 0


    fun getShowCity(): String {
        // A blank city and the value "0" are both treated as no city chosen, so either one shows
        // 全国; for example showCity "0" gives "全国".
        if (userData.showCity.isBlank() || userData.showCity == "0") {
            return "全国"
        }
        return userData.showCity
    }

    /**
     * This is false only when all three checks hold: the city is nationwide, the intention text is
     * 不限, and the age range covers 22. For example, 全国, 不限 and ages 18-30 give false, while a
     * maximum age of 21 gives true.
     */
    val isShowPairChangeMatch: Boolean get() {
        val isAll = getShowCity() == "全国"
        val isNotLimit = CommonInfo.getFriendStr(appointmentIntention) == "不限"

        // The minimum age must also be non-negative, so an unset maximum of 0 never counts as
        // covering 22.
        val ageRangeIncludes22 = userData.showMaxAge >= 22 && userData.showMinAge >= 0 && 22 >= userData.showMinAge
        if (isAll && isNotLimit && ageRangeIncludes22) {
            return false
        }
        return true
    }

    /**
     * This joins the same fields into one line, such as "全国，年龄18-30，意向" followed by the intention
     * text.
     */
    fun getPairMatchDes(): String {
        return "${getShowCity()}，年龄${userData.showMinAge}-${userData.showMaxAge}，意向${
            CommonInfo.getFriendStr(
                appointmentIntention
            )
        }"
    }

    val coinAmount: Double get() {
        // Purchased and given coins are added together, so 10.0 + 2.5 gives 12.5, which
        // pillowAmountNice then formats.
        return userData.pillowAmountByBuy + userData.pillowGive
    }

    val pillowAmountNice: String get() = coinAmount.moneyTrans()

    /**
     * 分润
     */
    fun getPillowAmountGive() =
        (userData.profitAmount + userData.profitGive).moneyTrans()

    fun getNickWithReviewStatus(): String {
        // Any nickStatus other than 1 passes the nick through getNick and adds the (待审) marker.
        return if (nickStatus == 1) nick else "${nick.getNick()}(待审)"
    }

    val isDiamondVip: Boolean get() = CommonInfo.getVipIsHasTime(vip)

    /**
     * This depends only on the payment flag. isDiamondVip is separate and comes from CommonInfo
     * checking the vip string.
     */
    val isVip get() = isPayThresholdOrder > 0

    /**
     * 名称是否可以更改
     */
    fun canEditNick() = isDiamondVip

    data class UserData(
        @SerializedName("like_notice") val likeNotice: Int = 0,
        @SerializedName("match_notice") val matchNotice: Int = 0,
        @SerializedName("message_notice") val messageNotice: Int = 0,
        @SerializedName("pillow_amount") val pillowAmountByBuy: Double = 0.0,//购买获得枕头币
        @SerializedName("pillow_give") val pillowGive: Double = 0.0,//赠送获得枕头币
        @SerializedName("profit_amount") val profitAmount: Double = 0.0,//购买获得分润
        @SerializedName("profit_give") val profitGive: Double = 0.0,// 赠送获得分润
        @SerializedName("show_city") val showCity: String = "",
        @SerializedName("show_close_friend") var showCloseFriend: Int = 0,
        @SerializedName("show_max_age") val showMaxAge: Int = 0,
        @SerializedName("show_min_age") val showMinAge: Int = 0,
        val sign: String = "",
        @SerializedName("visitor_notice") val visitorNotice: Int = 0,
        val city: String = ""
    )
}

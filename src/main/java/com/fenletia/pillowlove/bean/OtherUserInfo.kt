/*
 * Holds another user's profile as parsed from JSON by Gson, with @SerializedName mapping the
 * snake_case keys onto these properties. Most profile attributes are integer codes, turned into
 * display text or images by CommonInfo lookups. The nested classes model album items, close
 * friends, gifts, tags and the city/sign block.
 */
package com.fenletia.pillowlove.bean

import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo

data class OtherUserInfo(
    var album: List<Album> = listOf(),
    var birthday: String = "",
    var closeFriends: List<CloseFriend> = listOf(),
    var isBlack: Int = 0,
    @SerializedName("friends_intention")
    var friendsIntention: Int = 0,
    var gift: List<Gift> = listOf(),
    var id: Int = 0,
    var image: String = "",
    var height: Int = 0,
    var age: Int = 0,
    var income: Int = 0,
    var isAuth: Int = 0,
    var isPayThresholdOrder: Int = 0,
    @SerializedName("marital_status")
    var maritalStatus: Int = 0,
    var nick: String = "",
    var occupation: Int = 0,
    var sex: Int = 0,
    var shape: Int = 0,
    var story: String = "",
    var tags: List<Tag> = listOf(),
    var userData: UserData = UserData(),
    var sign: String = "",
    var vip: String = "",
    var isCalcLeftNum: Boolean = false,
) {

    /**
     * The VIP badge shows when CommonInfo reports remaining VIP time, or for a sex 1 user with a
     * positive isPayThresholdOrder.
     */
    fun showVip() = CommonInfo.getVipIsHasTime(vip) || (isPayThresholdOrder > 0 && sex == 1)

    /**
     * Diamond icon only when VIP time remains, so a badge shown through the threshold-order case
     * gets the plain icon.
     */
    fun getVipRes() = if (CommonInfo.getVipIsHasTime(vip)) R.drawable.icon_diamond_vip else R.drawable.icon_vip

    /**
     * Marital status text, then the intention phrase only when friendsIntention is nonzero;
     * friendStr is computed either way.
     */
    val infoDes get() = StringBuilder().apply {
        val friendStr = CommonInfo.getFriendStr(friendsIntention)
        append(CommonInfo.getMarryStatusStr(maritalStatus))
        append(if (friendsIntention == 0) "" else "，想找个人$friendStr")
    }.toString()

    // Joins city, height, shape and income with " | ", skipping unset values
    val baseInfo get() = buildString {
        if (userData.city.isNotBlank()) append("生活在${userData.city}")
        if (height != 0) {
            // isNotBlank checks the text built so far, so no separator leads when the city is
            // blank.
            if (isNotBlank()) append(" | ")
            append(height.toString() + "cm ")
        }
        if (shape != 0) {
            if (isNotBlank()) append(" | ")
            append(CommonInfo.getShapeStr(shape))
        }
        if (income != 0) {
            if (isNotBlank()) append(" | ")
            append("年收入${CommonInfo.getIncomeStr(income)}")
        }
    }

    /**
     * Any positive code counts as true; zero and negatives count as false.
     */
    fun isInBlackList() = isBlack > 0
    fun isAuthenticated() = isAuth > 0

    data class Album(
        val id: Int = 0,
        val path: String = "",
        val type: Int = 0
    )

    data class CloseFriend(
        val id: Int = 0,
        val image: String = ""
    )

    data class Gift(
        @SerializedName("gift_id")
        var giftId: Int = 0,
        var name: String = "",
        var num: Int = 0,
        var path: String = "",
        @SerializedName("show_path")
        var showPath: String = ""
    )

    data class Tag(
        val tag: String = "",
        val num: Int = 0
    )

    data class UserData(
        var city: String = "",
        var sign: String = ""
    )
}

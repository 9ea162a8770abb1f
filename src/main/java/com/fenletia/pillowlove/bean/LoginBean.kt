/*
 * Holds the login type and the user's registration profile, and reports logged-in state from type.
 * The nested profile is mutable. Each update method sets one group of its fields and then passes
 * the whole object to CommonInfo.setLoginInfo. Assigning a var field directly skips that call.
 */
package com.fenletia.pillowlove.bean

import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.data.CommonInfo

/**
 * 登录所需要的数据类
 */
data class LoginBean(
    val type: Int = 0,
    val sex: Int = 0,
    val appKey: String = "",
    val userData: LoginUserInfo = LoginUserInfo()
) {
    /**
     * Every profile field is a var with a default, so an empty profile can be built and filled
     * step by step. Gson reads and writes gender under the JSON key sex.
     */
    data class LoginUserInfo(
        var regPhone: String = "",
        @SerializedName("sex") var gender: Int = 0,
        var status: Int = 4,
        var image: String = "",
        var nick: String = "",
        var birthday: String = "",
        var occupation: Int = 1,
        var height: Int = 0,
        var shape: Int = 1,
        var income: Int = 1,
        var marital_status: Int = 1,
        var friends_intention: Int = 1,
        var stroy: String = "",
        var want_type: Int = 0,
        var want_occupation: Int = 0,
        var want_relationship: Int = 0,
        var thresholdOrder: Int = 0,
        var showRegFee: Boolean = false,
        var closeBtnWhenRegFee: Boolean = false
    ) {
        fun updateRegFee(showRegFee: Boolean, closeBtnWhenRegFee: Boolean) {
            this.showRegFee = showRegFee
            this.closeBtnWhenRegFee = closeBtnWhenRegFee
            // The fields are assigned before setLoginInfo is called, so the object it receives
            // already holds the new values. Every update method below keeps this order.
            CommonInfo.setLoginInfo(this)
        }

        fun updateGender(gender: Int) {
            this.gender = gender
            CommonInfo.setLoginInfo(this)
        }

        fun updateManWantTypes(wantType: Int, wantOccupation: Int, wantRelationship: Int) {
            this.want_type = wantType
            this.want_occupation = wantOccupation
            this.want_relationship = wantRelationship
            CommonInfo.setLoginInfo(this)
        }

        fun updateCompleteInfo(
            image: String,
            nick: String,
            birthDay: String,
            occupation: Int
        ) {
            this.image = image
            this.nick = nick
            this.birthday = birthDay
            this.occupation = occupation
            CommonInfo.setLoginInfo(this)
        }

        fun updateMatchInfo(
            height: Int,
            shape: Int,
            income: Int,
            maritalStatus: Int,
            friendsIntention: Int
        ) {
            this.height = height
            this.shape = shape
            this.income = income
            this.marital_status = maritalStatus
            this.friends_intention = friendsIntention
            CommonInfo.setLoginInfo(this)
        }

        /**
         * The path argument is stored in stroy, which Gson serializes under that same name because
         * it has no SerializedName.
         */
        fun updateStory(path: String) {
            this.stroy = path
            CommonInfo.setLoginInfo(this)
        }
    }

    // type 为 2 时表示已登录
    fun isLogin() = type == 2
}

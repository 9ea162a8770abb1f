/*
 * An ArrayList of user items whose age, height, image and nick default to zero or empty.
 */
package com.fenletia.pillowlove.bean

class RegFeeUserListBean : ArrayList<RegFeeUserListBean.RegFeeUserListBeanItem>() {
    data class RegFeeUserListBeanItem(
        var age: Int = 0,
        var height: Int = 0,
        var image: String = "",
        var nick: String = ""
    )
}

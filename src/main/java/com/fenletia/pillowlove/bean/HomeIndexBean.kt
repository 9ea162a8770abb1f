/*
 * Holds a count num and a list of OtherUserInfo, defaulting to zero and empty.
 */
package com.fenletia.pillowlove.bean

data class HomeIndexBean(
    var num: Int = 0,
    var list: List<OtherUserInfo> = emptyList()
)

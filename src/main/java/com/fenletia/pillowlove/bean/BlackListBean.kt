/*
 * Blacklist type: an ArrayList of Yasha-renderable items whose fields Gson maps from JSON.
 */
package com.fenletia.pillowlove.bean

import com.google.gson.annotations.SerializedName
import zlc.season.yasha.YashaItem

class BlackListBean : ArrayList<BlackListBean.BlackListBeanItem>(){
    /**
     * Every field has a default, and bUid reads the JSON key b_uid.
     */
    data class BlackListBeanItem(
        @SerializedName("b_uid")
        var bUid:Int=0,
        var id:Int=0,
        var image:String="",
        var nick:String="",
        var age:Int=0,
        var time:String=""
    ):YashaItem
}

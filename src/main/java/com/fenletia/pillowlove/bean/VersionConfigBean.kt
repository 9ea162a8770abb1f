/*
 * Holds a path and two status codes that the methods read as flags.
 */
package com.fenletia.pillowlove.bean

data class VersionConfigBean(
    val path:String="",
    val thresholdStatus:Int=0,
    val closeThresholdStatus:Int=0
){
    /**
     * Only exactly 1 counts as on; 0, the default, means off.
     */
    fun showRegFee():Boolean{
        return thresholdStatus==1
    }
    fun showCloseBtnWhenRegFee():Boolean{
        return closeThresholdStatus==1
    }
}

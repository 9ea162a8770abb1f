/*
 * Holds the server's JSON envelope of code, data and msg, which Gson fills field by field, and
 * maps the code onto UI states and success checks.
 */
package com.fenletia.pillowlove.data.net

import com.fenletia.pillowlove.annotation.UiStatus
import com.google.gson.annotations.SerializedName

/**
 * 网络请求返回体封装
 */
class BaseResponse<T> {
    /**
     * The JSON "code" goes into errCode; when it is absent, -1 stays, which counts as neither
     * success nor empty.
     */
    @SerializedName(value = "code")
    var errCode = -1

    var data: T? = null

    var msg: String = ""

    /**
     * 成功为6，数据为空为4，其余为3
     */
    val uiStatus: Int
        get() = when (errCode) {
            // Only 0 shows content and only 3 shows empty; every other code, including the
            // synthetic 20, 21, 22 and 500, is a load error.
            ResponseCode.SUCCESS -> UiStatus.CONTENT
            ResponseCode.SUCCESS_EMPTY -> UiStatus.EMPTY
            else -> UiStatus.LOAD_ERROR
        }

    /**
     * 是否成功
     */
    fun getSuccess(haveEmpty: Boolean = false): Boolean {
        // With haveEmpty set, SUCCESS_EMPTY (3) also counts as success.
        return if (haveEmpty) {
            errCode == ResponseCode.SUCCESS || errCode == ResponseCode.SUCCESS_EMPTY
        } else {
            errCode == ResponseCode.SUCCESS
        }
    }

}

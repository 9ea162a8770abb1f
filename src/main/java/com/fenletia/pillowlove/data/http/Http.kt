/*
 * Wraps every network call the app makes and holds the shared JSON helpers. http, fullUrlHttp and
 * uploadFile each create a fresh RequestWrapper and fill in the response field names and success
 * code. They apply the caller's settings, add signed headers through makeHeader, set the final
 * url, and pass the wrapper to BaseHttpUrlConnectionHelper. makeHeader must run after the caller's
 * init block, because the signature reads the method and params set there. All conversion helpers
 * share one lazily created Gson, netGson.
 */
package com.fenletia.pillowlove.data.http

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fenletia.pillowlove.BuildConfig
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.UploadBean
import com.fenletia.pillowlove.data.net.BaseResponse
import com.fenletia.pillowlove.utils.SupportUtil
import java.io.File
import java.net.URLEncoder
import kotlin.text.Charsets
import solbevel.solution.dsl.net.BaseHttpUrlConnectionHelper
import solbevel.solution.dsl.net.RequestWrapper
import solbevel.solution.ext.md5Encode
import solbevel.solution.gson.factory.GsonFactory

/**
 * Success is when the response's "code" field equals this value, for all three request builders
 * below.
 */
private const val successCode = 0

/**
 * Created on first use and shared by every parse and serialize helper in this file.
 */
val netGson: Gson by lazy { GsonFactory.getSingletonGson() }


/**
 * A null receiver is serialized as an empty string, so null gives a JSON string literal and never
 * the text "null".
 */
fun Any?.toGsonStr(): String = netGson.toJson(this ?: "")
/**
 * On the JVM the extension above has the same signature as this function, so the JvmName keeps the
 * two apart and gives Java callers toGsonString(obj).
 */
@JvmName("toGsonString") fun toGsonStr(any: Any?) = any.toGsonStr()

/**
 * Uses the raw class, so generic type arguments are lost; use toNetPoJo for BaseResponse payloads.
 */
inline fun <reified P> String.toPoJo(): P = netGson.fromJson(this, P::class.java)

@Throws(Exception::class)
inline fun <reified T> String.listFromJsonArray() = fromJsonArray(this, T::class.java)

@Throws(Exception::class)
fun <T> fromJsonArray(json: String, clazz: Class<T>): MutableList<T> {
    val list = arrayListOf<T>()
    for (element in JsonParser().parse(json).asJsonArray) {
        list.add(netGson.fromJson(element, clazz))
    }
    return list
}


//上传图片
fun uploadFile(filePath: String,  failed: () -> Unit = {}, afterSuccess: (uploadBean: UploadBean) -> Unit) {
    // When the file is missing, a toast is shown and the function returns before any request is
    // built, so neither callback runs.
    val file = File(filePath)
    if (!file.exists()) {
        Toast.makeText(KApplication.getInstance(), "文件不存在", Toast.LENGTH_SHORT).show()
        return
    }

    val requestWrapper = RequestWrapper()
    // The success callback parses the string it receives into UploadBean.
    requestWrapper.onSuccessJustDataPart {
        afterSuccess(it.toPoJo<UploadBean>())
    }
    requestWrapper.onFail { _, _ ->
        failed()
    }
    // Set to true only for uploads; http and fullUrlHttp set it to false.
    requestWrapper.IS_SHOW_MSG = true

    requestWrapper.RESPONSE_CODE_NAME = "code"
    requestWrapper.RESPONSE_MSG_NAME = "msg"
    requestWrapper.SUCCESS_CODE = successCode

    // The file is registered under the key "file".
    requestWrapper.files["file"] = file

    makeHeader(requestWrapper)
    requestWrapper.url=NetPath.baseUrl + NetPath.fileUpload

    BaseHttpUrlConnectionHelper.baseHttpUrlConnection(requestWrapper)
}


/**
 * The caller's block sets url as a path relative to baseUrl. For example, url = NetPath.login
 * becomes baseUrl + "v1/login". The defaults are set before init so the block can override them.
 */
fun http(init: RequestWrapper.() -> Unit) {
    val requestWrapper = RequestWrapper()
    requestWrapper.IS_SHOW_MSG = false

    requestWrapper.RESPONSE_CODE_NAME  = "code"
    requestWrapper.RESPONSE_MSG_NAME   = "msg"
    requestWrapper.RESPONSE_DATA_NAME  = "data"
    requestWrapper.SUCCESS_CODE     = successCode
    requestWrapper.init()

    if (requestWrapper.isNeedHeader) {
        makeHeader(requestWrapper)
    }

    // Plain concatenation, so the path must not start with "/" and baseUrl must keep its trailing
    // slash.
    requestWrapper.url = NetPath.baseUrl + requestWrapper.url
    BaseHttpUrlConnectionHelper.baseHttpUrlConnection(requestWrapper)
}

/**
 * Same setup as http, but url is used exactly as the caller set it, as needed for absolute
 * addresses such as NetPath.getLocationByIpByAmap.
 */
fun fullUrlHttp(init: RequestWrapper.() -> Unit) {
    val requestWrapper = RequestWrapper()
    requestWrapper.IS_SHOW_MSG = false

    requestWrapper.RESPONSE_CODE_NAME   = "code"
    requestWrapper.RESPONSE_MSG_NAME    = "msg"
    requestWrapper.RESPONSE_DATA_NAME   = "data"
    requestWrapper.SUCCESS_CODE      = successCode
    requestWrapper.init()

    if (requestWrapper.isNeedHeader) {
        makeHeader(requestWrapper)
    }

    BaseHttpUrlConnectionHelper.baseHttpUrlConnection(requestWrapper)
}


private fun makeHeader(requestWrapper: RequestWrapper) {

    val headers = requestWrapper.headers
    // Any headers the caller set in init are wiped here and replaced by the fixed set below.
    headers.clear()

    val appKey = CommonInfo.appKey

    // 如果方法是post 就添加参数
    val appSign = if (requestWrapper.method == "POST") getSignHeader(requestWrapper.params, appKey) else ""

    headers["app-key"] = appKey // 通信key
    headers["app-sign"] = appSign // 签名
    headers["app-id"] = BuildConfig.APPLICATION_ID // app_id
    // For example, "1.2.3" becomes "123".
    headers["app-version"] = BuildConfig.VERSION_NAME.replace(".", "") // 版本 去除.
    headers["app-channel"] = SupportUtil.getChannel() // 渠道
    headers["app-device"] = SupportUtil.getPhoneType() // 设备型号
    headers["app-device-id"] = SupportUtil.getDeviceID() // 设备移动id

    with(BaseHttpUrlConnectionHelper) {
        ("header" netLog (requestWrapper.url + " /n " + requestWrapper.headers.toGsonStr()))
    }
}


/**
 * Joins the params as URL-encoded key=value pairs separated by "&", in the map's iteration order,
 * and MD5s that string. It then returns the MD5 of appKey + "&" + that hash. For example, {a=1,
 * b="x y"} gives "a=1&b=x+y". Empty params still produce a hash of the empty string, and a
 * different iteration order gives a different signature.
 */
fun getSignHeader(params: Map<String, String>, appKey: String): String {
    val sb = StringBuilder("")
    if (!params.isEmpty()) {
        var i = 0
        for ((key, value) in params) {
            sb.append((if (i == 0) "" else "&") + URLEncoder.encode(key, Charsets.UTF_8.name()) + "=" + URLEncoder.encode(value, Charsets.UTF_8.name()))
            i += 1
        }
    }
    val paramsStr = sb.toString()
    val paramsSign = paramsStr.md5Encode()
    return (appKey + "&" + paramsSign).md5Encode()
}

/**
 * The anonymous TypeToken keeps the reified T, so nested generic data is parsed with its real
 * type.
 */
inline fun <reified T> String.toNetPoJo(): BaseResponse<T> = netGson.fromJson<BaseResponse<T>>(this, object : TypeToken<BaseResponse<T>>() {}.type)

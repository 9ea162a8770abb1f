/*
 * Adds app identity and signature headers to each request, then converts an HTTP 500 and thrown
 * failures into 200 responses with JSON bodies. Downstream code therefore always sees a parsable
 * BaseResponse envelope. POST requests are signed through getPostSign over their form fields; any
 * other method sends a fixed default signature. Header values come from CommonInfo and SupportUtil
 * on each call.
 */
package com.fenletia.pillowlove.data.net

import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.getSignHeader
import com.fenletia.pillowlove.utils.SupportUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import solbevel.solution.ext.md5Encode
import java.util.HashMap

class SignHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val appKey = CommonInfo.appKey
        // Non-POST requests keep this default signature.
        var appSignString = "".md5Encode()
        val oldRequest = chain.request()
        //验签
        if (oldRequest.method == "POST") {
            appSignString = getPostSign(oldRequest)
        }

        // addHeader appends, so a request that already carries one of these names ends up with two
        // values for it.
        val newRequest = oldRequest.newBuilder()
            .addHeader("app-key", appKey)
            .addHeader("app-sign", appSignString)
            .addHeader("app-version", "1.0.1")
            .addHeader("app-channel", SupportUtil.getChannel())
            .addHeader("app-id", "com.fenletia.pillowlove")
            .addHeader("app-device", SupportUtil.getPhoneType())
            .addHeader("app-device-id", SupportUtil.getDeviceID())
        val request = newRequest.build()
        // Synthetic responses are built on oldRequest, so their request lacks the signing headers.
        return try {
            val response = chain.proceed(request)
            // A server 500 becomes a 200 whose JSON body has code 500, so it still parses as a
            // BaseResponse. Other codes pass through.
            return if (response.code == 500) {
                Response.Builder().request(oldRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .message("服务器开小差啦")
                    .code(200)
                    .body(
                        "{\"code\": ${ResponseCode.SERVER_ERROR},\"msg\": \"服务器开小差啦\"}".toResponseBody(
                            "application/json".toMediaType()
                        )
                    )
                    .build()
            } else {
                response
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // A message of exactly "Canceled" maps to NET_CANCEL; any other exception maps to
            // NET_ERROR.
            val resultError =
                if ("Canceled" == e.message) "{\"code\": ${ResponseCode.NET_CANCEL},\"msg\": \"\"}"
                else "{\"code\": ${ResponseCode.NET_ERROR},\"msg\": \"网络请求错误\"}"
            Response.Builder().request(oldRequest)
                .protocol(Protocol.HTTP_1_1)
                .message("网络错误")
                .code(200)
                .body(
                    resultError.toResponseBody(
                        "application/json".toMediaType()
                    )
                )
                .build()
        }
    }

    private fun getPostSign(oldRequest: Request): String {
        //验签
        var appSignString: String
        // The map starts empty, so a POST with a non-form body, such as a multipart upload, is
        // signed over no parameters.
        val params: MutableMap<String, String> = HashMap()
        appSignString = getSignHeader(params, CommonInfo.appKey)
        val requestBody = oldRequest.body
        if (requestBody is FormBody) {
            val size = requestBody.size
            // An empty form returns the signature already computed from the empty map.
            if (size == 0) return appSignString
            for (i in 0 until size) {
                // A repeated field name overwrites the earlier value, so only the last value of
                // that name is signed.
                params[requestBody.name(i)] = requestBody.value(i)
            }
            // Re-signs now that the map holds every form field.
            appSignString = getSignHeader(params, CommonInfo.appKey)
        }
        return appSignString
    }
}

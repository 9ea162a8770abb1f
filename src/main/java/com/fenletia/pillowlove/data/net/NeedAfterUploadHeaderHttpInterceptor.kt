/*
 * Works like the account-ban interceptor but reacts to server prompts asking the user to upload an
 * avatar or album first. Non-2xx responses are returned right after proceeding. A match needs only
 * code SUCCESS_EMPTY plus one of the prompt phrases, with no condition on data. The replacement
 * body carries code DEAL_BY_INTERCEPTOR with the fixed ResponseMsg text instead of the server's
 * wording.
 */
package com.fenletia.pillowlove.data.net

import com.fenletia.pillowlove.KApplication
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.BufferedSource

/**
 * 用于检测
 */
class NeedAfterUploadHeaderHttpInterceptor : Interceptor {
    /**
     * Charset used when the Content-Type declares none.
     */
    private val UTF8: Charset = Charset.forName("UTF-8")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //拦截第一次处理
        val request = chain.request()
        // A failure is turned into a 200 JSON response, so it passes the isSuccessful check below
        // and still gets parsed; its codes 20 and 21 never match SUCCESS_EMPTY.
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()

            // Only an exception message of exactly "Canceled" counts as a cancellation.
            val resultError =
                if ("Canceled" == e.message) "{\"code\": ${ResponseCode.NET_CANCEL},\"msg\": \"\"}"
                else "{\"code\": ${ResponseCode.NET_ERROR},\"msg\": \"网络请求错误\"}"
            Response.Builder().request(request)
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
        // isSuccessful means a status in 200..299; errors such as 404 or 500 are returned without
        // touching the body.
        if (!response.isSuccessful) {
            return response
        }
        val responseBody = response.body!!

        // A value of -1 means an unknown length; only an explicit 0 stops parsing.
        val contentLength = responseBody.contentLength()

        if (!response.promisesBody()) {
            return response
        }

        if (bodyEncoded(response.headers)) {
            return response
        }
        val source: BufferedSource = responseBody.source()
        // Buffers the full body without consuming it, so the downstream converter still reads
        // everything.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer
        var charset: Charset = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                // A missing charset parameter falls back to UTF8; an unsupported one returns the
                // response untouched.
                charset = contentType.charset(UTF8)!!
            } catch (e: UnsupportedCharsetException) {
                return response
            }
        }
        if (!isPlaintext(buffer)) {
            return response
        }
        if (contentLength == 0L) {
            return response
        }
        if (response.isSuccessful) {
            // A clone is read so the buffer is not drained for the caller.
            val resultString = buffer.clone().readString(charset)
            // If parsing fails, errCode stays -1 and nothing is rewritten.
            var bean = BaseResponse<Any>()

            try {
                bean = KApplication.gson.fromJson<BaseResponse<Any>>(
                    resultString,
                    BaseResponse::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var msg = bean.msg
            //拦截处理
            if (bean.errCode == ResponseCode.SUCCESS_EMPTY) {
                // Example: {"code":3,"msg":"请先上传头像"} matches, while the same message with code 0
                // does not.
                if (msg.contains("请先上传头像，再评论噢～")
                    || msg.contains("请先上传头像")
                    || msg.contains("请先上传相册，再")
                ) {
                    KApplication.appScope.launch(Dispatchers.Main) {
                    }

                    // The substituted constant contains no quote characters, so inserting it into
                    // the JSON template below keeps the body valid.
                    msg = ResponseMsg.DEAL_BY_INTERCEPTOR
                    // Keeps the status code and message of the real response and replaces only the
                    // body.
                    return Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .message(response.message)
                        .code(response.code)
                        .body(
                            "{\"code\": ${ResponseCode.DEAL_BY_INTERCEPTOR},\"msg\": \"$msg\"}".toResponseBody(
                                "application/json".toMediaType()
                            )
                        )
                        .build()
                }
            }
        }
        return response
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small
     * sample of code points to detect unicode control characters commonly used in binary file
     * signatures.
     */
    private fun isPlaintext(buffer: Buffer): Boolean {
        // At most 64 bytes are copied and at most 16 code points checked. A non-whitespace control
        // character means binary, and a UTF-8 sequence cut off at the 64-byte edge throws
        // EOFException.
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            var i = 0
            while (i < 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }

    }

    /**
     * Returns true if the body has a Content-Encoding other than identity.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        // A missing header or "identity" in any case means the body is not encoded.
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }
}

/*
 * Turns network failures into synthetic JSON responses, and rewrites successful responses whose
 * body reports a cancelled or permanently banned account. intercept first proceeds down the chain.
 * It inspects a body only when one is promised, not content-encoded, looks like plain text and is
 * not declared empty. It then buffers the whole body and parses it with the shared Gson into a
 * BaseResponse. The body is replaced with a DEAL_BY_INTERCEPTOR payload only when the code is
 * SUCCESS_EMPTY, data is null and msg holds a ban phrase. Every other response is returned as it
 * came.
 */
package com.fenletia.pillowlove.data.net

import com.fenletia.pillowlove.KApplication
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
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
 * 拦截账号异常，同意，封禁
 */
class AccountErrorHttpInterceptor : Interceptor {
    /**
     * Charset used when the Content-Type names none.
     */
    private val UTF8: Charset = Charset.forName("UTF-8")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //拦截第一次处理
        val request = chain.request()
        // A thrown failure, such as an IO error or a cancellation, becomes a 200 response with a
        // JSON body, so the Retrofit converter parses it as a BaseResponse instead of the call
        // throwing.
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()

            // A cancellation is recognised only when the message is exactly "Canceled"; it gets
            // NET_CANCEL (21) with an empty msg, and every other exception gets NET_ERROR (20).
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
        // The synthetic error response above always has a body; for a real response the !! throws
        // if the body is null.
        val responseBody = response.body!!

        // OkHttp reports -1 for an unknown length, so only a declared length of 0 skips parsing
        // further down; a chunked body of unknown length is still inspected.
        val contentLength = responseBody.contentLength()

        if (!response.promisesBody()) {
            return response
        }

        if (bodyEncoded(response.headers)) {
            return response
        }
        val source: BufferedSource = responseBody.source()
        // Requesting Long.MAX_VALUE loads the full body into the source's buffer without consuming
        // it, so the caller can still read the whole body afterwards.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer
        var charset: Charset = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                // charset(UTF8) falls back to UTF8 when the media type names no charset; an
                // unknown charset name throws, and the response passes through unchanged.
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
            // Reading a clone leaves the shared buffer intact for the downstream reader.
            val resultString = buffer.clone().readString(charset)
            // The default bean has errCode -1, so a body Gson cannot parse falls through and the
            // response is returned as it came.
            var bean = BaseResponse<Any>()

            try {
                bean = KApplication.gson.fromJson<BaseResponse<Any>>(
                    resultString,
                    BaseResponse::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //拦截处理
            if (bean.errCode == ResponseCode.SUCCESS_EMPTY && bean.data == null) {
                if (bean.msg.contains("该账号已注销或因违规使用已被永久封禁") || bean.msg.contains("已注销") || bean.msg.contains(
                        "永久封禁"
                    )
                ) {
                    // Keeps the original status code and message but swaps the body for code 22
                    // with an empty msg, so callers see DEAL_BY_INTERCEPTOR instead of
                    // SUCCESS_EMPTY.
                    return Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .message(response.message)
                        .code(response.code)
                        .body(
                            "{\"code\": ${ResponseCode.DEAL_BY_INTERCEPTOR},\"msg\": \"\"}".toResponseBody(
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
        // Copies at most 64 bytes into a separate buffer, so the original stays untouched, then
        // decodes at most 16 code points. Any ISO control character that is not whitespace, such
        // as 0x00, marks the body as binary. An empty buffer counts as text.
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
        // Header lookup ignores case. "gzip" gives true, while "identity" in any case or a missing
        // header gives false.
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }
}

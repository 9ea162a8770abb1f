/*
 * Runs a RequestWrapper's HTTP exchange on a new worker thread and hands the outcome to the main
 * thread. request builds the URL or body, sends it, and returns the body text or throws; every
 * failure becomes a null answer. dispatch then parses the answer as a JSON object and calls the
 * wrapper's callbacks in a fixed order. Failures reach onFail as NET_ERROR when nothing was read,
 * or as PARSE_ERROR when the text is not an object with an integer code field.
 */
package solbevel.solution.dsl.net

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import solbevel.solution.ext.application
import java.io.File
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.util.UUID
import kotlin.concurrent.thread

/**
 * Sends a [RequestWrapper] with HttpURLConnection on a worker thread and answers on the main thread.
 */
object BaseHttpUrlConnectionHelper {

    /** onFail code when no answer came (connection error or an HTTP status other than 2xx). */
    private const val NET_ERROR = -1

    /** onFail code when the answer is not a JSON object with the code field. */
    private const val PARSE_ERROR = -2

    fun baseHttpUrlConnection(wrapper: RequestWrapper) {
        thread(name = "BaseHttpUrlConnection") {
            // Any exception, including the non-2xx status that request throws, is logged and
            // turned into null, which dispatch reports as NET_ERROR.
            val raw: String? = try {
                request(wrapper)
            } catch (e: Exception) {
                "error" netLog "${wrapper.url} $e"
                null
            }
            // Callbacks may touch views and show toasts, so they are posted to the main looper
            // rather than run on this thread.
            Handler(Looper.getMainLooper()).post { dispatch(wrapper, raw) }
        }
    }

    infix fun String.netLog(msg: String) {
        Log.d("BaseHttpUrlConnection", "$this: $msg")
    }

    private fun request(wrapper: RequestWrapper): String {
        val isGet = wrapper.method.equals("GET", ignoreCase = true)
        val form = wrapper.params.entries.joinToString("&") { (k, v) -> "${k.urlEncode()}=${v.urlEncode()}" }
        // For GET the encoded form is appended to the URL, joined with & when a query already
        // exists: "/a?x=1" with params {y: 2} gives "/a?x=1&y=2".
        val url = if (isGet && form.isNotEmpty()) wrapper.url + (if ('?' in wrapper.url) "&" else "?") + form else wrapper.url
        "request" netLog "${wrapper.method} $url ${wrapper.params}"

        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = wrapper.method.uppercase()
            conn.connectTimeout = 15_000
            conn.readTimeout = 30_000
            if (wrapper.needHeader) wrapper.headers.forEach { (k, v) -> conn.setRequestProperty(k, v) }
            if (!isGet) {
                conn.doOutput = true
                if (wrapper.files.isEmpty()) {
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    conn.outputStream.use { it.write(form.toByteArray()) }
                } else {
                    // The random UUID boundary is unlikely to appear inside field values or file
                    // bytes.
                    val boundary = "----" + UUID.randomUUID()
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                    conn.outputStream.use { writeMultipart(it, boundary, wrapper.params, wrapper.files) }
                }
            }
            val status = conn.responseCode
            // A non-2xx status throws before any body is read, so the caller sees only NET_ERROR
            // and never the server's error text.
            if (status !in 200..299) throw java.io.IOException("HTTP $status")
            return conn.inputStream.bufferedReader().use { it.readText() }.also { "response" netLog "$url $it" }
        } finally {
            // Runs in finally, so the connection is released even when sending, the status check
            // or reading throws.
            conn.disconnect()
        }
    }

    /**
     * Writes the fields first, each as a part holding its raw value. Then it writes one part per
     * file, with a type guessed from the file name. The closing boundary with a trailing -- ends
     * the body.
     */
    private fun writeMultipart(out: OutputStream, boundary: String, params: Map<String, String>, files: Map<String, File>) {
        params.forEach { (k, v) ->
            out.write("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n".toByteArray())
        }
        files.forEach { (k, file) ->
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"; filename=\"${file.name}\"\r\n" +
                    "Content-Type: $type\r\n\r\n").toByteArray())
            file.inputStream().use { it.copyTo(out) }
            out.write("\r\n".toByteArray())
        }
        out.write("--$boundary--\r\n".toByteArray())
    }

    private fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

    /** Runs on the main thread; onFinish runs last whatever the other callbacks do. */
    private fun dispatch(wrapper: RequestWrapper, raw: String?) {
        try {
            if (raw == null) {
                fail(wrapper, NET_ERROR, "网络请求错误")
                return
            }
            // onResponse sees every body that was read, even one that then fails to parse.
            wrapper.response?.invoke(raw)
            // Malformed text, and valid JSON that is not an object, both fail here and yield null.
            val json = runCatching { JsonParser.parseString(raw) as JsonObject }.getOrNull()
            // The code field must be present and convertible to an int; an absent, null or
            // non-numeric field gives null and so PARSE_ERROR.
            val code = runCatching { json!!.get(wrapper.RESPONSE_CODE_NAME).asInt }.getOrNull()
            if (json == null || code == null) {
                fail(wrapper, PARSE_ERROR, "数据解析错误")
                return
            }
            val msg = json.get(wrapper.RESPONSE_MSG_NAME).text()
            val data = json.get(wrapper.RESPONSE_DATA_NAME).text()
            toast(wrapper, msg)
            wrapper.httpSuccess?.invoke(raw, code, msg, data)
            // For a parsed answer the order is: toast, onHttpSuccess, then either the three
            // success callbacks in turn or onFail with the server's own code and message.
            if (code == wrapper.SUCCESS_CODE) {
                wrapper.success?.invoke(raw)
                wrapper.successWithMsg?.invoke(data, msg)
                wrapper.successJustDataPart?.invoke(data)
            } else {
                wrapper.fail?.invoke(code, msg)
            }
        } finally {
            wrapper.finish?.invoke()
        }
    }

    private fun fail(wrapper: RequestWrapper, code: Int, msg: String) {
        toast(wrapper, msg)
        wrapper.fail?.invoke(code, msg)
    }

    private fun toast(wrapper: RequestWrapper, msg: String) {
        if (wrapper.IS_SHOW_MSG && msg.isNotBlank()) Toast.makeText(application, msg, Toast.LENGTH_SHORT).show()
    }

    /** A string as itself, null or absent as "", anything else as its JSON text. */
    private fun JsonElement?.text(): String = when {
        // Primitives give their text without JSON quotes, so {"data":"ok"} yields ok, while an
        // object or array keeps its JSON form.
        this == null || isJsonNull -> ""
        isJsonPrimitive -> asString
        else -> toString()
    }
}

/*
 * Retrofit converter that decodes a body with a Gson TypeAdapter. When decoding throws, it retries
 * on a repaired string with the "data" field cut out, or on a default error JSON with code -2. The
 * body is closed on every path.
 */
package com.fenletia.pillowlove.data.net

import android.util.Log
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import java.io.StringReader

/**
 * convert 添加异常捕获
 */
class MeetYouGsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        val jsonReader = gson.newJsonReader(value.charStream())
        try {
            return adapter.read(jsonReader)
        } catch (e: Exception) {
            e.printStackTrace()

            val defaultString = "{\"code\": -2,\"msg\": \"json解析错误\"}"

            // Reflection reads JsonReader's private char buffer, which holds the characters the
            // reader has already pulled in.
            val field1 = JsonReader::class.java.getDeclaredField("buffer")
            field1.isAccessible = true
            val buffer = field1.get(jsonReader) as? CharArray

            if (buffer != null) {
                val indexOf = buffer.lastIndexOf('}')

                // Unused slots at the end of the char array would otherwise follow the JSON text,
                // so the string is cut at the last '}'.
                val str = if (indexOf > 0) {//避免后面的字符干扰，以最后一个 [}] 作为json标识
                    String(buffer.sliceArray(0..indexOf))
                } else {
                    String(buffer)
                }
                Log.e(javaClass.simpleName, "json解析错误，移除data字段重试$str")

                // Example: {"code":3,"data":{"x":1},"msg":"ok"} splits into {"code":3, and
                // :{"x":1},"msg":"ok"}. Splitting the second part on "msg" leaves :"ok"}, which
                // rebuilds {"code":3,"msg":"ok"}. If "msg" comes before "data", the default JSON
                // is used.
                val stringArray = str.split("\"data\"")

                //通过字符串分割的方式进行格式修复，再重新解析对象
                val newJsonStr = if (stringArray.size >= 2) {
                    val s = stringArray[1].split("\"msg\"")

                    if (s.size >= 2) stringArray[0] + "\"msg\"" + s[1] else defaultString

                } else defaultString

                // This retry sits outside the catch's protection, so a second parse failure
                // propagates to Retrofit.
                return adapter.read(gson.newJsonReader(StringReader(newJsonStr)))

            } else {
                //无法读取缓冲区，解析默认错误信息
                return adapter.read(gson.newJsonReader(StringReader(defaultString)))
            }

        } finally {
            value.close()
        }
    }

}

/*
 * Feeds JSON bodies through MeetYouGsonResponseBodyConverter for a BaseResponse whose data is a
 * list of strings. It checks a normal read, and that data of another shape is set to null while
 * code and msg survive. It also checks that when the bad data comes after msg, the whole answer
 * carries the parse error message instead.
 */
package com.fenletia.pillowlove.data.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeetYouGsonResponseBodyConverterTest {
    private val gson = Gson()
    private val type = object : TypeToken<BaseResponse<List<String>>>() {}

    private fun convert(json: String) =
        MeetYouGsonResponseBodyConverter(gson, gson.getAdapter(type)).convert(json.toResponseBody())!!

    @Test
    fun readsAWellFormedBody() {
        val r = convert("""{"code":0,"data":["a","b"],"msg":"ok"}""")
        assertEquals(listOf("a", "b"), r.data)
        assertEquals(6, r.uiStatus)
    }

    @Test
    fun dataOfTheWrongShapeIsCutOutAndTheCodeAndMsgKept() {
        // Code 3 maps to ResponseCode.SUCCESS_EMPTY, which getSuccess counts as success when empty
        // answers are allowed.
        val r = convert("""{"code":3,"data":{"not":"a list"},"msg":"empty"}""")
        assertNull(r.data)
        assertEquals(ResponseCode.SUCCESS_EMPTY, r.errCode)
        assertEquals("empty", r.msg)
        assertEquals(true, r.getSuccess(haveEmpty = true))
    }

    @Test
    fun badDataAfterTheMsgGivesTheParseError() {
        assertEquals("json解析错误", convert("""{"code":0,"msg":"ok","data":{"not":"a list"}}""").msg)
    }
}

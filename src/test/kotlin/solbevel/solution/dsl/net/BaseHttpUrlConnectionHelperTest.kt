/*
 * Runs BaseHttpUrlConnectionHelper against a MockWebServer and checks both the request sent and
 * the order of callbacks. Each test builds a RequestWrapper. send registers every callback, starts
 * the call and pumps the main looper until onFinish, while onMain asserts that each callback runs
 * on the main thread. A JSON body with code 0 feeds the success callbacks. Any other code, a
 * refused connection, or a body that is not JSON ends in onFail, and finish is always the last
 * call.
 */
package solbevel.solution.dsl.net

import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BaseHttpUrlConnectionHelperTest {

    /**
     * Started when the test instance is built. JUnit makes a fresh instance for each test, so each
     * test gets its own server, which tearDown shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() = server.shutdown()

    /** Sends the request and idles the main looper until onFinish, recording each callback there. */
    private fun send(wrapper: RequestWrapper) {
        var finished = false
        wrapper.apply {
            onResponse { onMain("response") }
            onHttpSuccess { _, code, msg, data -> onMain("http $code $msg $data") }
            onSuccess { onMain("success $it") }
            onSuccessWithMsg { data, msg -> onMain("withMsg $data $msg") }
            onSuccessJustDataPart { onMain("data $it") }
            onFail { code, msg -> onMain("fail $code $msg") }
            onFinish { onMain("finish"); finished = true }
        }
        BaseHttpUrlConnectionHelper.baseHttpUrlConnection(wrapper)
        // Callbacks reach the main looper as posted messages, which run only when it is idled. The
        // loop keeps idling and sleeps briefly between passes, giving up after ten seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // onFinish must come last. If the wait timed out, finish never arrived and this fails.
        assertEquals("finish", calls.last())
    }

    private fun onMain(call: String) {
        assertTrue(Looper.myLooper() == Looper.getMainLooper())
        calls += call
    }

    @Test
    fun successCodePostsTheFormWithHeadersAndHandsOnTheDataPart() {
        val body = """{"code":0,"msg":"ok","data":{"id":7}}"""
        server.enqueue(MockResponse().setBody(body))
        send(RequestWrapper().apply {
            url = server.url("/v1/editUser").toString()
            params["nick"] = "a b"
            params["age"] = "20"
            headers["app-key"] = "k"
        })

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // Form encoding turns the space into +. The expected order of the params follows
        // insertion.
        assertEquals("nick=a+b&age=20", request.body.readUtf8())
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/x-www-form-urlencoded"))
        assertEquals("k", request.getHeader("app-key"))
        // response comes first. onHttpSuccess gets the code, msg and the data part as raw JSON.
        // Then onSuccess gets the whole body, followed by onSuccessWithMsg and
        // onSuccessJustDataPart, and finish ends the sequence.
        assertEquals(listOf("response", "http 0 ok {\"id\":7}", "success $body", "withMsg {\"id\":7} ok",
            "data {\"id\":7}", "finish"), calls)
        // The msg is shown as a toast unless IS_SHOW_MSG is turned off, as the next test does.
        assertEquals("ok", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherCodeFailsWithCodeAndMsgAndGetPutsParamsInTheQuery() {
        server.enqueue(MockResponse().setBody("""{"code":3,"msg":"no","data":null}"""))
        send(RequestWrapper().apply {
            url = server.url("/v3/ip?output=json").toString()
            method = "get"
            params["page"] = "2"
            headers["app-key"] = "k"
            // needHeader false keeps app-key off the request, as the assertNull below checks.
            needHeader = false
            IS_SHOW_MSG = false
        })

        val request = server.takeRequest()
        assertEquals("GET", request.method)
        // GET appends params to the URL's existing query with &.
        assertEquals("/v3/ip?output=json&page=2", request.path)
        assertNull(request.getHeader("app-key"))
        // onHttpSuccess still runs for code 3, and its null data prints as empty, before onFail
        // gets the code and msg.
        assertEquals(listOf("response", "http 3 no ", "fail 3 no", "finish"), calls)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreachableServerOrUnreadableAnswerFails() {
        val url = server.url("/v1/x").toString()
        // With the server shut down before sending, the connection fails: only fail and finish
        // arrive, with no response call.
        server.shutdown()
        send(RequestWrapper().apply { this.url = url })
        assertEquals(2, calls.size)
        assertTrue(calls[0].startsWith("fail "))

        calls.clear()
        MockWebServer().use {
            it.enqueue(MockResponse().setBody("<html>"))
            // A body that is not JSON still gives response first, then fail.
            send(RequestWrapper().apply { this.url = it.url("/").toString() })
        }
        assertEquals("response", calls[0])
        assertTrue(calls[1].startsWith("fail "))
    }

    @Test
    fun filesAreSentAsMultipartWithTheParams() {
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"","data":{"path":"p"}}"""))
        val file = File.createTempFile("head", ".jpg").apply { writeText("JPEGDATA") }
        send(RequestWrapper().apply {
            url = server.url("/v1/fileUplode").toString()
            params["type"] = "1"
            files["file"] = file
        })

        val request = server.takeRequest()
        // A file in files switches the body to multipart/form-data.
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data; boundary="))
        val body = request.body.readUtf8()
        assertTrue(body.contains("name=\"type\"\r\n\r\n1\r\n"))
        // The file part carries the file name, an image/jpeg type and the raw file content.
        assertTrue(body.contains("name=\"file\"; filename=\"${file.name}\"\r\nContent-Type: image/jpeg\r\n\r\nJPEGDATA\r\n"))
        assertTrue(calls.contains("data {\"path\":\"p\"}"))
    }
}

// Stand-in for the app's server, chat server and the map vendor's IP-location API: HTTPS and WebSocket on 127.0.0.1:443.
package stubserver

import com.google.gson.GsonBuilder
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer

/**
 * The hosts the app's code names resolve to 127.0.0.1 through stubs/server/hosts (the JVM reads it with
 * -Djdk.net.hosts.file). [start] makes a certificate for them and makes this JVM trust it, so start the server before
 * the app builds its HTTP clients. Test-facing: [state] (e.g. `state.smsCode(phone)`, `state.markOrderPaid(no)`) and
 * [chat] (e.g. `chat.serviceReply(uid, text)`).
 */
object StubServer {
    const val ADDRESS = "127.0.0.1"
    const val PORT = 443
    val NAMES = listOf("app-server.example", "chat-server.example", "app.example", "oss.app.example", "restapi.amap.com")

    @Volatile
    var state = State()
        private set
    /** Guards the data; the lifecycle methods synchronise on the object itself, so stop() never waits for a call. */
    private val lock = Any()
    val chat = Chat(lock)
    private var api = Api(state, chat)
    private var server: MockWebServer? = null
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    /** Starts the server once; later calls return the running one. */
    @JvmStatic
    @Synchronized
    fun start(): StubServer {
        if (server != null) return this
        val cert = HeldCertificate.Builder().commonName(NAMES[0])
            .apply { (NAMES + "localhost" + ADDRESS).forEach { addSubjectAlternativeName(it) } }
            .build()
        trust(cert)
        server = MockWebServer().apply {
            useHttps(HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), false)
            protocols = listOf(Protocol.HTTP_1_1)
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    while (takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit // the server's record of requests is not used
                    return synchronized(lock) { serve(request) }
                }
            }
            start(InetAddress.getByName(ADDRESS), PORT)
        }
        println("[stub-server] listening on https://$ADDRESS:$PORT for ${NAMES.joinToString()}")
        return this
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        chat.closeAll()
        server?.shutdown()
        server = null
    }

    /** Forgets everything and seeds again (for tests that need a fresh server). */
    @JvmStatic
    @Synchronized
    fun reset() = synchronized(lock) {
        chat.closeAll()
        state = State()
        api = Api(state, chat)
    }

    private fun serve(request: RecordedRequest): MockResponse {
        // The pay path for single dates is built with a space ("appointmentOrder /1/0"), which may arrive raw in the request line.
        val target = request.requestLine.substringAfter(' ').substringBeforeLast(' ')
        val path = URLDecoder.decode(target.substringBefore('?'), "UTF-8").replace(" ", "")
        val body = request.body.readByteArray()
        return when {
            path == "/im" -> MockResponse().withWebSocketUpgrade(chat)
            path.startsWith("/uploads/") -> state.uploads[path.removePrefix("/uploads/")]
                ?.let { MockResponse().setHeader("Content-Type", it.contentType).setBody(Buffer().write(it.bytes)) }
                ?: MockResponse().setResponseCode(404)
            path == "/v3/ip" -> json(location(request.getHeader("X-Forwarded-For") ?: ADDRESS))
            path.startsWith("/api/") -> {
                val params = form(target.substringAfter('?', "")).toMutableMap()
                var file: Triple<String, String, ByteArray>? = null
                val type = request.getHeader("Content-Type")?.toMediaTypeOrNull()
                if (type?.subtype == "form-data") {
                    MultipartReader(Buffer().write(body), type.parameter("boundary")!!).use { reader ->
                        while (true) {
                            val part = reader.nextPart() ?: break
                            val disposition = part.headers["Content-Disposition"] ?: ""
                            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                            val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                            if (filename != null) {
                                val bytes = part.body.readByteArray()
                                if (name == "file") file = Triple(filename, part.headers["Content-Type"] ?: "application/octet-stream", bytes)
                            } else {
                                params[name] = part.body.readUtf8()
                            }
                        }
                    }
                } else {
                    params += form(String(body, Charsets.UTF_8))
                }
                val (code, msg, data) = api.handle(path.removePrefix("/api/"), params, request.getHeader("app-key") ?: "", file)
                json(mapOf("code" to code, "msg" to msg, "data" to data))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun form(text: String) = text.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** The IP-location answer (restapi.amap.com/v3/ip) for an address in the server's table. */
    private fun location(ip: String): Map<String, String> {
        val (province, city, adcode, rectangle) = state.ipLocations[ip] ?: return mapOf("status" to "0", "info" to "INVALID_IP", "infocode" to "10017")
        return mapOf(
            "status" to "1", "info" to "OK", "infocode" to "10000",
            "province" to province, "city" to city, "adcode" to adcode, "rectangle" to rectangle
        )
    }

    /** Makes HttpURLConnection, OkHttp and anything else in this JVM that uses the default trust accept the certificate. */
    private fun trust(cert: HeldCertificate) {
        val trusted = HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate).addPlatformTrustedCertificates().build()
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        trusted.trustManager.acceptedIssuers.forEachIndexed { i, c -> store.setCertificateEntry("ca$i", c) }
        val file = File.createTempFile("stub-server-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(trusted.sslContext())
        HttpsURLConnection.setDefaultSSLSocketFactory(trusted.sslSocketFactory())
    }
}

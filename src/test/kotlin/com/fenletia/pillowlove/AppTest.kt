package com.fenletia.pillowlove

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.fenletia.pillowlove.bean.LoginBean
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.socket.OkHttpWebSocketClient
import com.fenletia.pillowlove.ui.AtyMain
import com.fenletia.pillowlove.view.BottomBar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.User
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Job
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Robolectric, with the server stand-in loaded once for the JVM rather than once per sandbox (tests of other
 * configurations run in other sandboxes), as one server holds port 443.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        // The class entry also keeps these sandboxes apart from other runners' (package entries don't count in their key).
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubserver.").doNotAcquireClass("stubserver.StubServer").build()
}

/**
 * Runs the app as a person does, against the server stand-in: the start activity from the manifest, then every
 * activity the app starts, in turn. Each test begins logged out, with a fresh server. Run with [AppTestRunner].
 */
/** The phone's gallery with one picture, id 1 (Robolectric has no media provider); its bytes are registered apart. */
class Gallery : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply {
            addRow(projection!!.map { if (it == MediaStore.MediaColumns.DISPLAY_NAME) "me.png" else 1L })
        }
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /** The gallery's picture: a small red square. */
        val picture: ByteArray by lazy {
            val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        }
    }
}

abstract class AppTest {
    val app: KApplication get() = ApplicationProvider.getApplicationContext()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /** The app's background work that earlier tests left: work whose dispatch went with the main looper's queue never ends. */
    private var earlierWork = emptySet<Job>()
    private val backgroundWork get() = KApplication.appScope.coroutineContext[Job]!!.children.filter { it !in earlierWork }

    @Before
    fun freshServerAndLoggedOut() {
        StubServer.start()
        earlierWork = backgroundWork.toSet()
        StubServer.reset()
        // The app keeps the login in statics and utilcode's cached SPUtils, which outlive one test's application.
        SPUtils.getInstance("reg").clear()
        CommonInfo.appKey = ""
        CommonInfo.UID = ""
        CommonInfo.loginInfo = LoginBean.LoginUserInfo()
        UserInfoLiveData.clear()
        // First-use flags, reward stamps, the dislike history and the blacklist live in cached objects too.
        KApplication.sp.edit().clear().commit()
        SPUtils.getInstance("app").clear()
        CommonInfo.localBlackList.clear()
        // So is the stamp of the last tap: a first tap within 500 ms of the last test's would be dropped.
        Class.forName("com.fenletia.pillowlove.utils.ExtKt").getDeclaredField("preClick").apply { isAccessible = true }.setLong(null, 0L)
    }

    @After
    fun closeActivities() {
        // An answer in flight would land in the next test, whose main looper is the same: let them arrive now.
        waitForAnswersInFlight()
        idle()
        // The chat connection is a process-wide singleton, and background work would run on into the next test.
        OkHttpWebSocketClient.getInstance().logout()
        endBackgroundWork()
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // The main looper's queue is dropped after a test: a LiveData's postValue left there would block its later posts,
        // and work that the screens' end started would never end.
        endBackgroundWork()
    }

    /**
     * Cancels the app's background work, running the main looper until it has ended (it may finish there). Work that
     * does not end is told by the app's threads: each thread's name, its top frame and the app's frame under it.
     */
    private fun endBackgroundWork() = try {
        waitUntil("the background work's end") { backgroundWork.toList().onEach { it.cancel() }.isEmpty() }
    } catch (e: AssertionError) {
        throw AssertionError(e.message + ": " + Thread.getAllStackTraces().minus(Thread.currentThread()).mapNotNull { (thread, stack) ->
            stack.firstOrNull { it.className.startsWith("com.fenletia.") }?.let { "${thread.name} at ${stack[0]} in $it" }
        }.joinToString("; "))
    }

    /** One picture on the phone ([Gallery]), and the storage and camera permissions granted. */
    fun phoneHasOnePicture() {
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        shadowOf(app.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)) {
            Gallery.picture.inputStream()
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /** A complete login of this seed user, stored as the phone-login screen stores it. */
    fun storeLogin(phone: String): User {
        val user = StubServer.state.userByPhone(phone)!!
        CommonInfo.loginInfo = LoginBean.LoginUserInfo(
            regPhone = phone, gender = user.sex, status = 0, image = user.image, nick = user.nick,
            birthday = user.birthday, occupation = user.occupation, height = user.height,
            want_relationship = user.wantRelationship
        )
        CommonInfo.appKey = user.appKey
        CommonInfo.UID = user.id.toString()
        return user
    }

    /** Starts the app with this seed user's stored login and waits for the four-tab main screen. */
    fun openMain(phone: String): AtyMain {
        storeLogin(phone)
        startApp()
        val main = followStartedActivity() as AtyMain
        waitUntil("the bottom bar") { main.findViewById<BottomBar>(R.id.bottom_bar)?.childCount == 4 }
        return main
    }

    /** Taps tab [index] of the main screen's bottom bar. */
    fun AtyMain.tab(index: Int) {
        (findViewById<BottomBar>(R.id.bottom_bar).getChildAt(index)).performClick()
        idle()
    }

    /** Launches the manifest's launcher activity, as the device's home screen does. */
    fun startApp(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return launch(intent)
    }

    fun launch(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        controllers += controller
        controller.setup()
        idle()
        return controller.get()
    }

    /** The controller of a launched activity, to take it through the system's lifecycle (recreate, destroy). */
    fun controllerOf(activity: Activity) = controllers.single { it.get() === activity }

    /** Launches the next activity the app started (Robolectric only records it), waiting for the start. */
    fun followStartedActivity(): Activity {
        waitUntil("an activity started") { shadowOf(app).peekNextStartedActivity() != null }
        return launch(shadowOf(app).nextStartedActivity)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits until no HTTP call of the app is still waiting for its answer. */
    fun waitForAnswersInFlight() = waitUntil("the answers in flight") { Thread.getAllStackTraces().keys.none { it.name == "BaseHttpUrlConnection" } }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitUntil(what: String = "the condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun Activity.textOf(id: Int) = findViewById<TextView>(id).text.toString()

    fun Activity.type(id: Int, text: String) {
        findViewById<TextView>(id).text = text
        idle()
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Draws the activity's window into target/screenshots/<name>.png (needs NATIVE graphics). */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshotDir") ?: "target/screenshots").apply { mkdirs() }
        return File(dir, "$name.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * The other side of a chat or call: a seed user's own connection to the chat server, holding every frame it gets
     * (frames as the app's SocketReceiveMessage reads them).
     */
    class Peer(val user: User) {
        val frames = CopyOnWriteArrayList<JSONObject>()
        val socket: WebSocket = OkHttpClient().newWebSocket(
            Request.Builder().url("wss://chat-server.example/im").build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    frames += JSONObject(text)
                }
            })

        init {
            socket.send(JSONObject().put("method", "initialize").put("fromUser", user.appKey).toString())
        }

        /** Sends [method] ("chat", "instructions") with this inner data to [toUid]. */
        fun send(method: String, toUid: Int, msg: String, msgType: Int = 1, roomID: Int = 0, token: String = "") {
            val data = JSONObject().put("msg", msg).put("msgType", msgType).put("roomID", roomID).put("token", token)
            socket.send(
                JSONObject().put("method", method).put("toUser", toUid.toString()).put("fromUser", user.appKey)
                    .put("flag", "peer-${System.nanoTime()}").put("data", data.toString()).toString()
            )
        }

        /** The inner message texts of the frames of this type received so far. */
        fun messages(type: Int) = frames.filter { it.optInt("type") == type }
            .map { JSONObject(it.getJSONObject("data").getString("data")).optString("msg") }

        fun close() = socket.close(1000, null)
    }

    /** Opens a peer connection for this seed user and waits until the server has taken it in. */
    fun peer(phone: String): Peer {
        val peer = Peer(StubServer.state.userByPhone(phone)!!)
        waitUntil("the peer's connection") { peer.frames.any { it.optInt("type", -9) == 0 } }
        peers += peer
        return peer
    }

    private val peers = mutableListOf<Peer>()

    @After
    fun closePeers() = peers.forEach { it.close() }
}

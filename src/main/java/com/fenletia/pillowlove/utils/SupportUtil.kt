/*
 * Collects app-wide helpers in a singleton object, plus two pieces of process-wide state: the last
 * click time used by isFastClick and the flag behind the close-VIP-pay getter and setter.
 * getDeviceID builds on getPhoneType and caches its result in the app's files directory.
 * getChannel supplies the channel that initUM passes to the analytics SDK, and mark sends events
 * through that same SDK. The other helpers cover formatting, keyboard control, file I/O and
 * opening settings screens.
 */
package com.fenletia.pillowlove.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.data.CommonInfo
import com.meituan.android.walle.WalleChannelReader
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import solbevel.solution.emulatorTest.EmulatorCheckUtil

object SupportUtil {

    //判断飞行模式是否打开
    fun isAirplaneModeOn(context: Context): Boolean {
        // A device without this setting counts as not in airplane mode, because the default is 0.
        return Settings.System.getInt(context.contentResolver, Settings.System.AIRPLANE_MODE_ON, 0) != 0
    }

    /**
     * Holds the time in ms of the previous isFastClick call. It is 0 until the first call and is
     * shared by every caller.
     */
    private var preClick = 0L
    //两次点击间隔小于500ms视为快速点击
    fun isFastClick(): Boolean {
        val curClick = System.currentTimeMillis()
        // preClick is updated on both branches, so the window slides: calls at 0, 400 and 800 ms
        // after a long pause give false, true, true, because each call is measured against the one
        // just before it.
        return if (curClick - preClick < 500) {
            preClick = curClick
            true
        } else {
            preClick = curClick
            false
        }
    }

    fun isRightWx(wx: String): Boolean {
        // Accepts 5 to 20 characters, each a letter, digit, hyphen or underscore.
        return wx.matches(Regex("^[-_a-zA-Z0-9]{5,20}+\$"))
    }

    /**
     * Takes metres. Below 1000 it returns whole metres, so 850 gives "850m". Below 100 km it shows
     * one decimal, so 12345 gives "12.3km". From 100 km on it truncates to whole km, so 123456
     * gives "123km".
     */
    fun getKmDistance(distance: Long): String {
        if (distance < 1000) {
            return distance.toString() + "m"
        }
        val dis = distance / 1000.0f
        if (dis >= 100) {
            return dis.toInt().toString() + "km"
        }
        return String.format("%.1f", dis) + "km"
    }

    @Throws(IOException::class)
    fun getVideoTime(videoPath: String): Long {
        // -1 is returned when the source cannot be read. A file with no duration tag gives 0.
        var time = -1L
        // MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        // 的接口，用于从输入的媒体文件中取得帧和元数据；
        val retriever = MediaMetadataRetriever()
        try {
            // 根据文件路径设置数据源
            retriever.setDataSource(videoPath)
            // 获得视频时长
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The duration is in milliseconds, and integer division truncates it to whole seconds,
            // so 65432 gives 65.
            time = (duration?.toLong() ?: 0) / 1000
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return time
    }

    /**
     * 弹出软键盘
     * @param etSearch EditText输入框（只有EditText焦点放上去了，才会弹出输入框 布局要设置focusable="true"、focusableInTouchMode="true"）
     * @param delayTime 延迟时间 也就是过多久才弹出软键盘
     */
    fun showSoftKeyboard(etSearch: EditText, delayTime: Long) {
        // Returns at once. The keyboard is requested only after the delay, and the EditText must
        // have focus at that point.
        KApplication.appScope.launch {
            delay(delayTime)
            val inputManager = etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(etSearch, 0)
        }
    }

    fun hideKeyboard(v: View) {
        val imm = KApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm?.isActive == true) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. Nothing happens when the service is
            // missing or inactive.
            imm.hideSoftInputFromWindow(v.windowToken, 2)
        }
    }


    /**
     * 获取手机Mac地址
     */
    fun getMacAddr(): String? {
        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                // Only the interface named wlan0 (any case) is used. If there is none, the loop
                // ends and null is returned.
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                // An empty string, unlike null, means wlan0 exists but reports no hardware
                // address.
                val macBytes = nif.hardwareAddress ?: return ""
                val mac = StringBuilder()
                for (b in macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon. For example, 0x02
                    // and 0xAB build "02:AB:", and the trailing colon is then removed.
                    mac.append(String.format("%02X:", b))
                }
                if (mac.isNotEmpty()) {
                    mac.deleteCharAt(mac.length - 1)
                }
                return mac.toString()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * 获取手机机型
     */
    fun getPhoneType(): String {
        return Build.MANUFACTURER + "-" + Build.BRAND +
                "-" + Build.MODEL + "-" + Build.DEVICE + "-" + Build.VERSION.SDK_INT
    }

    /**
     * 获取设备ID
     */
    fun getDeviceID(): String {
        // The identifier is cached in private app storage, so it stays the same for the life of
        // the install. A missing or blank file causes it to be regenerated.
        val fileDeviceID = File(KApplication.instance.filesDir, "deviceID.txt")
        val deviceIDStored = if (fileDeviceID.exists()) fileDeviceID.readText() else ""
        return if (deviceIDStored.isNotBlank()) {
            deviceIDStored
        } else {
            val androidID = Settings.System.getString(KApplication.instance.contentResolver, Settings.Secure.ANDROID_ID)
            // Built from the getPhoneType() string, a dash and the Android ID. It is written to
            // the cache before being returned.
            val deviceID = getPhoneType() + "-" + androidID
            fileDeviceID.writeText(deviceID)
            deviceID
        }
    }

    fun isEmulator(context: Context): Boolean {
        // The callback only logs the findings. The Boolean result is the checker's verdict.
        return EmulatorCheckUtil.checkIsRunningInEmulator(context, object : EmulatorCheckUtil.EmulatorCheckCallback {
            override fun findEmulator(emulatorInfo: String) {
                Log.d("模拟器", emulatorInfo)
            }
        })
    }

    private fun getManifestChannel(context: Context): String? {
        return try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val ainfo = ai.metaData.getString("UMENG_CHANNEL")
            // A blank meta-data value is replaced by the default channel. A missing key stays
            // null.
            if (ainfo != null && ainfo.isBlank()) defChannel else ainfo
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    private fun getWalleChannel(): String? {
        return WalleChannelReader.getChannel(KApplication.instance)
    }

    fun getChannel(): String {
        // The channel that Walle embedded in the APK takes priority. Without one, the default
        // channel is used.
        return getWalleChannel() ?: defChannel
    }

    private val defChannel: String
        get() = "meetyou"

    /**
     * 响应结果写入文件
     */
    fun responseToApkFile(path: String, body: ResponseBody?): Boolean {
        if (body == null) return false
        // Any existing file at the path is deleted first, so a failed write never leaves the old
        // file behind.
        val apkFile = File(path).apply { if (exists()) delete() }
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            val byteArray = ByteArray(4096)
            inputStream = body.byteStream()
            fileOutputStream = FileOutputStream(apkFile)
            while (true) {
                val len = inputStream.read(byteArray)
                if (len == -1) break
                fileOutputStream.write(byteArray, 0, len)
            }
            fileOutputStream.flush()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // false means there was no body or an I/O error occurred. true is returned only after
            // the whole stream was written and flushed.
            return false
        } finally {
            try {
                inputStream?.close()
                fileOutputStream?.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return true
    }


    /**
     * 读取Assets文件夹json
     */
    fun readCityJson(name: String = "city.json"): String? {
        // Stays null if the asset cannot be opened or read.
        var returnString: String? = null
        var resultBuilder: StringBuilder? = null
        var bufferedReader: BufferedReader? = null
        var reader: InputStreamReader? = null
        try {
            reader = InputStreamReader(KApplication.instance.assets.open(name), "UTF-8")
            bufferedReader = BufferedReader(reader)
            resultBuilder = StringBuilder()
            while (true) {
                // readLine strips line terminators and lines are joined without separators, so the
                // line breaks are lost.
                val line = bufferedReader.readLine() ?: break
                resultBuilder.append(line)
            }
            reader.close()
            bufferedReader.close()
            returnString = resultBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
            }
        }
        return returnString
    }

    //检查权限
    fun checkPermission(context: Context, permName: String, pkgName: String): Boolean {
        return context.packageManager.checkPermission(permName, pkgName) == PackageManager.PERMISSION_GRANTED
    }

    //手机号中间几位用*代替
    fun getStarPhone(phone: String): String {
        // Keeps indices 0 to 2 and 9 to 10 and masks 3 to 8, so 13812345678 becomes 138******78.
        // Input shorter than 11 characters makes substring throw.
        val pre = phone.substring(0, 3)
        val last = phone.substring(9, 11)
        return "$pre******$last"
    }

    /**
     * Kept only in memory, so it starts false in every new process.
     */
    private var closeStatus = false
    fun canCloseNormVipPayWhenReg(): Boolean {
        return closeStatus
    }

    fun setCloseNormVipPayWhenReg(value: Boolean) {
        closeStatus = value
    }

    /**
     * 判断 是否开启通知
     */
    fun isNotificationEnabled(context: Context): Boolean {
        return try {
            // Any exception is treated as notifications being disabled.
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun gotoSet(context: Context) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            //这种方案适用于 API21——25，即 5.0——7.1 之间的版本可以使用
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        } else {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        // NEW_TASK lets this start from a non-Activity context, which would otherwise throw.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Empty tags are ignored. When hasGender is set, an explicit gender overrides the user's sex:
     * 1 maps to male, 2 to female and anything else, including no user, to unknown. The entry is
     * written into the caller's map.
     */
    fun mark(tag: String, map: MutableMap<String, String> = mutableMapOf(), gender: Int? = null, hasGender: Boolean = false) {
        if (tag.isEmpty()) return
        var sexStr: String? = null
        if (hasGender) {
            sexStr = when (gender ?: CommonInfo.userInfo?.sex) {
                1 -> "男性"
                2 -> "女性"
                else -> "未知"
            }
            map["性别"] = sexStr
        }
        // An empty map sends a plain event. Otherwise the map goes along as event attributes.
        if (map.isEmpty()) {
            MobclickAgent.onEvent(KApplication.instance, tag)
        } else {
            MobclickAgent.onEvent(KApplication.instance, tag, map)
        }
    }

    fun initUM(context: Context) {
        // The SDK's init flag prevents a second initialisation, so logging and page-collection
        // settings are applied only on the first call.
        if(UMConfigure.isInit) return
        UMConfigure.init(
            context.applicationContext,
            "YOUR_UMENG_APP_KEY",
            SupportUtil.getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
}

package solbevel.solution.ext

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.TouchDelegate
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest

/** The running Application, for library code that is handed no Context. */
internal val application: Application
    get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

fun Context.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Context.dp2px(dp: Float): Float = dp * resources.displayMetrics.density

fun Context.sp2px(sp: Float): Float = sp * resources.displayMetrics.scaledDensity

/** Widens the touch area by extraPx on every side, through a TouchDelegate on the parent. */
fun View.expandTouchArea(extraPx: Int = context.dp2px(10)) {
    val parent = parent as? View ?: return
    parent.post {
        val rect = Rect()
        getHitRect(rect)
        rect.inset(-extraPx, -extraPx)
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}

/** Keeps the first maxLen characters and marks a cut with "…". */
fun String.getNick(maxLen: Int = 6): String = if (length > maxLen) take(maxLen) + "…" else this

@JvmName("getNickOf")
fun getNick(nick: String, maxLen: Int): String = nick.getNick(maxLen)

/** A content Uri through the app's FileProvider ("<package>.fileprovider"). */
fun File.getUri(context: Context): Uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", this)

fun Int.isEven(): Boolean = this % 2 == 0

/** MD5 as 32 lower-case hex digits. */
fun String.md5Encode(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

/** A coin amount with at most two decimals, cut (not rounded), and no trailing zeros: 12.50 -> "12.5". */
fun Double.moneyTrans(): String =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

/** As Double.moneyTrans, keeping a leading "+"; text that is not a number stays as it is. */
fun String.moneyTrans(): String = toDoubleOrNull()?.moneyTrans()?.let { if (startsWith("+")) "+$it" else it } ?: this

@JvmName("moneyTransOf")
fun moneyTrans(money: Double): String = money.moneyTrans()

fun String?.notBlankLet(block: (String) -> Unit) {
    if (!isNullOrBlank()) block(this)
}

/*
 * Top-level helpers shared by the app's screens: logging, nickname checks, asset names taken from
 * URLs, view visibility, Glide image loading, rounded drawables, runtime permission requests,
 * coroutine error wrapping and click debouncing. Many helpers come in pairs: an extension function
 * holds the logic, and a plain function with a @JvmName forwards to it so Java callers get a
 * distinct name. The only shared state is the private timestamp preClick, which every
 * setStopFastClickListener listener reads and writes, so the debounce window is global across all
 * views. Each permission helper passes PermissionX results into caller-supplied lambdas. catch
 * runs a request on the IO dispatcher and turns a thrown exception into an error BaseResponse.
 */
package com.fenletia.pillowlove.utils

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.UserInfoBean
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.toGsonStr
import com.fenletia.pillowlove.data.net.BaseResponse
import com.fenletia.pillowlove.data.net.ResponseCode
import com.fenletia.pillowlove.glide.BlurTransformation
import com.fenletia.pillowlove.ui.base.BaseFragment
import com.fenletia.pillowlove.ui.me.FgtDiamondVip
import com.fenletia.pillowlove.ui.register.FgtLoveStory
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.alert
import solbevel.solution.dsl.drawable.Shape
import solbevel.solution.dsl.drawable.ShapeBuilder

/**
 * Time in milliseconds of the last click seen by isFastClick, with one value for the whole
 * process, so a click on one view within 500 ms of a click on another view is dropped. Starting at
 * 0 lets the first click pass, since the current epoch time minus 0 far exceeds 500.
 */
private var preClick: Long = 0L

/**
 * @description : 冗长的日志打印
 */
fun logInfo(tag: String = "app", info: Any) {
    // The value is converted with toGsonStr before logging, so any object can be passed.
    Log.d(tag, toGsonStr(info))
}

/**
 * 检验昵称合法性。昵称长度2-6个字符，不包含空格和特殊字符
 */
fun String.checkLegalNick(
    notLegal: (msg: String) -> Unit = {
        Toast.makeText(
            KApplication.getInstance(),
            it, Toast.LENGTH_SHORT
        ).show()
    },
    isLegal: () -> Unit
) {
    // Anchored pattern for 2 to 6 characters, each an ASCII letter, a digit or a code point in
    // U+2E80..U+9FFF. Example: "ab" passes, "a b" fails on the space, and "abcdefg" fails on
    // length 7.
    val reg = Regex("^[a-zA-Z0-9\\u2E80-\\u9FFF]{2,6}\$")

    // Exactly one of the two callbacks runs per call; the default notLegal shows a short Toast
    // through the application instance.
    if (reg.matches(this))
        isLegal()
    else
        notLegal("昵称长度为2到6个字符，且不包含空格和特殊字符")

}

@JvmName("pngNameOf") fun getPngName(path: String) = path.getPngName()

@JvmName("svgNameOf") fun getSvgName(path: String) = path.getSvgName()

fun String.getPngName(): String {
    // Delegates wholly, so a path ending in .svga is reduced as well, not only one ending in .png.
    return this.getSvgName()
}

fun String.getSvgName(): String {
    // Removes two fixed URL prefixes, then the .svga and .png extensions, leaving the bare asset
    // name. replace acts on every occurrence anywhere in the string, not only at the ends.
    // Example: prefix plus "rose.svga" becomes "rose"; a string with none of these parts comes
    // back unchanged.
    return this.replace("http://app.example/app/giftSource/", "")
        .replace("http://oss.app.example/assets/", "")
        .replace(".svga", "")
        .replace(".png", "")
}

/** 是否已结婚 */
fun UserInfoBean?.isFromMarry(): Boolean {
    // A null receiver or a null maritalStatus is passed as 0, and CommonInfo.isMarried decides the
    // result.
    return CommonInfo.isMarried(this?.maritalStatus ?: 0)
}

/** 无权限直接听TA的故事时 */
fun BaseFragment.showCanNotPlayStoryDlg(isFromMarry: Boolean) {
    val dialog = PopUtil.createNormalDialog(
        requireContext(),
        "想听TA的故事，请先说说你的故事。 或者升级至尊会员立刻解锁TA的故事。"
    )

    // The dialog's generic confirm and cancel slots are restyled and relabelled to offer two
    // navigation choices.
    dialog.findViewById<TextView>(R.id.tv_pop_submit).apply {
        background = blueGradientShape()
        text = "添加我的故事"
        // Opens the story fragment, passing isFromMarry through together with false, and dismisses
        // the dialog after starting that navigation.
        setStopFastClickListener {
            startBrotherFgt(FgtLoveStory.newInstance(isFromMarry, false))
            dialog.dismiss()
        }
    }
    dialog.findViewById<TextView>(R.id.tv_pop_cancel).apply {
        // The cancel slot becomes an upgrade button: a white fill with a 1f purple border from
        // blueStrokeShape, matched by the purple text colour.
        background = blueStrokeShape()
        setTextColor(Color.parseColor("#FF783CF9"))
        text = "升级至尊会员"
        setStopFastClickListener {
            startBrotherFgt(FgtDiamondVip())
            dialog.dismiss()
        }
    }


    dialog.show()
}

@JvmName("showView") fun show(view: View, show: Boolean) = view.show(show)

infix fun View.show(show: Boolean) {
    // GONE frees the layout space. visible uses INVISIBLE, which keeps the space.
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@JvmName("joinWithComma") fun plusWithComma(str: String, other: Any?) = str.plusWithComma(other)

fun String.plusWithComma(other: Any?): String {
    // Appends "," plus other.toString(), except that null or a blank String returns the receiver
    // unchanged. Examples: "a" with "b" gives "a,b", with null or "  " gives "a", and with 3 gives
    // "a,3"; a blank receiver still gets the comma, so "" with "b" gives ",b".
    return other?.let { if (it is String && it.isBlank()) this else "$this,${it.toString()}" }
        ?: this
}

fun ImageView.glideLoad(
    url: Any?,
    skipCache: Boolean = false,
    placeholderRes: Int = 0,
    noPlaceholder: Boolean = false,
    init: RequestBuilder<Drawable>.() -> Unit = {},
) {
    // A null url becomes an empty string, so Glide always receives a model. skipCache turns off
    // both memory and disk caching; otherwise Glide picks the disk strategy automatically.
    Glide.with(this).load(url ?: "")
        .skipMemoryCache(skipCache)
        .diskCacheStrategy(if (skipCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
        .let {
            // The placeholder and error drawable are the same resource. They are applied unless
            // noPlaceholder is true and placeholderRes is nonzero, so with placeholderRes 0 they
            // are set to 0 even when noPlaceholder is true.
            if (!noPlaceholder || placeholderRes == 0)
                it.placeholder(placeholderRes)
                    .error(placeholderRes)
            else it
        }
        .apply { init() }
        .into(this)
}

/**
 * 加载圆形头像。noPlaceholder指定加载不成功时是否不显示占位图。
 */
fun ImageView.circleHeaderLoad(
    url: Any?, skipCache: Boolean = false, placeholderRes: Int = R.drawable.icon_header_placeholder,
    noPlaceholder: Boolean = false,
    needBlur: Boolean = false,
    init: RequestBuilder<Drawable>.() -> Unit = {},
) {
    // The caller's init runs first and the circle crop is set after it, so the crop is the last
    // transform configured.
    glideLoad(url, skipCache, placeholderRes, noPlaceholder) {
        init()
        if (needBlur)
            // With needBlur, the image is cropped to a circle and then blurred, in that order.
            transform(CircleCrop(), BlurTransformation(context))
        else
            transform(CircleCrop())
    }
}

/**
 * Full-bleed variant with zero corner radius and gradient angle 270, while the other gradient
 * presets keep the default angle 0.
 */
fun blueFullBgShape(): Drawable = roundGradientShape(
    0f,
    "#B87AE6",
    "#3E4FDA",
    270
)

fun redGradientShape(radius: Float = 26f): Drawable =
    roundGradientShape(radius, "#FBC09F", "#FD6691")

fun blueGradientShape(radius: Float = 26f): Drawable =
    roundGradientShape(radius, "#FFB87AE6", "#FF3E4FDA")

fun blueStrokeShape(radius: Float = 26f): Drawable = roundStrokeShape(
    radius, "#ffffff", "#FF783CF9", 1f
)

fun roundGradientShape(
    radius: Float = 26f,
    startColorStr: String = "#fff5f5f5",
    endColorStr: String = "#fff5f5f5",
    angle: Int = 0
): Drawable {

    // Builds a new rectangle on each call: corner radius, then a gradient from startColorStr to
    // endColorStr at the given angle. Colour strings are passed on as text, and ShapeBuilder
    // parses them.
    val shapeBuilder = ShapeBuilder()
    shapeBuilder.shape(Shape.RECTANGLE)
    shapeBuilder.corner(radius)
    shapeBuilder.gradient(angle, startColorStr, endColorStr)
    return shapeBuilder.build()
}

/**
 * Lets a radius value build a solid shape directly, for example 12f.roundShape("#ffffff"); the
 * resource colour keeps roundShape's default.
 */
fun Float.roundShape(colorStr: String = "#fff5f5f5") = roundShape(this, colorStr)

fun roundShape(
    radius: Float = 26f,
    colorStr: String = "#fff5f5f5",
    color: Int = R.color.cf5f5f5
): Drawable {
    val shapeBuilder = ShapeBuilder()
    shapeBuilder.shape(Shape.RECTANGLE)
    shapeBuilder.corner(radius)
    // Both the colour string and the resource id go to solid, and ShapeBuilder decides between
    // them.
    shapeBuilder.solid(colorStr, color)
    return shapeBuilder.build()
}

fun roundStrokeShape(
    radius: Float = 26f,
    colorStr: String = "",
    strokeColorStr: String = "#fff5f5f5",
    strokeWidth: Float = 0f
): Drawable {
    val shapeBuilder = ShapeBuilder()
    shapeBuilder.shape(Shape.RECTANGLE)
    shapeBuilder.corner(radius)
    shapeBuilder.solid(colorStr)
    // The stroke is added after the fill; with the default strokeWidth of 0f the outline has no
    // width.
    shapeBuilder.stroke(strokeColorStr, strokeWidth)
    return shapeBuilder.build()
}


@JvmName("requestFilePermission") fun FragmentActivity.getFilePermission(afterAllGranted: () -> Unit, denied: () -> Unit = {}) =
    getFilePermission(this, afterAllGranted, denied)

fun getFilePermission(
    aty: FragmentActivity,
    afterAllGranted: () -> Unit,
    denied: () -> Unit = {}
) {
    // Both storage permissions are requested together. explainReasonBeforeRequest shows the reason
    // dialog before the system prompt, and onForwardToSettings covers permanently denied
    // permissions by offering the app settings.
    PermissionX.init(aty)
        .permissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        .explainReasonBeforeRequest()
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList, "授予存储权限，以便进行操作", "确定", "取消")
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "您需要在应用设置中，手动打开存储权限",
                "确定",
                "取消"
            )
        }
        .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                // Runs only when every requested permission is granted; a partial grant goes to
                // the alert instead.
                afterAllGranted()
            } else {
                // denied runs only when the user presses OK; closing the cancelable alert with
                // back or an outside touch skips denied.
                aty?.alert {
                    title = "获取存储权限"
                    message = "请允许使用存储以便进行操作！"
                    isCancelable = true
                    positiveButton(android.R.string.ok) {
                        it.dismiss()
                        denied()
                    }
                }?.show()
            }
        }
}

@JvmName("requestCameraPermission") fun FragmentActivity.getCameraPermission(afterAllGranted: () -> Unit, denied: () -> Unit = {}) =
    getCameraPermission(this, afterAllGranted, denied)

fun getCameraPermission(
    aty: FragmentActivity,
    afterAllGranted: () -> Unit,
    denied: () -> Unit = {}
) {
    // Same flow as the storage helper, but CAMERA is requested together with
    // WRITE_EXTERNAL_STORAGE, so afterAllGranted also requires storage write access.
    PermissionX.init(aty)
        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .explainReasonBeforeRequest()
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList, "授予相机权限，以便进行操作", "确定", "取消")
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "您需要在应用设置中，手动打开相机权限",
                "确定",
                "取消"
            )
        }
        .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                afterAllGranted()
            } else {
                aty?.alert {
                    title = "获取相机权限"
                    message = "请允许使用相机以便进行操作！"
                    isCancelable = true
                    positiveButton(android.R.string.ok) {
                        it.dismiss()
                        denied()
                    }
                }?.show()
            }
        }
}

@JvmName("requestRecordAudioPermission") fun FragmentActivity.getRecordAudioPermission(afterAllGranted: () -> Unit, denied: () -> Unit = {}) =
    getRecordAudioPermission(this, afterAllGranted, denied)

fun getRecordAudioPermission(
    aty: FragmentActivity,
    afterAllGranted: () -> Unit,
    denied: () -> Unit = {}
) {
    // Single-permission variant for RECORD_AUDIO, with the same explain, settings and denial-alert
    // sequence.
    PermissionX.init(aty)
        .permissions(Manifest.permission.RECORD_AUDIO)
        .explainReasonBeforeRequest()
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList, "授予录音权限，以便进行操作", "确定", "取消")
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "您需要在应用设置中，手动打开录音权限",
                "确定",
                "取消"
            )
        }
        .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                afterAllGranted()
            } else {
                aty?.alert {
                    title = "获取录音权限"
                    message = "请允许使用录音以便进行操作！"
                    isCancelable = true
                    positiveButton(android.R.string.ok) {
                        it.dismiss()
                        denied()
                    }
                }?.show()
            }
        }
}

/**
 * Runs job on Dispatchers.IO and returns its response. Any Exception, including coroutine
 * cancellation, is replaced by a new BaseResponse with errCode NET_CANCEL and a generic message,
 * so callers check errCode rather than catching. crossinline lets job be called inside the
 * withContext lambda.
 */
suspend inline fun <reified T> ViewModel.catch(crossinline job: suspend () -> BaseResponse<T>): BaseResponse<T> =
    withContext(Dispatchers.IO) {
        try {
            job()
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse<T>().apply {
                errCode = ResponseCode.NET_CANCEL
                msg = "请求出错"
                Log.e("请求出错","请求取消")
            }

        }
    }

/**
 * Same wrapper for any CoroutineScope receiver; the receiver itself is unused, and the work runs
 * through withContext on the IO dispatcher.
 */
suspend inline fun <reified T> CoroutineScope.catch(crossinline job: suspend () -> BaseResponse<T>): BaseResponse<T> =
    withContext(Dispatchers.IO) {
        try {
            job()
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse<T>().apply {
                errCode = ResponseCode.NET_CANCEL
                msg = "请求出错"
                Log.e("请求出错","请求取消")
            }

        }
    }


/**
 * Returns true when less than 500 ms has passed since the previous call, and both branches store
 * the current time. Example: taps at t, t+300 and t+900 give accept, reject, accept, because the
 * third is 600 ms after the rejected second tap.
 */
private fun isFastClick(): Boolean {
    var flag = true
    val currentClickTime = System.currentTimeMillis()
    if (currentClickTime - preClick < 500) {
        flag = true
        preClick = currentClickTime
    } else {
        flag = false
        preClick = currentClickTime
    }
    return flag
}

fun View.setStopFastClickListener(l: (v: View) -> Unit) {
    // Runs l only when isFastClick reports false; rejected taps still reset the shared timestamp.
    setOnClickListener {
        if (!isFastClick()) {
            l.invoke(this)
        }
    }
}

// Stand-in for UltimateBarX 0.7.x (com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX): status and navigation bar colour, light mode and transparency over edge-to-edge content, bar heights and the padding helpers.
@file:Suppress("DEPRECATION")

package com.zackratos.ultimatebarx.ultimatebarx

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

object UltimateBarX {
    private val lastConfigs = WeakHashMap<Activity, BarConfig>()
    private val statusPadded = WeakHashMap<View, Boolean>()
    private val navigationPadded = WeakHashMap<View, Boolean>()

    /** Starts a fresh bar setting (opaque white, dark icons) for [activity]'s window. */
    @JvmStatic
    fun with(activity: Activity) = Operator(activity, BarConfig())

    /** Starts a fresh bar setting for the window of [fragment]'s activity. */
    @JvmStatic
    fun with(fragment: Fragment) = with(fragment.requireActivity())

    /** Starts from the setting last applied to [activity]'s window. */
    @JvmStatic
    fun get(activity: Activity) = Operator(activity, lastConfigs[activity]?.copy() ?: BarConfig())

    private fun getStatusBarHeight(): Int = systemDimension("status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(): Int = systemDimension("navigation_bar_height")

    /** Moves [view]'s content below the status bar (once per view), growing a fixed height to match. */
    @JvmStatic
    fun addStatusBarTopPadding(view: View) {
        if (statusPadded.put(view, true) == true) return
        val height = getStatusBarHeight()
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        growFixedHeight(view, height)
    }

    /** Moves [view]'s content above the navigation bar (once per view), growing a fixed height to match. */
    @JvmStatic
    fun addNavigationBarBottomPadding(view: View) {
        if (navigationPadded.put(view, true) == true) return
        val height = getNavigationBarHeight()
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom + height)
        growFixedHeight(view, height)
    }

    private fun growFixedHeight(view: View, by: Int) {
        val params = view.layoutParams ?: return
        if (params.height > 0) {
            params.height += by
            view.layoutParams = params
        }
    }

    private fun systemDimension(name: String): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id == 0) 0 else resources.getDimensionPixelSize(id)
    }

    internal fun remember(activity: Activity, config: BarConfig) {
        lastConfigs[activity] = config.copy()
    }
}

internal data class BarConfig(var transparent: Boolean = false, var color: Int = Color.WHITE, var light: Boolean = false)

/** Collects a bar setting and applies it to the status or the navigation bar of the window. */
class Operator internal constructor(private val activity: Activity, private val config: BarConfig) {
    fun transparent() = apply { config.transparent = true }

    fun colorRes(colorRes: Int) = apply {
        config.transparent = false
        config.color = ContextCompat.getColor(activity, colorRes)
    }

    /** Dark icons on a light bar when [light] is true. */
    fun light(light: Boolean) = apply { config.light = light }

    fun applyStatusBar() {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = if (config.transparent) Color.TRANSPARENT else config.color
        val decor = window.decorView
        var flags = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= 23) {
            flags = if (config.light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decor.systemUiVisibility = flags
        UltimateBarX.remember(activity, config)
    }

    fun applyNavigationBar() {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = if (config.transparent) Color.TRANSPARENT else config.color
        val decor = window.decorView
        var flags = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        if (Build.VERSION.SDK_INT >= 26) {
            flags = if (config.light) flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            else flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        decor.systemUiVisibility = flags
        UltimateBarX.remember(activity, config)
    }
}

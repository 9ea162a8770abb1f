package com.fenletia.pillowlove.pay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The shown views with this id in the activity's window, dialog layers included, in drawing order. */
fun Activity.shownViews(id: Int): List<View> {
    val found = mutableListOf<View>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v.id == id) found += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return found
}

/** The shown view with this id, the one drawn last if several (pages and layers reuse ids). */
fun Activity.shown(id: Int): View = shownViews(id).last()

fun Activity.shownText(id: Int) = (shownViews(id).lastOrNull() as TextView?)?.text?.toString()

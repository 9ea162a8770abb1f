// Stand-in for Anko commons' dimension helpers (org.jetbrains.anko dip/sp): dp and sp to whole pixels.
package org.jetbrains.anko

import android.content.Context
import android.util.TypedValue
import android.view.View

private fun Context.px(unit: Int, value: Float): Int =
    TypedValue.applyDimension(unit, value, resources.displayMetrics).toInt()

fun Context.dip(value: Int): Int = px(TypedValue.COMPLEX_UNIT_DIP, value.toFloat())
fun Context.dip(value: Float): Int = px(TypedValue.COMPLEX_UNIT_DIP, value)
fun Context.sp(value: Int): Int = px(TypedValue.COMPLEX_UNIT_SP, value.toFloat())
fun Context.sp(value: Float): Int = px(TypedValue.COMPLEX_UNIT_SP, value)

fun View.dip(value: Int): Int = context.dip(value)
fun View.dip(value: Float): Int = context.dip(value)

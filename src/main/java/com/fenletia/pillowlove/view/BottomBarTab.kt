package com.fenletia.pillowlove.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import org.jetbrains.anko.dip

/**
 * One tab of [BottomBar]: shows [iconRes], or [selectedIconRes] while selected.
 */
class BottomBarTab(
    context: Context,
    @DrawableRes private val iconRes: Int,
    @DrawableRes private val selectedIconRes: Int
) : FrameLayout(context) {

    private val icon = ImageView(context).apply { setImageResource(iconRes) }

    var tabPosition = -1

    init {
        addView(icon, LayoutParams(context.dip(28), context.dip(28), Gravity.CENTER))
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        icon.setImageResource(if (selected) selectedIconRes else iconRes)
    }
}

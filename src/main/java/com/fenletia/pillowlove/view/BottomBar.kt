package com.fenletia.pillowlove.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of [BottomBarTab]s of equal width. The first tab added is selected; a tap selects another
 * tab and tells the listener, or reports a reselect when it is the current one.
 */
class BottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, prePosition: Int)
        fun onTabUnselected(position: Int)
        fun onTabReselected(position: Int)
    }

    private val tabs = mutableListOf<BottomBarTab>()
    private var listener: OnTabSelectedListener? = null

    var currentItemPosition = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun addItem(tab: BottomBarTab): BottomBar {
        tab.tabPosition = tabs.size
        tab.setOnClickListener { select(tab.tabPosition) }
        tab.isSelected = tabs.isEmpty()
        tabs.add(tab)
        addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        return this
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

    private fun select(position: Int) {
        val pre = currentItemPosition
        if (position == pre) {
            listener?.onTabReselected(position)
            return
        }
        tabs[pre].isSelected = false
        tabs[position].isSelected = true
        currentItemPosition = position
        listener?.onTabUnselected(pre)
        listener?.onTabSelected(position, pre)
    }
}

/*
 * Chained setters collect viewer settings, and show() launches ViewerActivity with them as intent
 * extras. The item list travels through a shared companion list instead.
 */
package com.fenletia.pillowlove.ui.base.viewer

import android.content.Context
import com.fenletia.pillowlove.R
import org.jetbrains.anko.startActivity

class MediaViewer private constructor(private val context: Context) {

    companion object {
        /**
         * Process-wide list read by ViewerActivity and ViewerAdapter; it is not put into the
         * intent, so it must be filled before show().
         */
        val list = mutableListOf<ViewerItem>()

        fun with(context: Context): MediaViewer {
            return MediaViewer(context)
        }

    }

    /**
     * Clears and refills the same list object rather than replacing it, so an adapter already
     * holding it sees the new contents.
     */
    fun setDataList(list: List<ViewerItem>) = this.apply {
        MediaViewer.list.clear()
        MediaViewer.list.addAll(list)
    }

    private var current = 0

    fun setCurrent(position: Int) = this.apply {
        current = position
    }

    private var placeholder: Int = R.drawable.normal_empty
    fun setPlaceholder(placeholder: Int) = this.apply {
        this.placeholder = placeholder
    }

    private var areSelf = false

    fun setAreSelf(areSelf: Boolean) = this.apply {
        this.areSelf = areSelf
    }

    private var canPlay = false

    fun setCanPlay(canPlay: Boolean) = this.apply {
        this.canPlay = canPlay
    }

    fun show() {
        // Extra keys must match the ones read in ViewerActivity.onCreate.
        context.startActivity<ViewerActivity>(
            "current" to current,
            "placeholder" to placeholder,
            "areSelf" to areSelf,
            "canPlay" to canPlay
        )
    }

}

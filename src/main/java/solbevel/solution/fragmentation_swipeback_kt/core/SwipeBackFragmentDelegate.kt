/*
 * Gives a stack fragment its own SwipeBackLayout, which must be built in onCreate before
 * attachToSwipeBack or onViewCreated touch the lateinit field. A drag is allowed only when a
 * fragment lies below this one in the same container; that fragment's view slides in beside it,
 * and a finished swipe pops through the support delegate.
 */
package solbevel.solution.fragmentation_swipeback_kt.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import solbevel.solution.fragmentation_kt.ISupportFragment
import solbevel.solution.fragmentation_kt.stack
import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout

/**
 * Swipe-back for a fragment of a stack: swiping it away pops it and shows the one below.
 */
class SwipeBackFragmentDelegate(private val fragment: Fragment) {

    lateinit var swipeBackLayout: SwipeBackLayout
        private set

    /**
     * The fragment just under this one in its container's stack. For the bottom fragment indexOf
     * gives 0, so index -1 returns null; if this fragment is not in the stack, indexOf gives -1
     * and index -2 also returns null.
     */
    private fun below(): Fragment? = fragment.parentFragmentManager.stack(fragment.id)
        .let { it.getOrNull(it.indexOf(fragment) - 1) }

    fun onCreate(savedInstanceState: Bundle?) {
        swipeBackLayout = SwipeBackLayout(fragment.requireContext()).apply {
            canSwipe = { below() != null }
            underView = { below()?.view }
            onSwipeBack = { (fragment as ISupportFragment).supportDelegate.pop() }
        }
    }

    fun attachToSwipeBack(view: View): View = swipeBackLayout.apply {
        // Drops any earlier child, so the passed view becomes child 0, the one the layout moves
        // while dragging.
        removeAllViews()
        addView(view)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The default background goes on the moving content, so the screen below shows beside it
     * while dragging.
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?, autoSetBackgroundColor: Boolean) {
        val content = swipeBackLayout.getChildAt(0) ?: return
        if (autoSetBackgroundColor && content.background == null) content.background = swipeBackLayout.background
        swipeBackLayout.background = null
    }

    fun setSwipeBackEnable(enable: Boolean) {
        swipeBackLayout.swipeBackEnable = enable
    }

    fun setEdgeLevel(edgeLevel: SwipeBackLayout.EdgeLevel) = swipeBackLayout.setEdgeLevel(edgeLevel)

    fun setEdgeLevel(widthPixel: Int) = swipeBackLayout.setEdgeLevel(widthPixel)

    fun setParallaxOffset(offset: Float) {
        swipeBackLayout.parallaxOffset = offset
    }
}

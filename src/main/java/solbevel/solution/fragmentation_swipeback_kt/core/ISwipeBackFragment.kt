package solbevel.solution.fragmentation_swipeback_kt.core

import android.view.View
import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout

interface ISwipeBackFragment {

    /**
     * Wraps the fragment's view in its [SwipeBackLayout] and returns the layout.
     */
    fun attachToSwipeBack(view: View): View

    fun getSwipeBackLayout(): SwipeBackLayout?

    fun setSwipeBackEnable(enable: Boolean)

    fun setEdgeLevel(edgeLevel: SwipeBackLayout.EdgeLevel)

    fun setEdgeLevel(widthPixel: Int)

    fun setParallaxOffset(offset: Float)
}

package solbevel.solution.fragmentation_swipeback_kt.core

import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout

interface ISwipeBackActivity {

    fun getSwipeBackLayout(): SwipeBackLayout?

    fun setSwipeBackEnable(enable: Boolean)

    fun setEdgeLevel(edgeLevel: SwipeBackLayout.EdgeLevel)

    fun setEdgeLevel(widthPixel: Int)

    /**
     * @return true when swiping closes the activity, i.e. no fragment below the top one is left
     * to swipe back to
     */
    fun swipeBackPriority(): Boolean
}

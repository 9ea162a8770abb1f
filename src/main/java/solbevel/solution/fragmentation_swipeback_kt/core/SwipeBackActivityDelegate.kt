package solbevel.solution.fragmentation_swipeback_kt.core

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import solbevel.solution.fragmentation_kt.stack
import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout

/**
 * Swipe-back for a whole activity: swiping it away finishes it.
 */
class SwipeBackActivityDelegate(private val activity: FragmentActivity) {

    lateinit var swipeBackLayout: SwipeBackLayout
        private set

    fun onCreate(savedInstanceState: Bundle?) {
        swipeBackLayout = SwipeBackLayout(activity).apply {
            canSwipe = { swipeBackPriority() }
            onSwipeBack = { activity.finish() }
        }
    }

    fun onPostCreate(savedInstanceState: Bundle?) {
        swipeBackLayout.attachToActivity(activity)
    }

    fun setSwipeBackEnable(enable: Boolean) {
        swipeBackLayout.swipeBackEnable = enable
    }

    fun setEdgeLevel(edgeLevel: SwipeBackLayout.EdgeLevel) = swipeBackLayout.setEdgeLevel(edgeLevel)

    fun setEdgeLevel(widthPixel: Int) = swipeBackLayout.setEdgeLevel(widthPixel)

    /**
     * With more than one fragment in the activity's stack, a swipe pops the top fragment instead.
     */
    fun swipeBackPriority(): Boolean = activity.supportFragmentManager.stack().size <= 1
}

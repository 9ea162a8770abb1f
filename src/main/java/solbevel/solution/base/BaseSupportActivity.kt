/*
 * Activity base that adds optional swipe-back and a fixed creation order: onCreate sets
 * contentViewID as the content unless a subclass uses binding, and onPostCreate calls initData and
 * then initView. Swipe-back calls are forwarded to a delegate that exists only when swipeBack is
 * true. Otherwise they do nothing, getSwipeBackLayout returns null and swipeBackPriority returns
 * false.
 */
package solbevel.solution.base

import android.os.Bundle
import solbevel.solution.fragmentation_kt.SupportActivity
import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout
import solbevel.solution.fragmentation_swipeback_kt.core.ISwipeBackActivity
import solbevel.solution.fragmentation_swipeback_kt.core.SwipeBackActivityDelegate

abstract class BaseSupportActivity : SupportActivity(), ISwipeBackActivity {

    abstract val contentViewID: Int

    open val swipeBack = false
    open val useBinding = false

    /**
     * Lazy, so the open swipeBack is read on first use in onCreate, after subclass initializers
     * have run, not during base construction; it is read once, and later changes have no effect.
     */
    private val mSwipeBackDelegate: SwipeBackActivityDelegate? by lazy {
        if (swipeBack) {
            SwipeBackActivityDelegate(this@BaseSupportActivity)
        } else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mSwipeBackDelegate?.onCreate(savedInstanceState)
        // Binding subclasses set their content themselves after this super call returns.
        if (!useBinding) {
            setContentView(contentViewID)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mSwipeBackDelegate?.onPostCreate(savedInstanceState)
        // Both hooks run after the content view and the swipe-back delegate are set up, with data
        // first, so initView can use values that initData prepared.
        initData(savedInstanceState)
        initView(savedInstanceState)
    }


    open fun initView(savedInstanceState: Bundle?) {
        /* empty impl */
    }

    open fun initData(savedInstanceState: Bundle?) {
        /* empty impl */
    }

    fun requireActivity(): BaseSupportActivity = this

    fun requireContext(): BaseSupportActivity = this

    override fun getSwipeBackLayout(): SwipeBackLayout? = mSwipeBackDelegate?.swipeBackLayout

    override fun setSwipeBackEnable(enable: Boolean) {
        mSwipeBackDelegate?.setSwipeBackEnable(enable)
    }

    override fun setEdgeLevel(edgeLevel: SwipeBackLayout.EdgeLevel) {
        mSwipeBackDelegate?.setEdgeLevel(edgeLevel)
    }

    override fun setEdgeLevel(widthPixel: Int) {
        mSwipeBackDelegate?.setEdgeLevel(widthPixel)
    }

    /**
     * @return 侧滑代理的优先级设置, 未开启侧滑时返回 false
     */
    override fun swipeBackPriority(): Boolean = mSwipeBackDelegate?.swipeBackPriority() ?: false


}

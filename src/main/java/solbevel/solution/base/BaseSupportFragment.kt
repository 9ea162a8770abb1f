/*
 * Fragment base: onCreate applies defaultBackgroundColorRes through supportDelegate and sets up
 * the swipe-back delegate. onCreateView inflates layoutId and wraps the view for swipe-back when
 * that is on. onViewCreated forwards to the delegate and then calls initData before initView.
 * Every swipe-back method forwards to a delegate that is null when swipeBack is false, so those
 * calls then do nothing. Helpers route back presses to the host activity and start fragments
 * through the parent fragment.
 */
package solbevel.solution.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import solbevel.solution.fragmentation_kt.ISupportActivity
import solbevel.solution.fragmentation_kt.ISupportFragment
import solbevel.solution.fragmentation_kt.SupportFragment
import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout
import solbevel.solution.fragmentation_swipeback_kt.core.ISwipeBackFragment
import solbevel.solution.fragmentation_swipeback_kt.core.SwipeBackFragmentDelegate

abstract class BaseSupportFragment : SupportFragment(), ISwipeBackFragment {

    abstract val layoutId: Int

    /**
     * 使用默认背景色
     */
    open val defaultBackgroundColorRes = 0

    /**
     * 是否支持侧滑
     */
    open val swipeBack = false


    /**
     * Lazy, so the open swipeBack is read after subclass initialization; it is evaluated once on
     * first use in onCreate.
     */
    private val mSwipeBackDelegate: SwipeBackFragmentDelegate? by lazy {
        if (swipeBack) {
            SwipeBackFragmentDelegate(this@BaseSupportFragment)
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        supportDelegate.setDefaultBackgroundColor(defaultBackgroundColorRes)
        mSwipeBackDelegate?.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater
        .inflate(layoutId, container, false)
        .run {
            // When swipeBack is true the delegate exists, so the inflated view is returned
            // wrapped; otherwise it is returned unchanged.
            if (swipeBack) {
                mSwipeBackDelegate?.attachToSwipeBack(this)
            } else this
        }


    open fun initView(view: View, savedInstanceState: Bundle?) {
        /* empty impl */
    }

    /**
     * init and show data
     */
    open fun initData(view: View, savedInstanceState: Bundle?) {
        /* empty impl */
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the hooks, so initData and initView see the view after the delegate's
        // setup.
        mSwipeBackDelegate?.onViewCreated(view, savedInstanceState, autoSetBackgroundColor)
        initData(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    /**
     * Without a delegate the view comes back unchanged; BaseBindingSupportFragment relies on this
     * to wrap its binding root.
     */
    override fun attachToSwipeBack(view: View): View = mSwipeBackDelegate?.attachToSwipeBack(view) ?: view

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
     * 设置SwipeBack移动的视差
     *
     * @param offset 移动的视差 parallax of the move
     */
    override fun setParallaxOffset(offset: Float) {
        mSwipeBackDelegate?.setParallaxOffset(offset)
    }

    /**
     * requireActivity().onBackPressedSupport()
     * default just is call [ISupportActivity.onBackPressedSupport]
     */
    open fun atySupportBack() {
        (requireActivity() as ISupportActivity).onBackPressedSupport()
    }

    /**
     * start brother fragment by the parent fragment
     */
    fun startBrotherFgt(fgt: ISupportFragment) {
        // With no parent fragment the cast gives null and nothing is started; a parent that is not
        // an ISupportFragment makes the cast throw. The start goes through the parent's delegate,
        // not this fragment's.
        val support = parentFragment as ISupportFragment?
        support?.supportDelegate?.start(fgt)
    }
}

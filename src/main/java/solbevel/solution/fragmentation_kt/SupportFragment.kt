/*
 * A base Fragment that forwards stack navigation, child loading and soft-input hiding to its
 * SupportFragmentDelegate, and drives the delegate's visibility tracking from the lifecycle.
 * onResume, onPause and onHiddenChanged each ask the delegate to work out visibility again, and
 * that is where lazyInit, onVisible and onInvisible are called; subclasses override those hooks
 * rather than the lifecycle methods.
 */
package solbevel.solution.fragmentation_kt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

open class SupportFragment : Fragment(), ISupportFragment {

    final override val supportDelegate = SupportFragmentDelegate(this)

    /**
     * When true, a view with no background of its own gets the default fragment background.
     */
    open val autoSetBackgroundColor: Boolean
        get() = true

    val topFragment: ISupportFragment? get() = supportDelegate.topFragment

    fun start(fgt: ISupportFragment) = supportDelegate.start(fgt)

    fun startWithPop(fgt: ISupportFragment) = supportDelegate.startWithPop(fgt)

    fun pop() = supportDelegate.pop()

    fun loadMultipleRootFragment(containerId: Int, showPosition: Int, vararg fgts: ISupportFragment) =
        supportDelegate.loadMultipleRootFragment(containerId, showPosition, *fgts)

    fun showHideFragment(show: ISupportFragment, hide: ISupportFragment? = null) =
        supportDelegate.showHideFragment(show, hide)

    fun hideSoftInput() = supportDelegate.hideSoftInput()

    override fun lazyInit() {}

    override fun onVisible() {}

    override fun onInvisible() {}

    override fun onBackPressedSupport() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (autoSetBackgroundColor) supportDelegate.setBackground(view)
    }

    override fun onResume() {
        super.onResume()
        // Visibility also depends on the parent's state, so a child resumed before its parent
        // counts as visible stays invisible until the parent's update walks down to it.
        supportDelegate.updateVisibility()
    }

    override fun onPause() {
        super.onPause()
        supportDelegate.updateVisibility()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        supportDelegate.updateVisibility()
    }
}

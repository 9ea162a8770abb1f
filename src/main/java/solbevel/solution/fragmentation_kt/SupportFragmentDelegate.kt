package solbevel.solution.fragmentation_kt

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

class SupportFragmentDelegate(private val support: ISupportFragment) {

    private val fragment = support as Fragment

    @ColorRes
    private var defaultBackground = 0

    /**
     * True while the fragment is resumed, not hidden, and its parent (if any) is visible.
     */
    private var isSupportVisible = false

    private var lazyInitDone = false

    private val containerId: Int
        get() = if (fragment.id != 0) fragment.id else fragment.parentFragmentManager.topContainerId()

    /**
     * The top of the stack this fragment is in.
     */
    val topFragment: ISupportFragment?
        get() = fragment.parentFragmentManager.stack(containerId).lastOrNull() as ISupportFragment?

    /**
     * The background for this fragment's view; 0 falls back to the activity's default.
     */
    fun setDefaultBackgroundColor(@ColorRes colorRes: Int) {
        defaultBackground = colorRes
    }

    internal fun setBackground(view: View) {
        val colorRes = defaultBackground.takeIf { it != 0 }
            ?: (fragment.activity as? ISupportActivity)?.supportDelegate?.defaultFragmentBackground ?: 0
        if (colorRes != 0 && view.background == null) view.setBackgroundResource(colorRes)
    }

    fun start(fgt: ISupportFragment) = fragment.parentFragmentManager.startSupport(fragment, fgt, false)

    fun startWithPop(fgt: ISupportFragment) = fragment.parentFragmentManager.startSupport(fragment, fgt, true)

    /**
     * Pops the top of this fragment's stack; a root fragment of the activity finishes it.
     */
    fun pop() = fragment.parentFragmentManager.popSupport(
        containerId, if (fragment.parentFragment == null) fragment.activity else null
    )

    /**
     * Adds [fgts] as children in [containerId], all hidden but the one at [showPosition].
     */
    fun loadMultipleRootFragment(containerId: Int, showPosition: Int, vararg fgts: ISupportFragment) {
        fragment.childFragmentManager.commitSupport {
            fgts.forEachIndexed { i, fgt ->
                add(containerId, fgt as Fragment, fgt.javaClass.name)
                if (i != showPosition) hide(fgt)
            }
        }
    }

    /**
     * Shows the child [show] and hides [hide], or, with no [hide], every other child in its container.
     */
    fun showHideFragment(show: ISupportFragment, hide: ISupportFragment? = null) {
        val fm = fragment.childFragmentManager
        val shown = show as Fragment
        val hidden = if (hide != null) listOf(hide as Fragment) else fm.stack(shown.id) - shown
        fm.commitSupport {
            hidden.forEach { this.hide(it) }
            this.show(shown)
        }
    }

    fun hideSoftInput() {
        val activity = fragment.activity ?: return
        val view = activity.currentFocus ?: fragment.view ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Works out whether the fragment is visible now and calls lazyInit, onVisible or onInvisible on
     * a change, then lets the children follow.
     */
    fun updateVisibility() {
        val parent = fragment.parentFragment
        val visible = fragment.isResumed && !fragment.isHidden &&
                (parent !is ISupportFragment || parent.supportDelegate.isSupportVisible)
        if (visible == isSupportVisible) return
        isSupportVisible = visible
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true
                support.lazyInit()
            }
            support.onVisible()
        } else {
            support.onInvisible()
        }
        fragment.childFragmentManager.fragments.forEach {
            (it as? ISupportFragment)?.supportDelegate?.updateVisibility()
        }
    }
}

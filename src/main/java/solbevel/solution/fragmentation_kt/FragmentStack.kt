package solbevel.solution.fragmentation_kt

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * The support fragments of one container in the order they were added; the last one is the top.
 * Fragments with no container (ViewPager2 pages, headless ones) are never part of a stack.
 */
internal fun FragmentManager.stack(containerId: Int = topContainerId()): List<Fragment> =
    fragments.filter { it is ISupportFragment && it.id != 0 && it.id == containerId }

/**
 * The container of the last support fragment added with one, or 0 when there is none.
 */
internal fun FragmentManager.topContainerId(): Int =
    fragments.lastOrNull { it is ISupportFragment && it.id != 0 }?.id ?: 0

/**
 * Runs the transaction at once, so the next call sees its result. Inside a lifecycle callback of
 * this manager that is not allowed, and it runs right after the callback instead.
 */
internal fun FragmentManager.commitSupport(ops: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction().apply(ops)
    try {
        transaction.commitNowAllowingStateLoss()
    } catch (e: IllegalStateException) {
        transaction.commitAllowingStateLoss()
    }
}

/**
 * Adds [to] on top of the stack that [from] belongs to and hides the fragment below it; with
 * [popFrom] that fragment is removed instead.
 */
internal fun FragmentManager.startSupport(from: Fragment, to: ISupportFragment, popFrom: Boolean) {
    val containerId = if (from.id != 0) from.id else topContainerId()
    // A fragment outside any stack (a ViewPager2 page) starts on top of the stack's top.
    val current = if (from.id != 0) from else stack(containerId).lastOrNull()
    commitSupport {
        current?.let { if (popFrom) remove(it) else hide(it) }
        add(containerId, to as Fragment, to.javaClass.name)
    }
}

/**
 * Removes the top of the stack and shows the one below; with one left, the activity is finished
 * when one is given.
 */
internal fun FragmentManager.popSupport(containerId: Int, activity: Activity?) {
    val stack = stack(containerId)
    if (stack.size > 1) {
        commitSupport {
            remove(stack.last())
            show(stack[stack.size - 2])
        }
    } else {
        activity?.finish()
    }
}

/**
 * Offers the back key to the shown top fragment, its own shown children first.
 */
internal fun FragmentManager.dispatchBackPressed(): Boolean {
    val top = fragments.lastOrNull { it is ISupportFragment && it.id != 0 && !it.isHidden } ?: return false
    return top.childFragmentManager.dispatchBackPressed() || (top as ISupportFragment).onBackPressedSupport()
}

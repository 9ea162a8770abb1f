/*
 * Runs root loading and back handling for an activity against its support fragment manager,
 * through the shared stack helpers.
 */
package solbevel.solution.fragmentation_kt

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class SupportActivityDelegate(private val activity: FragmentActivity) {

    /**
     * The background given to fragments that set none of their own, see
     * [SupportFragment.autoSetBackgroundColor].
     */
    @ColorRes
    var defaultFragmentBackground = 0

    private val fragmentManager get() = activity.supportFragmentManager

    fun loadRootFragment(containerId: Int, fgt: ISupportFragment) {
        fragmentManager.commitSupport { add(containerId, fgt as Fragment, fgt.javaClass.name) }
    }

    fun onBackPressedSupport() {
        // A pop happens only when no shown fragment or child took the key; with one fragment left,
        // popSupport finishes the activity instead.
        if (!fragmentManager.dispatchBackPressed()) {
            fragmentManager.popSupport(fragmentManager.topContainerId(), activity)
        }
    }
}

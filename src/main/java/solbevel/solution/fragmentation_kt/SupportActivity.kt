/*
 * An AppCompatActivity that hands root-fragment loading, the back key and the default fragment
 * background to its SupportActivityDelegate; subclasses override onBackPressedSupport to step in
 * before the delegate sees the key.
 */
package solbevel.solution.fragmentation_kt

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity

open class SupportActivity : AppCompatActivity(), ISupportActivity {

    final override val supportDelegate = SupportActivityDelegate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key goes through onBackPressedSupport.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Registered with this activity as lifecycle owner, the callback only gets back
            // presses while the activity is at least started.
            override fun handleOnBackPressed() = onBackPressedSupport()
        })
    }

    override fun onBackPressedSupport() = supportDelegate.onBackPressedSupport()

    fun loadRootFragment(containerId: Int, fgt: ISupportFragment) =
        supportDelegate.loadRootFragment(containerId, fgt)

    fun setDefaultFragmentBackground(@ColorRes colorRes: Int) {
        supportDelegate.defaultFragmentBackground = colorRes
    }
}

/*
 * Runs SupportActivity and SupportFragment navigation in a Robolectric activity whose content is a
 * FrameLayout with the CONTAINER id. Page records lazyInit, visible and invisible. The tests
 * start, pop and replace pages, then check the fragment manager's list, the hidden flags and those
 * records. Tabs loads two child Pages into its own view on lazyInit and shows the first, so the
 * last test can follow child visibility through showHideFragment and through the parent being
 * covered.
 */
package solbevel.solution.fragmentation_kt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SupportNavigationTest {

    class Host : SupportActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it is in place when the activity is
            // created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    /** Records its visibility callbacks. */
    open class Page : SupportFragment() {
        val calls = mutableListOf<String>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            FrameLayout(requireContext()).apply { id = TABS }
        override fun lazyInit() { calls += "lazyInit" }
        override fun onVisible() { calls += "visible" }
        override fun onInvisible() { calls += "invisible" }
    }

    /** Loads two child tabs when first shown, like the app's main screen. */
    class Tabs : Page() {
        val tabs = listOf(Page(), Page())
        /**
         * Index 0 is shown, and the other tab is loaded hidden.
         */
        override fun lazyInit() = loadMultipleRootFragment(TABS, 0, *tabs.toTypedArray())
    }

    /**
     * setup drives the activity to resumed before the root page is loaded.
     */
    private fun host(root: Page): Host = Robolectric.buildActivity(Host::class.java).setup().get()
        .apply { loadRootFragment(CONTAINER, root) }

    /**
     * The activity's top-level fragments only; child tabs live in their parents' own managers.
     */
    private fun Host.stack() = supportFragmentManager.fragments

    @Test
    fun startHidesTheCurrentAndPopShowsItAgain() {
        val a = Page()
        val b = Page()
        val activity = host(a)
        a.start(b)
        assertEquals(listOf(a, b), activity.stack())
        assertTrue(a.isHidden)
        assertEquals(b, a.topFragment)
        b.pop()
        assertEquals(listOf(a), activity.stack())
        assertFalse(a.isHidden)
        // Page a is shown first (lazyInit, visible), hidden by start, and shown again by pop. Page
        // b ends with invisible when it is popped.
        assertEquals(listOf("lazyInit", "visible", "invisible", "visible"), a.calls)
        assertEquals(listOf("lazyInit", "visible", "invisible"), b.calls)
    }

    @Test
    fun startWithPopReplacesTheCurrentAndBackPopsThenFinishes() {
        val a = Page()
        val b = Page()
        val c = Page()
        val activity = host(a)
        a.start(b)
        // startWithPop removes b and adds c, so the stack holds a and c.
        b.startWithPop(c)
        assertEquals(listOf(a, c), activity.stack())
        assertTrue(a.isHidden)
        // Back pops c and shows a. With only the root left, the next back finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf(a), activity.stack())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun childrenShowOneTabAndFollowTheirParent() {
        val parent = Tabs()
        val tabs = parent.tabs
        host(parent)
        assertFalse(tabs[0].isHidden)
        assertTrue(tabs[1].isHidden)
        assertEquals(listOf("lazyInit", "visible"), tabs[0].calls)
        // The hidden tab has never been shown, so its lazyInit has not run.
        assertEquals(emptyList<String>(), tabs[1].calls)

        parent.showHideFragment(tabs[1])
        parent.showHideFragment(tabs[0])
        // Switching away and back gives tab 0 invisible, then visible. Tab 1 gets lazyInit only
        // when it is first shown.
        assertEquals(listOf("lazyInit", "visible", "invisible", "visible"), tabs[0].calls)
        assertEquals(listOf("lazyInit", "visible", "invisible"), tabs[1].calls)

        // A fragment started over the parent hides its shown child too.
        parent.start(Page())
        assertEquals("invisible", tabs[0].calls.last())
    }

    companion object {
        const val CONTAINER = 0x7f0f0001
        const val TABS = 0x7f0f0002
    }
}

/*
 * Checks StatusHelper swapping a content view for status pages built by Adapters. Building a
 * helper wraps the content in a FrameLayout that takes its place and layout params in the parent.
 * Showing a status adds the adapter's view after the content and hides the content; showing the
 * content again restores it and removes the page. Adapters come from register on one helper or,
 * for unregistered types, from registerDefault, and notifyDataSetChanged rebinds the shown page.
 */
package solbevel.solution.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusHelperTest {

    /** A status page with a text bound from a field and a tap that asks for a reload. */
    class TextAdapter(var text: String) : StatusHelper.Adapter<StatusHelper.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            StatusHelper.ViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: StatusHelper.ViewHolder) {
            (holder.rootView as TextView).text = text
            holder.rootView.setOnClickListener { holder.onReloadListener?.onReload() }
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val parent = LinearLayout(context)
    /**
     * The content starts in a LinearLayout with a height of 20 px, so the wrapper's inherited
     * params can be checked.
     */
    private val content = View(context).also { parent.addView(it, LinearLayout.LayoutParams(10, 20)) }

    @Test
    fun showsTheRegisteredPageInPlaceOfTheContentAndBack() {
        var reloads = 0
        val helper = StatusHelper(content).apply {
            register("idle", TextAdapter("idle page"))
            setOnReloadListener { reloads++ }
        }
        val box = parent.getChildAt(0) as FrameLayout
        // The box takes over the content's height of 20.
        assertEquals(20, box.layoutParams.height)

        helper.showView("idle")
        // Index 0 stays the content, and the page goes after it.
        val page = box.getChildAt(1) as TextView
        assertEquals("idle page", page.text)
        assertEquals(View.GONE, content.visibility)
        page.performClick()
        assertEquals(1, reloads)

        helper.showContentView()
        assertEquals(View.VISIBLE, content.visibility)
        // Back to the content alone: the page view is removed, not just hidden.
        assertEquals(1, box.childCount)
    }

    @Test
    fun unregisteredTypesUseTheAppDefaultAndRebindOnNotify() {
        // Registered on the class rather than on a helper, so the helper built next uses it for
        // EMPTY.
        StatusHelper.registerDefault(StatusHelper.ViewType.EMPTY) { TextAdapter("nothing here") }
        val helper = StatusHelper(content)
        helper.showEmptyView()
        val adapter = helper.getAdapter(StatusHelper.ViewType.EMPTY) as TextAdapter
        // The same adapter comes back each time, so it is the one backing the shown page.
        assertSame(adapter, helper.getAdapter(StatusHelper.ViewType.EMPTY))

        adapter.text = "still nothing"
        adapter.notifyDataSetChanged()
        val box = parent.getChildAt(0) as FrameLayout
        // After notify, the page at index 1 must show the changed field.
        assertEquals("still nothing", (box.getChildAt(1) as TextView).text)
    }
}

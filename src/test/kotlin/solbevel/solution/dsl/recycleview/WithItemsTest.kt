/*
 * Binds RvItem lists into a RecyclerView through the withItems extensions and reads the shown rows
 * back after a forced 500×500 layout. Passing the same list again with an item changed in place
 * must rebind that row. The block form edits the items currently shown: adding appends, and clear
 * then add replaces.
 */
package solbevel.solution.dsl.recycleview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WithItemsTest {

    private class Item(var label: String) : RvItem {
        /**
         * Every item shares the one Controller, which creates TextView holders and binds the
         * label.
         */
        override fun getController(): ItemController = Controller
    }

    private object Controller : ItemController {
        override fun onCreateViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem) {
            (holder.itemView as TextView).text = (rvItem as Item).label
        }
    }

    private val rv = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
        // With no animator, removed rows leave at once instead of lingering as children during an
        // animation.
        itemAnimator = null
    }

    private fun shown(): List<String> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 500, 500)
        // Only laid-out children count, which here are all rows, since a few one-line rows fit in
        // 500 px.
        return (0 until rv.childCount).map { (rv.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun anItemChangedInPlaceIsBoundAgainAndTheBlockEditsTheShownItems() {
        val list = listOf(Item("a"), Item("b"))
        rv.withItems(list)
        assertEquals(listOf("a", "b"), shown())

        list[0].label = "a2"
        // The list and its items are the same objects as before, yet the new label must show.
        rv.withItems(list)
        assertEquals(listOf("a2", "b"), shown())

        rv.withItems { add(Item("c")) }
        assertEquals(listOf("a2", "b", "c"), shown())
        rv.withItems { clear(); add(Item("d")) }
        assertEquals(listOf("d"), shown())
    }
}

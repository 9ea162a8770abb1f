/*
 * Checks how UploadMultiImageView edits the list it is given. With the add cell shown, the list
 * ends in an entry whose isLastAddViewData is true, and new picks go in ahead of it. Deleting at
 * the add entry's index changes nothing. The second test lays the view out and clicks the delete
 * TextView inside a cell, expecting the listener to get that cell's position.
 */
package io.custom.multiImageLibrary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.custom.multiImageLibrary.imp.ImageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UploadMultiImageViewTest {

    /**
     * A picked image: never the add entry, with its path as the image path.
     */
    class Item(private val path: String) : ImageInfo {
        override fun getImagePath(): Any = path
        override fun isLastAddViewData() = false
    }

    private val images = mutableListOf<ImageInfo>()
    private val view = UploadMultiImageView(RuntimeEnvironment.getApplication())

    /**
     * Reads back the same list the view was handed, writing the add entry as "+". The assertions
     * expect the view to edit this list itself.
     */
    private fun paths() = images.map { if (it.isLastAddViewData) "+" else it.imagePath }

    @Test
    fun picksGoBeforeTheAddCellWhichCannotBeDeleted() {
        view.setImageInfoList(images).setColumns(3).setShowAdd(true).show()
        assertEquals(listOf("+"), paths())

        view.addNewData(listOf(Item("a"), Item("b")))
        view.addNewData(listOf(Item("c")))
        assertEquals(listOf("a", "b", "c", "+"), paths())

        // At this point index 3 is the add entry, so the list must stay a, b, c, +. Index 1 then
        // removes b.
        view.deleteItem(3)
        view.deleteItem(1)
        assertEquals(listOf("a", "c", "+"), paths())
    }

    @Test
    fun theDeleteButtonAsksTheListenerWithThePosition() {
        images += listOf(Item("a"), Item("b"))
        val asked = mutableListOf<Int>()
        // The listener deletes the item itself, so b being gone shows both that the click reached
        // it and that the delete went through.
        view.setImageInfoList(images).setShowAdd(true)
            .setDeleteClickListener { v, position -> asked += position; v.deleteItem(position) }
            .show()
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 300)
        // Two images plus the add cell make three children.
        assertEquals(3, view.childCount)

        val secondCell = view.getChildAt(1) as ViewGroup
        // The delete control is expected as the second child of each cell.
        assertTrue(secondCell.getChildAt(1) is TextView)
        secondCell.getChildAt(1).performClick()
        assertEquals(listOf(1), asked)
        assertEquals(listOf("a", "+"), paths())
    }
}

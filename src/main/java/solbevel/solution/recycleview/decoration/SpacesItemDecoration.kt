/*
 * Sets item offsets from optional dp values, converting each given side to pixels with the view's
 * context; a null side is left as RecyclerView supplied it.
 */
package solbevel.solution.recycleview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import solbevel.solution.ext.dp2px

class SpacesItemDecoration(
    val left: Int? = null,
    val top: Int? = null,
    val right: Int? = null,
    val bottom: Int? = null

) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        left?.let { outRect.left = view.context.dp2px(it) }
        top?.let { outRect.top = view.context.dp2px(it) }
        right?.let { outRect.right = view.context.dp2px(it) }
        bottom?.let { outRect.bottom = view.context.dp2px(it) }

    }

}

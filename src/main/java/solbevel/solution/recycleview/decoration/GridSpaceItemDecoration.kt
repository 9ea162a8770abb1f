package solbevel.solution.recycleview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal-width grid cells: edge px at the left and right of each row, spacing px between columns
 * and above every row but the first. Values are px.
 */
class GridSpaceItemDecoration(
    private val spacing: Int,
    private val spanCount: Int,
    private val edge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // Each cell gives up the same width: the row's edges and gaps shared over its cells.
        val perCell = (2 * edge + (spanCount - 1) * spacing) / spanCount
        outRect.left = edge + column * (spacing - perCell)
        outRect.right = perCell - outRect.left
        outRect.top = if (position >= spanCount) spacing else 0
    }
}

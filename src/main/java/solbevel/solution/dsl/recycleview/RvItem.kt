package solbevel.solution.dsl.recycleview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One row of a list shown by [withItems]; its controller makes and binds its view. */
interface RvItem {

    fun getController(): ItemController

    /** Called on the old item with the new one; by default only the same item is. */
    fun areItemsTheSame(newRvItem: RvItem): Boolean = this == newRvItem

    /** By default never, so a kept item is bound again. */
    fun areContentsTheSame(newRvItem: RvItem): Boolean = false
}

/** Makes and binds the views of one kind of [RvItem]; one controller is one view type. */
interface ItemController {

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem)
}

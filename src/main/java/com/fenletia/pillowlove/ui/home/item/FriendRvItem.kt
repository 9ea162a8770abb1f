/*
 * Shows one friend avatar per RecyclerView row: the companion Controller is one shared object that
 * builds a square ImageView and, on bind, wires the click to report the item's id and passes its
 * header string to circleHeaderLoad.
 */
package com.fenletia.pillowlove.ui.home.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.utils.circleHeaderLoad
import org.jetbrains.anko.dip
import solbevel.solution.dsl.recycleview.ItemController
import solbevel.solution.dsl.recycleview.RvItem

class FriendRvItem(val id: Int, val header: String = "", val click: (Int) -> Unit = {}) : RvItem {

    override fun getController(): ItemController = Controller

    override fun areItemsTheSame(newRvItem: RvItem): Boolean {
        return areContentsTheSame(newRvItem)
    }

    // Items match on id alone, so a changed header under the same id is not reported as a content
    // change.
    override fun areContentsTheSame(newRvItem: RvItem): Boolean {
        return newRvItem is FriendRvItem && this.id == newRvItem.id
    }

    companion object Controller : ItemController {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(parent.context.dip(56f), parent.context.dip(56f))
                // The right padding spaces neighbouring avatars and shrinks the image area; at
                // density 2 the view is 112 px wide with 25 px of that as padding.
                setPadding(0, 0, parent.dip(12.5f), 0)
            }
            return ViewHolder(view, view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem) {
            holder as ViewHolder
            val item = rvItem as FriendRvItem
            holder.itemView.setOnClickListener {
                item.click.invoke(item.id)
            }
            holder.iv.circleHeaderLoad(item.header)
        }

        private class ViewHolder(itemView: View, val iv: ImageView) : RecyclerView.ViewHolder(itemView)
    }

}

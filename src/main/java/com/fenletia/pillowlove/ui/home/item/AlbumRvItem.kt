/*
 * Shows one album image per RecyclerView row: each instance holds an image string and a click
 * callback, and the single shared companion Controller creates a fixed-size ImageView and binds it
 * from whichever item it is given.
 */
package com.fenletia.pillowlove.ui.home.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.glide.GlideRoundTransform
import com.fenletia.pillowlove.utils.glideLoad
import org.jetbrains.anko.dip
import solbevel.solution.dsl.recycleview.ItemController
import solbevel.solution.dsl.recycleview.RvItem

class AlbumRvItem(val header: String, val click: (AlbumRvItem) -> Unit = {}) : RvItem {

    override fun getController(): ItemController = Controller

    // Identity and content use the same check, so two items with an equal header count as one
    // entry even if their click callbacks differ.
    override fun areItemsTheSame(newRvItem: RvItem): Boolean {
        return areContentsTheSame(newRvItem)
    }

    override fun areContentsTheSame(newRvItem: RvItem): Boolean {
        return newRvItem is AlbumRvItem && this.header == newRvItem.header
    }

    companion object Controller : ItemController {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = ImageView(parent.context).apply {
                // Anko dip multiplies by screen density and truncates to Int; at density 1.5,
                // 122.5 becomes 183 px.
                layoutParams = ViewGroup.LayoutParams(parent.context.dip(104f), parent.context.dip(122.5f))
                setPadding(parent.context.dip(10), parent.context.dip(10), parent.context.dip(10), 0)
            }
            return ViewHolder(view, view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem) {
            // These casts throw if the adapter passes a holder or item of another type.
            holder as ViewHolder
            val item = rvItem as AlbumRvItem
            holder.itemView.setOnClickListener {
                item.click.invoke(item)
            }
            holder.iv.glideLoad(item.header) {
                transform(GlideRoundTransform(5f))
            }
        }

        private class ViewHolder(itemView: View, val iv: ImageView) : RecyclerView.ViewHolder(itemView)
    }

}

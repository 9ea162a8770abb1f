/*
 * Describes one ranking row for a RecyclerView list built on the RvItem/ItemController pattern.
 * The shared companion Controller inflates item_home_rank and keeps its four views in a private
 * ViewHolder. On each bind it fills those views from the item and sends row clicks to the item's
 * click callback with the holder's current position. The two comparison methods let the list tell
 * old and new rows apart.
 */
package com.fenletia.pillowlove.ui.home.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.utils.circleHeaderLoad

import solbevel.solution.dsl.recycleview.ItemController
import solbevel.solution.dsl.recycleview.RvItem
import solbevel.solution.ext.getNick

/**
 * sort is the only mutable field, and it is shown as plain decimal text, so 3 displays "3".
 */
class RankRvItem(
    var sort: Int,
    val image: String,
    val name: String,
    val num: String,
    val click: (vhPos: Int) -> Unit = {}
) : RvItem {

    override fun getController(): ItemController {
        return Controller
    }

    override fun areContentsTheSame(newRvItem: RvItem): Boolean {
        return newRvItem is RankRvItem && name == newRvItem.name && sort == newRvItem.sort &&
            image == newRvItem.image && num == newRvItem.num
    }

    // Identity compares only name, so two entries with the same name count as one item; content
    // also compares sort, image and num, so changes to them are seen as differences.
    override fun areItemsTheSame(newRvItem: RvItem): Boolean {
        return newRvItem is RankRvItem && name == newRvItem.name
    }

    companion object Controller : ItemController {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            // Passing false for attachToRoot applies the parent's layout params while leaving
            // RecyclerView to add the view itself.
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v = inflater.inflate(R.layout.item_home_rank, parent, false)

            return ViewHolder(
                v,
                v.findViewById<TextView>(R.id.tv_item_sort),
                v.findViewById<ImageView>(R.id.iv_item_header),
                v.findViewById<TextView>(R.id.tv_item_name),
                v.findViewById<TextView>(R.id.tv_item_num)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem) {
            // These casts throw ClassCastException if this controller is paired with another
            // holder or item type, so it works only for holders it created and RankRvItem
            // instances.
            holder as ViewHolder
            rvItem as RankRvItem
            // The listener is replaced on each bind and reads adapterPosition at click time, so it
            // reports the row's current position after moves. It can report -1 (NO_POSITION) if
            // the row was just removed.
            holder.itemView.setOnClickListener {
                rvItem.click(holder.adapterPosition)
            }

            holder.iv.circleHeaderLoad(rvItem.image)
            holder.tvSort.text = rvItem.sort.toString()
            holder.tvName.text = rvItem.name.getNick()
            holder.tvNum.text = rvItem.num

        }

        private class ViewHolder(itemView: View, val tvSort: TextView, val iv: ImageView, val tvName: TextView, val tvNum: TextView) :
            RecyclerView.ViewHolder(itemView)
    }

}

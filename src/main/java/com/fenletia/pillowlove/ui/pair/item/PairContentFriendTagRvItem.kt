/*
 * Displays one friend impression tag per list row. The companion Controller creates a
 * FriendsImpressionTag as the row view and, on bind, passes the item's content, num and newIndex
 * to its newTag call.
 */
package com.fenletia.pillowlove.ui.pair.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.view.FriendsImpressionTag
import solbevel.solution.dsl.recycleview.ItemController
import solbevel.solution.dsl.recycleview.RvItem

class PairContentFriendTagRvItem(val content: String, val num: Int, val newIndex: Int) : RvItem {

    override fun getController(): ItemController = Controller

    companion object Controller : ItemController {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ViewHolder(FriendsImpressionTag(parent.context))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem) {
            // Both casts assume the adapter only pairs this controller with its own holders and
            // items, because getController returns this same companion object. Any other RvItem
            // here would throw ClassCastException.
            val vHolder = holder as ViewHolder

            val item = rvItem as PairContentFriendTagRvItem

            (vHolder.itemView as FriendsImpressionTag).newTag(item.content, item.num, item.newIndex)
        }

        private class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}

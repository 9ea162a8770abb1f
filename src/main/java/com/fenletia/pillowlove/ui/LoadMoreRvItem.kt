/*
 * Footer row for a RecyclerView list that shows a spinner while loading and a status text
 * otherwise, and lets a tap retry after a failed load. Each LoadMoreRvItem holds mutable flags.
 * The shared companion Controller inflates item_load_more and reads those flags on every bind, so
 * callers change the flags and rebind to refresh the row.
 */
package com.fenletia.pillowlove.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.R
import solbevel.solution.dsl.recycleview.ItemController
import solbevel.solution.dsl.recycleview.RvItem

class LoadMoreRvItem(
    var isLoading: Boolean = true,
    var success: Boolean = false,
    var noMore: Boolean = false,
    var noMoreStr: String = "--  我也是有底线的  --",
    var retry: () -> Unit = DefaultRetry
) : RvItem {
    override fun getController(): ItemController = Controller

    override fun areItemsTheSame(newRvItem: RvItem): Boolean = areContentsTheSame(newRvItem)

    /**
     * Any two load-more items count as equal in both identity and content, so a diff that compares
     * them sees no change when only their flags differ.
     */
    override fun areContentsTheSame(newRvItem: RvItem): Boolean = newRvItem is LoadMoreRvItem


    companion object Controller : ItemController {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ViewHolder(
                (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.item_load_more, parent, false)
            )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem) {
            holder as ViewHolder
            rvItem as LoadMoreRvItem
            holder.itemView.findViewById<ProgressBar>(R.id.pb).visibility =
                if (rvItem.isLoading) View.VISIBLE else View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv).run {
                visibility = if (rvItem.isLoading) View.GONE else View.VISIBLE
                // noMore is checked first, so noMore=true with success=true shows noMoreStr.
                text = when {
                    rvItem.noMore -> rvItem.noMoreStr
                    rvItem.success -> "加载完成"
                    else -> "点击重试"
                }
                setOnClickListener {
                    // Retry runs only in the failed state: not loading, not successful and more
                    // data still expected.
                    if (!rvItem.success && !rvItem.isLoading && !rvItem.noMore) {
                        rvItem.retry()
                    }
                }
            }
        }

        private class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}

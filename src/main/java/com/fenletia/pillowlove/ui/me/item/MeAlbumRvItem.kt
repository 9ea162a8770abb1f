/*
 * Builds one album tile in a RecyclerView list. The Controller companion inflates each tile at a
 * fixed size. It then binds an item's path, media type, add flag and review status to the tile's
 * image and overlay visibility. Tapping a tile opens a MediaViewer holding only that item. The
 * View extension properties below call findViewById on every access rather than caching the view.
 */
package com.fenletia.pillowlove.ui.me.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.glide.GlideRoundTransform
import com.fenletia.pillowlove.ui.base.viewer.MediaViewer
import com.fenletia.pillowlove.ui.base.viewer.ViewerItem
import com.fenletia.pillowlove.utils.A_MediaType
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.show

import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick

import solbevel.solution.dsl.recycleview.ItemController
import solbevel.solution.dsl.recycleview.RvItem

private val View.iv get() = findViewById<ImageView>(R.id.iv)
private val View.iv_play get() = findViewById<ImageView>(R.id.iv_play)
private val View.iv_add_mask get() = findViewById<ImageView>(R.id.iv_add_mask)
private val View.iv_add get() = findViewById<ImageView>(R.id.iv_add)
private val View.iv_mask get() = findViewById<ImageView>(R.id.iv_mask)
private val View.tv_under_review get() = findViewById<TextView>(R.id.tv_under_review)
private val View.iv_camera get() = findViewById<ImageView>(R.id.iv_camera)
private val View.tv_review_failed get() = findViewById<TextView>(R.id.tv_review_failed)

/**
 * A type of 2 shows the play icon. Any type other than 1 opens in the viewer as video. A status of
 * 1 hides all review overlays, 0 adds the under-review text, and 2 adds the camera icon and
 * failure text.
 */
class MeAlbumRvItem(val id: Int = 0, val path: String = "", val status: Int = 1, val type: Int = 1, val isAdd: Boolean = false, val addClick: () -> Unit = {}) : RvItem {
    companion object Controller : ItemController {
        private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val itemView =
                (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.item_me_album, parent, false)
            (itemView.layoutParams
                ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .apply {
                    // The 5dp right padding lies inside the tile's width, so it acts as spacing
                    // between tiles.
                    itemView.setPadding(0, 0, parent.context.dip(5), 0)
                    val height = parent.context.dip(90)
                    // keeps the 115:123 aspect ratio plus the right padding
                    val width = (height / 123f * 115f).toInt() + parent.context.dip(5)
                    this.width = width
                    this.height = height
                }.also {
                    // If the inflated view has no layout params, fresh wrap-content params are
                    // created, resized and attached here.
                    itemView.layoutParams = it
                }
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem) {
            rvItem as MeAlbumRvItem
            holder.itemView.setOnClickListener {
                // The viewer receives a one-element list, so it cannot page to the other album
                // items.
                MediaViewer.with(holder.itemView.context).setDataList(mutableListOf(ViewerItem(if (rvItem.type == 1) A_MediaType.IMAGE else  A_MediaType.VIDEO, rvItem.path))).show()
            }
            holder.itemView.iv.glideLoad(rvItem.path) {
                transform(GlideRoundTransform(6f))
            }
            holder.itemView.iv_play.show(rvItem.type == 2)
            holder.itemView.iv_add_mask.apply {
                show(rvItem.isAdd)
                // This click handler is set again on every bind, replacing the previous item's
                // handler.
                onClick { rvItem.addClick() }
            }
            holder.itemView.iv_add.show(rvItem.isAdd)
            holder.itemView.iv_mask.show(rvItem.status != 1) // 审核
            holder.itemView.tv_under_review.show(rvItem.status == 0) // 审核中
            holder.itemView.iv_camera.show(rvItem.status == 2) // 审核失败
            holder.itemView.tv_review_failed.show(rvItem.status == 2) // 审核失败
        }
    }


    override fun getController(): ItemController = Controller

    override fun areItemsTheSame(newRvItem: RvItem): Boolean {
        // Because areContentsTheSame returns false, no old and new item ever count as the same, so
        // each diff treats every tile as replaced.
        return areContentsTheSame(newRvItem)
    }

    override fun areContentsTheSame(newRvItem: RvItem): Boolean {
        return false
    }
}

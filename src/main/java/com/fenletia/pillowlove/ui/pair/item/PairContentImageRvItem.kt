/*
 * Shows one image per list row. Controller creates a fixed 145 by 145 dp ImageView as the row.
 * Binding loads the item's url into that ImageView through glideLoad, passing false and a launcher
 * background drawable. The trailing block adds a rounded-corner transform to the request.
 */
package com.fenletia.pillowlove.ui.pair.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.glide.GlideRoundTransform
import com.fenletia.pillowlove.utils.glideLoad
import org.jetbrains.anko.dip
import solbevel.solution.dsl.recycleview.ItemController
import solbevel.solution.dsl.recycleview.RvItem

class PairContentImageRvItem(val url: String) : RvItem {

    override fun getController(): ItemController = Controller

    companion object Controller : ItemController {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
             ViewHolder(ImageView(parent.context).apply {
                // dip converts 145 dp to pixels on the new view's context, so the square keeps the
                // same physical size on screens of any density.
                layoutParams = ViewGroup.LayoutParams(dip(145f), dip(145f) )
            })

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem) {
            val vHolder = holder as ViewHolder

            val item = rvItem as PairContentImageRvItem

            (vHolder.itemView as ImageView).glideLoad(
                item.url,
                false,
                R.drawable.ic_launcher_background
            ) {
                // Applies GlideRoundTransform with 6f to every image this controller loads.
                transform(GlideRoundTransform(6f))
            }
        }

        private class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}

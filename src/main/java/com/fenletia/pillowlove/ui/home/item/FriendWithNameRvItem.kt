/*
 * Shows a friend as a vertical column with an image above a name in a RecyclerView. The shared
 * companion Controller builds a centred LinearLayout holding an ImageView and a TextView, and
 * returns both in the ViewHolder. Binding sets the name text, loads a drawable resource with a
 * circle-with-border transform, and wires the click to report the row's adapter position rather
 * than an id.
 */
package com.fenletia.pillowlove.ui.home.item

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.glide.GlideCircleWithBorder
import com.fenletia.pillowlove.utils.glideLoad
import org.jetbrains.anko.dip
import solbevel.solution.dsl.recycleview.ItemController
import solbevel.solution.dsl.recycleview.RvItem

class FriendWithNameRvItem(val name: String, val header: String = "",
                           val click: (Int) -> Unit = {}) : RvItem {

    override fun getController(): ItemController = Controller

    override fun areItemsTheSame(newRvItem: RvItem): Boolean {
        return areContentsTheSame(newRvItem)
    }

    // Matching is by name only, so two friends with the same name count as one entry when diffing.
    override fun areContentsTheSame(newRvItem: RvItem): Boolean {
        return newRvItem is FriendWithNameRvItem && this.name == newRvItem.name
    }

    companion object Controller : ItemController {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val layout = LinearLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(parent.dip(3f), parent.dip(3f), parent.dip(3f), parent.dip(3f))
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
            }
            val iv = ImageView(parent.context)
            layout.addView(iv, LinearLayout.LayoutParams(parent.context.dip(65f),
                    parent.context.dip(65f)).apply {
                gravity = Gravity.CENTER
            })
            val tv = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                ellipsize = TextUtils.TruncateAt.END
            }
            // The name cell gets the same fixed 65 dip square as the image instead of wrapping its
            // content.
            layout.addView(tv, LinearLayout.LayoutParams(parent.context.dip(65f),
                    parent.context.dip(65f)).apply {
                gravity = Gravity.CENTER
            })
            return ViewHolder(layout, iv, tv)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem) {
            holder as ViewHolder
            val item = rvItem as FriendWithNameRvItem
            holder.itemView.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it follows
                // later moves; it can be RecyclerView.NO_POSITION while the row is being removed.
                item.click.invoke((holder).adapterPosition)
            }
            holder.iv.glideLoad(R.drawable.icon_xyjy) {
                transform(GlideCircleWithBorder())
            }
            holder.tv.text = item.name
        }

        /**
         * Keeps direct references to the image and name views, so binding needs no view lookups.
         */
        class ViewHolder(itemView: View, val iv: ImageView, val tv: TextView) : RecyclerView.ViewHolder(itemView)
    }


}

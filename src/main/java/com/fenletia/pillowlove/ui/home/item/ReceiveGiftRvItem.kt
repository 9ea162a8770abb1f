/*
 * Describes one received-gift cell for a RecyclerView list built on the RvItem/ItemController
 * pattern. The companion Controller inflates item_recevice_gift and keeps its image and two text
 * views in a private ViewHolder. On each bind it loads an asset PNG named after svgaName and shows
 * the gift name and a rounded count badge. Tapping the row calls the item's click with the adapter
 * position, while tapping the image starts AnimationFromAssetsActivity with the same svgaName.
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
import com.fenletia.pillowlove.ui.gift.AnimationFromAssetsActivity
import com.fenletia.pillowlove.utils.glideLoad

import org.jetbrains.anko.sdk27.coroutines.onClick

import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.dsl.recycleview.ItemController
import solbevel.solution.dsl.recycleview.RvItem

class ReceiveGiftRvItem(
    val svgaName: String,
    val name: String,
    val num: Int,
    val click: (vhPos: Int) -> Unit = {}
) : RvItem {

    override fun getController(): ItemController {
        return Controller
    }

    override fun areContentsTheSame(newRvItem: RvItem): Boolean {
        return newRvItem is ReceiveGiftRvItem && name == newRvItem.name &&
                num == newRvItem.num && svgaName == newRvItem.svgaName
    }

    // Identity is name alone, so a changed num or svgaName under the same name is the same item
    // with changed content.
    override fun areItemsTheSame(newRvItem: RvItem): Boolean {
        return newRvItem is ReceiveGiftRvItem && name == newRvItem.name
    }

    companion object Controller : ItemController {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v = inflater.inflate(R.layout.item_recevice_gift, parent, false)

            return ViewHolder(
                v,
                v.findViewById<ImageView>(R.id.iv_content),
                v.findViewById<TextView>(R.id.tv_content),
                v.findViewById<TextView>(R.id.tv_num)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem) {
            // These casts throw ClassCastException for any holder or item this controller did not
            // create, so the adapter must pair it only with ReceiveGiftRvItem.
            holder as ViewHolder
            rvItem as ReceiveGiftRvItem
            holder.itemView.setOnClickListener {
                rvItem.click(holder.adapterPosition)
            }

            holder.iv.glideLoad("file:///android_asset/${rvItem.svgaName}.png")
            holder.iv.onClick {
                AnimationFromAssetsActivity.start(rvItem.svgaName)
            }
            holder.tvName.text = rvItem.name
            holder.tvNum.let {
                // INVISIBLE rather than GONE keeps the badge's space, so a count of 1 or less
                // hides the number without shifting the layout. For example, num 1 hides it and
                // num 2 shows "2".
                if (rvItem.num > 1) it.visibility = View.VISIBLE else it.visibility = View.INVISIBLE
                // A new rounded background drawable is built on every bind, with a fixed 18f
                // corner radius and fixed fill colour.
                val tvNumBg = ShapeBuilder().apply {
                    corner(18f)
                    solid("#FFFD7093")
                }.build()
                it.background = tvNumBg
                it.text = "${rvItem.num}"
            }


        }

        private class ViewHolder(
            itemView: View,
            val iv: ImageView,
            val tvName: TextView,
            val tvNum: TextView
        ) : RecyclerView.ViewHolder(itemView)
    }

}

/*
 * Models a gift list as an ArrayList of items, each a YashaItem that a diffing list compares.
 * Items match by id, and their contents differ only when checked changes; the new checked value
 * then becomes the change payload.
 */
package com.fenletia.pillowlove.bean

import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.utils.getPngName
import com.fenletia.pillowlove.utils.getSvgName
import zlc.season.sange.Differ
import zlc.season.yasha.YashaItem

class GiftListBean : ArrayList<GiftListBean.GiftListBeanItem>() {
    data class GiftListBeanItem(
        var amount: String = "",
        var id: Int = 0,
        var name: String = "",
        var path: String = "",
        @SerializedName("show_path")
        var showPath: String = "",
        var checked: Boolean = false
    ) : YashaItem {
        val pngName: String
            get() = getPngName(path)

        val svgName: String
            get() = getSvgName(showPath)

        override fun areItemsTheSame(other: Differ): Boolean {
            return other is GiftListBeanItem && other.id == id
        }

        override fun areContentsTheSame(other: Differ): Boolean {
            // Changes to amount, name or the paths are ignored, so they alone never count as a
            // content change.
            return areItemsTheSame(other) && (other as GiftListBeanItem).checked == checked
        }

        override fun getChangePayload(other: Differ): Any? {
            if (other !is GiftListBeanItem) return super.getChangePayload(other)
            // For example, if this item's checked is false and other's is true, the payload is
            // true; otherwise the default payload is used.
            return if (other.checked != checked) other.checked else super.getChangePayload(other)
        }
    }
}

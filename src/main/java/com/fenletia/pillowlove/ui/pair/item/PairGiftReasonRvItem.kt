/*
 * Renders a selectable reason row. Controller builds a LinearLayout with its default horizontal
 * orientation, holding a 17 dp marker View and a weighted TextView. On bind it fills the text and
 * paints the marker filled when check is true or outlined otherwise. It also wires the row click
 * to the item's click callback with the current adapter position. check is a var, so the list
 * owner can flip it and rebind the row to change the marker.
 */
package com.fenletia.pillowlove.ui.pair.item

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.roundStrokeShape
import org.jetbrains.anko.dip
import solbevel.solution.dsl.recycleview.ItemController
import solbevel.solution.dsl.recycleview.RvItem

class PairGiftReasonRvItem(val str: String, var check: Boolean = false, val click: (pos: Int) -> Unit) :
    RvItem {

    override fun getController(): ItemController = Controller

    companion object Controller : ItemController {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ViewHolder(LinearLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                setPadding(0, dip(15f), 0, 0)

                // The bare View is the check marker. Bind tells it apart from the label only
                // because it is not a TextView.
                addView(View(parent.context), LinearLayout.LayoutParams(dip(17f), dip(17f)).apply {
                    gravity = Gravity.CENTER_VERTICAL
                })

                addView(TextView(parent.context).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(dip(10), 0, 0, 0)
                    setTextColor(Color.parseColor("#333333"))
                    textSize = 17f
                }, LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Zero width with weight 1 lets the label take all the space left after the 17
                    // dp marker.
                    weight = 1f
                })
            }

            )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rvItem: RvItem) {
            val vHolder = holder as ViewHolder

            val item = rvItem as PairGiftReasonRvItem


            vHolder.itemView.run {
                (this as LinearLayout).children.forEach {
                    if (it is TextView) {
                        it.text = item.str
                    } else {
                        it.background = if (item.check)  roundShape(17f, "#783CF9")
                        else   roundStrokeShape(17f, "#00000000", "#707070", 1f)
                    }
                }

                setOnClickListener {
                    // adapterPosition is read when the row is clicked, not at bind time, so it
                    // follows later moves. It can be RecyclerView.NO_POSITION (-1) while the row
                    // is being removed.
                    item.click(vHolder.adapterPosition)
                }
            }
        }

        private class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}

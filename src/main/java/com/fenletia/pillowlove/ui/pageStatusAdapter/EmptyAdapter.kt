/*
 * Supplies the empty-state page that StatusHelper shows when a list has nothing in it. Each time a
 * holder is bound, it sets the icon and text, forces the root view to the configured height and
 * sends taps to the holder's reload listener. The default icon is chosen at random once, when the
 * adapter is built. In blacklist mode, `init` replaces both the icon and the text.
 */
package com.fenletia.pillowlove.ui.pageStatusAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenletia.pillowlove.R
import org.jetbrains.anko.find
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.utils.StatusHelper.Adapter
import solbevel.solution.utils.StatusHelper.ViewHolder
import kotlin.random.Random

class EmptyAdapter(
    val height: Int = -1,
    var emptyIcon: Int = emptyIconArray[Random.nextInt(1, 5)],
    var emptyStr: String = "什么也没有留下~",
    val isBlackList: Boolean = false
) :
    Adapter<ViewHolder>() {

    companion object {
        val emptyIconArray =
            arrayOf(
                R.drawable.icon_bg_empty_blacklist,
                R.drawable.icon_bg_empty_1,
                R.drawable.icon_bg_empty_2,
                R.drawable.icon_bg_empty_3,
                R.drawable.icon_bg_empty_4,
                R.drawable.icon_bg_empty_5
            )
    }

    init {
        // Blacklist pages always use their own icon and text
        if (isBlackList) {
            // This runs after the constructor defaults are applied, so in blacklist mode it wins
            // over any icon or text passed in.
            emptyIcon = emptyIconArray[0]
            emptyStr = "讨厌的列表，空空如也~"
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.layout_empty, parent, false))


    override fun onBindViewHolder(holder: ViewHolder) {

        holder.rootView.apply {
            find<ImageView>(R.id.iv_empty).setImageResource(emptyIcon)

            find<TextView>(R.id.tv_empty).text = emptyStr

            // Setting layoutParams again is what makes the view lay out with the new height. The
            // default of -1 equals MATCH_PARENT.
            layoutParams = layoutParams.apply {
                height = this@EmptyAdapter.height
            }

            // Tapping anywhere on the empty page does nothing unless the holder has a reload
            // listener.
            onClick {
                holder.onReloadListener?.onReload()
            }
        }

    }
}

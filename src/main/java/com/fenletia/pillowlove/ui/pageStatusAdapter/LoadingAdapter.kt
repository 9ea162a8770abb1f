/*
 * Supplies the loading page for StatusHelper. It inflates layout_loading, and on each bind it only
 * forces the root view to the height given to the constructor.
 */
package com.fenletia.pillowlove.ui.pageStatusAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenletia.pillowlove.R
import solbevel.solution.utils.StatusHelper.Adapter
import solbevel.solution.utils.StatusHelper.ViewHolder

class LoadingAdapter(val height: Int = -1) :
    Adapter<ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.layout_loading, parent, false))


    override fun onBindViewHolder(holder: ViewHolder) {
        holder.rootView.apply {
            // The default height of -1 is MATCH_PARENT. Setting layoutParams again makes the view
            // lay out with the new height.
            layoutParams = layoutParams.apply {
                height = this@LoadingAdapter.height
            }
        }
    }
}

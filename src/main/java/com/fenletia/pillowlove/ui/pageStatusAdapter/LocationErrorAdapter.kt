/*
 * Supplies the location-error page for StatusHelper. It inflates layout_location_error, and on
 * each bind it forces the root view's height, the same way the loading adapter does.
 */
package com.fenletia.pillowlove.ui.pageStatusAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.fenletia.pillowlove.R
import org.jetbrains.anko.find
import solbevel.solution.utils.StatusHelper.Adapter
import solbevel.solution.utils.StatusHelper.ViewHolder

class LocationErrorAdapter(val height: Int = -1) :
    Adapter<ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        return ViewHolder(inflater.inflate(R.layout.layout_location_error, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder) {

        holder.rootView.apply {
            find<TextView>(R.id.tv_open_location).let {

            }

            // The -1 default equals MATCH_PARENT. Setting layoutParams again is what applies the
            // new height.
            layoutParams = layoutParams.apply {
                height = this@LocationErrorAdapter.height
            }
        }
    }
}

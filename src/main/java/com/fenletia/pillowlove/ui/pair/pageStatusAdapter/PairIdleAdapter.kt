/*
 * Builds the idle page of the pairing screen for a StatusHelper. It inflates the idle layout, then
 * on bind wires three views: an underlined link that opens FgtHomeMatch through
 * fgt.startBrotherFgt, a start button that runs the supplied start callback, and a date label that
 * follows the user info.
 */
package com.fenletia.pillowlove.ui.pair.pageStatusAdapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.ui.home.FgtHomeMatch
import com.fenletia.pillowlove.ui.pair.FgtPair
import com.fenletia.pillowlove.utils.redGradientShape

import solbevel.solution.utils.StatusHelper

class PairIdleAdapter(private val fgt: FgtPair, private val start:()->Unit) : StatusHelper.Adapter<StatusHelper.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StatusHelper.ViewHolder {
        return StatusHelper.ViewHolder(inflater.inflate(R.layout.layout_pair_idle, parent, false))

    }

    override fun onBindViewHolder(holder: StatusHelper.ViewHolder) {
        val tv_change_date = holder.rootView.findViewById<TextView>(R.id.tv_change_date)

        // Assigning the flag instead of or-ing it in replaces any paint flags the view already
        // had, leaving only underline.
        tv_change_date.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        tv_change_date.setOnClickListener {

            fgt.startBrotherFgt(FgtHomeMatch())
        }

        val tv_date = holder.rootView.findViewById<TextView>(R.id.tv_date)
        val tv_start = holder.rootView.findViewById<TextView>(R.id.tv_start)

        // The start button's background is built in code from redGradientShape() rather than taken
        // from the layout.
        tv_start.background = redGradientShape()

        tv_start.setOnClickListener {
            start.invoke()
        }


        // The observer uses the fragment's view lifecycle owner, and tv_date is rewritten from
        // getPairMatchDes() whenever user info is delivered.
        UserInfoLiveData.simpleObserver(fgt.viewLifecycleOwner) {
            tv_date.text = it.getPairMatchDes()
        }


    }
}

/*
 * Builds the "no match found" page: it inflates its layout, then on bind gives the cancel and
 * change buttons the same outlined shape and routes their clicks to the two callbacks. The current
 * user info's isShowPairChangeMatch flag decides two things: whether the hint text gets the extra
 * suggestion clause and whether the change button is shown.
 */
package com.fenletia.pillowlove.ui.pair.pageStatusAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.ui.pair.FgtPair
import com.fenletia.pillowlove.utils.roundStrokeShape
import com.fenletia.pillowlove.utils.show

import solbevel.solution.utils.StatusHelper

class PairNotFoundAdapter(
    private val fgt: FgtPair,
    private val cancel: () -> Unit,
    private val change: () -> Unit
) : StatusHelper.Adapter<StatusHelper.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StatusHelper.ViewHolder {
        return StatusHelper.ViewHolder(inflater.inflate(R.layout.layout_pair_not_found, parent, false))

    }

    override fun onBindViewHolder(holder: StatusHelper.ViewHolder) {
        val tvCancel = holder.rootView.findViewById<TextView>(R.id.tv_cancel)

        tvCancel.background = roundStrokeShape(26f, "#00000000", "#ffffffff", 2f)

        tvCancel.setOnClickListener {
            cancel.invoke()
        }

        val tvNotFound = holder.rootView.findViewById<TextView>(R.id.tv)

        // value!! throws a NullPointerException if UserInfoLiveData holds no value yet, so user
        // info must be loaded before this page is bound.
        tvNotFound.text =
            "暂未匹配到优质用户，晚一点再来试试吧" + (if (UserInfoLiveData.instance.value!!.isShowPairChangeMatch) "，或者试试修改条件范围重新匹配" else "")


        val tvChange = holder.rootView.findViewById<TextView>(R.id.tv_change)
        // Visibility follows the same flag that adds the hint clause above, so the suggestion text
        // and the button appear together.
        tvChange.show(UserInfoLiveData.instance.value!!.isShowPairChangeMatch)

        tvChange.background =
            roundStrokeShape(26f, "#00000000", "#ffffffff", 2f)



        tvChange.setOnClickListener {

            change.invoke()
        }

    }
}

/*
 * Builds the "searching" page: on bind it wires a cancel button to its callback, shows the status
 * text and starts a coroutine chain that cycles trailing dots. dotNum and statusStr are adapter
 * fields, so the dot position carries over between binds. The chain runs on fgt.lifecycleScope and
 * only advances while the fragment is resumed.
 */
package com.fenletia.pillowlove.ui.pair.pageStatusAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.ui.pair.FgtPair
import com.fenletia.pillowlove.utils.roundStrokeShape

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import solbevel.solution.utils.StatusHelper

class PairPairingAdapter(
    private val fgt: FgtPair,
    private val cancel: () -> Unit
): StatusHelper.Adapter<StatusHelper.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StatusHelper.ViewHolder {
        return StatusHelper.ViewHolder(inflater.inflate(R.layout.layout_pair_pairing, parent, false))

    }

    override fun onBindViewHolder(holder: StatusHelper.ViewHolder) {



        val tvCancel = holder.rootView.findViewById<TextView>(R.id.tv_cancel)

        tvCancel.background = roundStrokeShape(26f, "#00000000", "#ffffffff", 2f)
        tvCancel.setOnClickListener {cancel.invoke()}

        val tv = holder.rootView.findViewById<TextView>(R.id.tv)


        // The bare text without dots shows until the first 800 ms step fires.
        tv.text = statusStr

        startWaitDotPlusAnim(tv)

    }

    /**
     * The next dot count to show, cycling 1, 2, 3, with a reset once it passes 3.
     */
    private var dotNum = 1

    private var statusStr = "正在搜寻心动的信号"

    // Every 800 ms append one to three trailing dots to the status text, then schedule the next step
    fun startWaitDotPlusAnim(textView: TextView) {
        // launchWhenResumed suspends the body while the fragment is not resumed. Cancelling the
        // scope on destroy ends the chain.
        fgt.lifecycleScope.launchWhenResumed {
            delay(800)
            withContext(Dispatchers.Main){
                // Example: with dotNum 3 the step shows "..." and leaves 4; the next step resets
                // it to 1 and shows ".".
                if (dotNum > 3) dotNum = 1
                var dot = when (dotNum++) {
                    1 -> "."
                    2 -> ".."
                    else -> "..."
                }

                textView.text = statusStr + dot
                // Each step launches a fresh coroutine instead of looping, so the call stack does
                // not grow between steps.
                startWaitDotPlusAnim(textView)
            }

        }
    }
}

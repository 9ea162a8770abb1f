/*
 * Builds the incoming-call screen that StatusHelper shows, with a blurred avatar background, a
 * round avatar, the caller's nick and accept and reject buttons. StatusHelper is expected to call
 * onCreateViewHolder before onBindViewHolder, because the bind step reads the binding that the
 * create step stores. The button taps go straight to the lambdas passed into the constructor.
 */
package com.fenletia.pillowlove.ui.call

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.fenletia.pillowlove.databinding.LayoutCallGetCallBinding
import com.fenletia.pillowlove.glide.BlurTransformation
import com.fenletia.pillowlove.glide.GlideCircleWithBorder
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.roundShape
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.ext.getNick
import solbevel.solution.utils.StatusHelper

class ReceiveCallStatusAdapter(
    val header: String,
    val nick: String,
    val isVideoCall: Boolean,
    val acceptClick: () -> Unit,
    val rejectClick: () -> Unit
) : StatusHelper.Adapter<StatusHelper.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder. Binding before creating throws
     * UninitializedPropertyAccessException, and only the most recently inflated view is kept.
     */
    private lateinit var binding: LayoutCallGetCallBinding

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StatusHelper.ViewHolder {
        binding = LayoutCallGetCallBinding.inflate(inflater, parent, false)
        return StatusHelper.ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: StatusHelper.ViewHolder) {

        with(binding) {
            // blurred caller avatar as background
            ivBg.glideLoad(header) {
                apply(RequestOptions.bitmapTransform(BlurTransformation(holder.rootView.context)))
            }

            // vBg2 gets the larger value and the fainter white, giving two layered translucent
            // rings behind the avatar.
            vBg2.background = roundShape(127f, "#26ffffff")
            vBg1.background = roundShape(107f, "#85ffffff")

            ivHeader.glideLoad(header) {
                transform(GlideCircleWithBorder())
            }

            tvNick.text = nick.getNick()

            // Only the call type changes this text: video wording when isVideoCall is true, voice
            // wording otherwise.
            tvStatus.text = "邀请你${if (isVideoCall) "视频" else "语音"}通话..."

            // The adapter does nothing itself on a tap, so the caller's lambdas must handle
            // closing the view.
            ivAcceptCall.onClick {
                acceptClick.invoke()
            }

            ivEndCall.onClick {
                rejectClick.invoke()
            }
        }


    }
}

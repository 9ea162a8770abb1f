/*
 * Shows the outgoing-call waiting screen: a blurred copy of the avatar as backdrop, the avatar
 * cropped to a bordered circle, the nickname, a status line and a hang-up button.
 * onCreateViewHolder inflates the layout and keeps its binding, and onBindViewHolder then fills
 * that same binding, so creation must happen before binding.
 */
package com.fenletia.pillowlove.ui.call

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.fenletia.pillowlove.databinding.LayoutCallStartCallBinding
import com.fenletia.pillowlove.glide.BlurTransformation
import com.fenletia.pillowlove.glide.GlideCircleWithBorder
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.roundShape
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.ext.getNick
import solbevel.solution.utils.StatusHelper

class StartCallStatusAdapter(val header: String, val nick: String, val isVideoCall: Boolean, val endClick: () -> Unit) :
    StatusHelper.Adapter<StatusHelper.ViewHolder>() {
    override fun onBindViewHolder(holder: StatusHelper.ViewHolder) {
        binding.run {
            ivBg.glideLoad(header) {
                apply(RequestOptions.bitmapTransform(BlurTransformation(holder.rootView.context)))
            }
            vBg2.background = roundShape(127f, "#26ffffff")
            vBg1.background = roundShape(107f, "#85ffffff")
            ivHeader.glideLoad(header) {
                transform(GlideCircleWithBorder())
            }
            tvNick.text = nick.getNick()
            // The status line picks the video or voice wording from isVideoCall.
            tvStatus.text = "等待对方接受${if (isVideoCall) "视频" else "语音"}邀请..."

            ivEndCall.onClick {
                endClick()
            }
        }
    }

    /**
     * Set only in onCreateViewHolder, so reading it earlier throws
     * UninitializedPropertyAccessException, and a second inflation replaces the earlier reference.
     */
    lateinit var binding: LayoutCallStartCallBinding

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StatusHelper.ViewHolder {
        return StatusHelper.ViewHolder(LayoutCallStartCallBinding.inflate(inflater, parent, false).apply {
            binding = this
        }.root)

    }
}

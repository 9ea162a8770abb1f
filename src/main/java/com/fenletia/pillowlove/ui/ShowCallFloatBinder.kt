package com.fenletia.pillowlove.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.utils.circleHeaderLoad
import org.jetbrains.anko.sdk27.coroutines.onClick
import per.goweii.anylayer.Layer

/**
 * Floating invite for an incoming call, built from the message and call type that the two actions
 * were made for.
 */
internal class ShowCallFloatBinder(
    private val intoCallPage: CallFloatAccept,
    private val msg: SocketReceiveMessage,
    private val isVideoCall: Boolean,
    private val saveChatAndRefuse: CallFloatRefuse
) : Layer.DataBinder {
    override fun bindData(layer: Layer) {

        // 根区域
        layer.getView<ConstraintLayout>(R.id.cl_root)?.onClick {
            // Tapping anywhere else on the float opens the call page without accepting, then
            // dismisses.
            layer.intoCallPageFalseAndDismiss(intoCallPage)
        }

        // 头像
        layer.getView<ImageView>(R.id.iv_header)
            ?.circleHeaderLoad(msg.fromUser.image)

        // 说明文字
        layer.getView<TextView>(R.id.tv)
            ?.text = "${msg.fromUser.nick}邀请你${if (isVideoCall) "视频" else "语音"}通话"

        // 接听
        layer.getView<ImageView>(R.id.iv_accept_call)
            ?.onClick {
                // 点击接听通话
                layer.intoCallPageTrueAndDismiss(intoCallPage)
            }

        // 挂断
        layer.getView<ImageView>(R.id.iv_end_call)
            ?.onClick {
                // Declining saves the refusal before the layer is dismissed.
                layer.saveChatAndRefuseAndDismiss(saveChatAndRefuse)
            }
    }
}

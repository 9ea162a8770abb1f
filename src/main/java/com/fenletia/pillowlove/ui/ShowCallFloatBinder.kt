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
 * Floating invite for an incoming call. Both callbacks get the same message and call type that
 * built the invite text.
 */
internal class ShowCallFloatBinder(
    private val intoCallPage: (SocketReceiveMessage, Boolean) -> Unit,
    private val msg: SocketReceiveMessage,
    private val isVideoCall: Boolean,
    private val saveChatAndRefuse: (SocketReceiveMessage, Boolean) -> Unit
) : Layer.DataBinder {
    override fun bindData(layer: Layer) {

        // 根区域
        layer.getView<ConstraintLayout>(R.id.cl_root)?.onClick {
            // Tapping anywhere on the float counts as accepting: open the call page first, then
            // dismiss.
            intoCallPage(msg, isVideoCall)
            layer.dismiss()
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
                intoCallPage(msg, isVideoCall)
                layer.dismiss()
            }

        // 挂断
        layer.getView<ImageView>(R.id.iv_end_call)
            ?.onClick {
                // Declining passes the message to saveChatAndRefuse before the layer is dismissed.
                saveChatAndRefuse(msg, isVideoCall)
                layer.dismiss()
            }
    }
}

/*
 * Handles accepting an incoming call described by a socket message. When invoked, it asks for the
 * needed runtime permissions and then opens the video or voice call screen for the caller in
 * roomID. If any permission is denied, it runs the CallFloatRefuse it was given, which refuses the
 * call and saves a chat entry, and then shows a toast.
 */
package com.fenletia.pillowlove.ui

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.ui.call.AtyVideoCall
import com.fenletia.pillowlove.ui.call.AtyVoiceCall
import com.fenletia.pillowlove.utils.getCameraPermission
import com.fenletia.pillowlove.utils.getRecordAudioPermission

class CallFloatAccept(
    private val fragment: FgtMain,
    private val isVideoCall: Boolean,
    private val aty: FragmentActivity,
    private val uID: Int,
    private val msg: SocketReceiveMessage,
    private val token: String,
    private val roomID: Int,
    private val saveChatAndRefuse: CallFloatRefuse
) : (Boolean) -> Unit {
    /**
     * isAccept is passed straight through as the last argument to the call screen's start. It is
     * the only argument that differs between invocations of the same instance.
     */
    override fun invoke(isAccept: Boolean) {
        if (isVideoCall) {
            // Video calls check the camera first. Audio permission is requested only after the
            // camera is granted, so a camera denial never prompts for audio.
            getCameraPermission(fragment.requireActivity(), {
                getRecordAudioPermission(fragment.requireActivity(), {
                    AtyVideoCall.start(aty, uID, msg.fromUser.image, msg.fromUser.nick, true, token, roomID, isAccept)
                }, {
                    saveChatAndRefuse()
                    Toast.makeText(fragment.requireActivity(), "没有录音权限", Toast.LENGTH_SHORT).show()
                })
            }, {
                saveChatAndRefuse()
                Toast.makeText(fragment.requireActivity(), "没有相机权限", Toast.LENGTH_SHORT).show()
            })
        } else  {
            getRecordAudioPermission(fragment.requireActivity(), {
                AtyVoiceCall.start(aty, uID, msg.fromUser.image, msg.fromUser.nick, true, token, roomID, isAccept)
            }, {
                saveChatAndRefuse()
                Toast.makeText(fragment.requireActivity(), "没有录音权限", Toast.LENGTH_SHORT).show()
            })
        }
    }
}

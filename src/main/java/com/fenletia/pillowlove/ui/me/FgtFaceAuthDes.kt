/*
 * Shows the real-person verification screen, whose single button reflects whether the current user
 * is already authenticated. Tapping it when unauthenticated runs face liveness capture, which
 * yields a local image path passed to doAuth. doAuth uploads that image, then sends the uploaded
 * path and URL with user and device details to the face-auth endpoint. The loading flag, set
 * before the upload and cleared on the upload lambda, request finish, swaps the button for a
 * progress view meanwhile.
 */
package com.fenletia.pillowlove.ui.me

import android.graphics.Color
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.baidu_face.BaiDuFaceUtil
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.uploadFile
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtFaceAuthDesBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.SupportUtil
import com.fenletia.pillowlove.utils.blueGradientShape
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.show
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor

class FgtFaceAuthDes : BaseBindingFragment<FgtFaceAuthDesBinding>() {

    override val showLeft: Boolean
        get() = true
    override val blackToolBar: Boolean
        get() = true
    override val titleStr: String
        get() = "真人认证"
    override val autoSetBackgroundColor: Boolean
        get() = true
    override val layoutId: Int
        get() = R.layout.fgt_face_auth_des


    /**
     * True from the start of doAuth until the upload lambda or the request's finish handler clears
     * it; the observer in lazyInit turns it into view visibility.
     */
    internal val loading = MutableLiveData(false)


    override fun lazyInit() {
        super.lazyInit()

        // Runs again on each user update, restyling the button and replacing its click handler, so
        // the captured alreadyAuth always matches the latest user value.
        UserInfoLiveData.instance.simpleObserver(viewLifecycleOwner) { user ->
            binding.run {
                tvAuth.apply {
                    val alreadyAuth = user.isAuthenticated
                    background = if (alreadyAuth) roundShape() else blueGradientShape()
                    text = if (alreadyAuth) "已认证" else "立即认证"
                    textColor = if (alreadyAuth) Color.BLACK else Color.WHITE
                    onClick {
                        // Only start face liveness detection when not yet authenticated
                        if (alreadyAuth) return@onClick
                        BaiDuFaceUtil.instance.getFaceLiveExpFilePath(requireActivity()) { doAuth(it) }
                    }
                }
            }
        }

        // While true the progress root is shown and the button hidden, so the button cannot be
        // tapped again during an upload or request.
        loading.observe(viewLifecycleOwner) {
            binding.clPb.vgRoot show it
            binding.tvAuth show !it
        }

    }


    private fun doAuth(facePath: String) {
        loading.postValue(true)
        // The image is uploaded first; the lambda passed second only resets loading, so the
        // progress view is cleared on that path too, and the auth request is sent only from the
        // trailing lambda with the upload result.
        uploadFile(facePath, { loading.postValue(false) }) {
                http {
                    url = "v1/faceAuth"
                    params.put("loginUid", UserInfoLiveData.instance.value?.id.toString())
                    params.put("model_id", SupportUtil.getDeviceID())
                    params.put("model", SupportUtil.getPhoneType())
                    // Both the stored path and the public URL come from the upload result, not
                    // from the local facePath.
                    params.put("face", it.path)
                    params.put("faceUrl", it.url)

                    // Clears loading whether the request succeeds or fails.
                    onFinish { loading.postValue(false) }

                    onSuccessWithMsg { _, msg ->
                        Toast.makeText(requireActivity(), "认证成功", Toast.LENGTH_SHORT).show()
                        // Refreshes the user data so isAuthenticated is current before this screen
                        // closes.
                        UserInfoLiveData.refresh()
                        pop()
                    }
                    onFail { _, msg ->
                        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }


}

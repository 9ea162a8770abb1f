/*
 * Records a spoken "love story" as a WAV file, lets the user play it back or delete it, uploads
 * it, and saves the uploaded path to the user's profile. Taps on the action view call its rec,
 * stopRec, play or stop method depending on its current actionStatus. The view's status callback
 * then toggles widget visibility and starts or stops WavRecorder and WavPlayUtil. audioFilePath is
 * the shared state: it is cleared on IDLE and REC, set on STOP_REC, and read for playback, delete
 * and upload. Upload runs uploadFile and then the editUser request, with the loading LiveData
 * covering both steps.
 */
package com.fenletia.pillowlove.ui.register

import android.view.View
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.FileUtils
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.UploadBean
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.uploadFile
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtLoveStoryBinding
import com.fenletia.pillowlove.ui.AtyMain
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.getFilePermission
import com.fenletia.pillowlove.utils.getRecordAudioPermission
import com.fenletia.pillowlove.utils.setStopFastClickListener
import com.fenletia.pillowlove.utils.show
import com.fenletia.pillowlove.view.AudioRecordActionView

import solbevel.solution.audio.wav.WavPlayUtil
import solbevel.solution.audio.wav.WavRecorder
import solbevel.solution.delegate.fragmentArgument
import solbevel.solution.dsl.drawable.ShapeBuilder

class FgtLoveStory :
    BaseBindingFragment<FgtLoveStoryBinding>() {
    /**
     * Chooses the marriage or the romance variant of the subtitle, image and rolling prompts.
     */
    private var fromMarry: Boolean by fragmentArgument()
    var fromRegister: Boolean by fragmentArgument()
        private set

    override fun lazyInit() {
        super.lazyInit()

        addStatusBarTopPadding(binding.tvJump)
        binding.clRoot.background = ShapeBuilder().apply {
            gradient(270, "#FFB87AE6", "#FF3E4FDA")
        }.build()
        // Coming from registration, skipping opens AtyMain and finishes the current activity;
        // otherwise it only pops this fragment.
        binding.tvJump.setStopFastClickListener {
            if (fromRegister) {
                AtyMain.start(requireActivity())
                requireActivity().finish()
            } else {
                pop()
            }

        }
        binding.tvDesSmall.text = if (fromMarry) "聊聊你最近的一次婚姻" else "聊聊你最近的一次恋爱"
        binding.iv.setImageResource(if (fromMarry) R.drawable.icon_reg_love_story_des_marry else R.drawable.icon_reg_love_story_des_love)

        // These prompts go to the roll view, which is visible only while recording.
        val ss =
            if (fromMarry) arrayOf("你们的婚姻持续多久", "聊聊离异的原因", "是否有孩子，跟谁生活")
            else arrayOf("聊聊你最近的一次恋爱", "你们怎么认识的", "你们在一起多久")
        binding.roll.setText(ss)

        // Removes the recorded file only when a path is set, then returns the view to idle.
        binding.ivDelete.setStopFastClickListener {
            if (!audioFilePath.isBlank()) {
                FileUtils.delete(audioFilePath)
            }
            binding.vAction.idle()
        }

        binding.ivCheck.setStopFastClickListener {
            uploadAudioFile()
        }


        WavRecorder.getInstance().setWavRecordStateListener {

        }
        // When the player reports false and a recording exists, the view is stopped so its state
        // matches the finished playback.
        WavPlayUtil.getInstance().setWavPlayUtilPlayStateListener {
            if (!it && !audioFilePath.isBlank()) {
                binding.vAction.stop()
            }
        }


        binding.vAction.changeListener = object : AudioRecordActionView.ActionListener {
            override fun onStatusChange(status: AudioRecordActionView.ActionStatus) {
                when (status) {
                    //闲置
                    AudioRecordActionView.ActionStatus.IDLE -> {
                        // Clearing the path here keeps a discarded recording from being played or
                        // uploaded later.
                        audioFilePath = ""
                        binding.tvJump.visibility = View.VISIBLE
                        binding.roll.visibility = View.INVISIBLE
                        binding.tvDes.visibility = View.VISIBLE
                        binding.tvDesSmall.visibility = View.VISIBLE
                        binding.ivCheck.visibility = View.GONE
                        binding.ivDelete.visibility = View.GONE
                        binding.ivTip.visibility = View.VISIBLE
                        binding.llDuration.visibility = View.INVISIBLE
                        binding.tvTip.visibility = View.INVISIBLE
                    }

                    //开始录音
                    AudioRecordActionView.ActionStatus.REC -> {
                        // The path is reset before recording starts, so an earlier file is not
                        // reused until stopRecord returns the new one.
                        audioFilePath = ""
                        binding.tvJump.visibility = View.INVISIBLE
                        binding.roll.visibility = View.VISIBLE
                        binding.tvDes.visibility = View.INVISIBLE
                        binding.tvDesSmall.visibility = View.INVISIBLE
                        binding.ivTip.visibility = View.INVISIBLE
                        binding.tvTip.visibility = View.VISIBLE
                        WavRecorder.getInstance().startRecord(requireContext())
                    }

                    //停止录音
                    AudioRecordActionView.ActionStatus.STOP_REC -> {
                        binding.ivCheck.visibility = View.VISIBLE
                        binding.ivDelete.visibility = View.VISIBLE
                        binding.llDuration.visibility = View.VISIBLE
                        // audioDuration is the last progress value from onProgressChange; for
                        // example, progress 12 shows "12s".
                        binding.tvDuration.text = "${audioDuration}s"
                        binding.tvTip.visibility = View.GONE
                        // The returned path is what playback, delete and upload later read.
                        audioFilePath = WavRecorder.getInstance().stopRecord(requireContext())
                    }

                    AudioRecordActionView.ActionStatus.PLAY -> {
                        // A blank path means nothing was recorded, so playback is skipped.
                        if (!audioFilePath.isBlank()) {
                            WavPlayUtil.getInstance().startPlay(audioFilePath)
                        }
                    }
                    AudioRecordActionView.ActionStatus.STOP -> {
                        WavPlayUtil.getInstance().stopPlay()
                    }
                    else -> {
                    }
                }
            }

            override fun onProgressChange(progress: Int) {
                // Stored so the duration label can show it once recording stops.
                audioDuration = progress
            }

        }
        binding.vAction.setOnClickListener {
            when (binding.vAction.actionStatus) {
                AudioRecordActionView.ActionStatus.IDLE -> {
                    // The file permission is requested first, and the audio permission only inside
                    // its granted callback, so recording starts only after both are granted.
                    getFilePermission(requireActivity(), {
                        getRecordAudioPermission(requireActivity(), {
                            binding.vAction.rec()
                        })
                    })
                }

                AudioRecordActionView.ActionStatus.REC -> {
                    binding.vAction.stopRec()
                }

                // Tapping after recording, or after stopping playback, replays the file.
                AudioRecordActionView.ActionStatus.STOP_REC, AudioRecordActionView.ActionStatus.STOP -> {
                    binding.vAction.play()
                }

                AudioRecordActionView.ActionStatus.PLAY -> {
                    binding.vAction.stop()
                }

                else -> {
                }
            }
        }

        // Sets the starting layout through the same status callback used for later changes.
        binding.vAction.idle()

        // Tied to viewLifecycleOwner so the overlay is updated only while the view exists.
        loading.observe(viewLifecycleOwner) {
            show(binding.clPb.vgRoot, it)
        }
    }

    private var audioDuration = 0
    private var audioFilePath = ""

    /**
     * loading stays true through both the upload and the follow-up profile request. It is cleared
     * here only when the upload fails; otherwise setLoveStory's onFinish clears it.
     */
    private fun uploadAudioFile() {
        loading.value = true
        uploadFile(audioFilePath, {
            Toast.makeText(requireActivity(), "上传录音失败", Toast.LENGTH_SHORT).show()
            loading.value = false
        }) {
            setLoveStory(it)
        }
    }

    internal val loading = MutableLiveData(false)

    /**
     * Sends the server-side path returned by the upload as the story field.
     */
    private fun setLoveStory(uploadBean: UploadBean) {
        http {
            url = "v1/editUser"
            params.put("story", uploadBean.path)


            onFinish {
                loading.value = false
            }

            onSuccess {
                // During registration, the cached login info is updated before opening AtyMain.
                // Otherwise the shared user info is refreshed and this screen is popped.
                if (fromRegister) {
                    CommonInfo.loginInfo?.updateStory(uploadBean.path)
                    AtyMain.start(requireActivity())
                    requireActivity().finish()
                } else {
                    UserInfoLiveData.refresh()
                    pop()
                }
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.fgt_love_story
    }

    /**
     * With the defaults, the fragment shows the romance variant and follows the registration flow.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            fromMarry: Boolean = false,
            fromRegister: Boolean = true,
        ): FgtLoveStory {
            return FgtLoveStory().apply {
                this.fromMarry = fromMarry
                this.fromRegister = fromRegister
            }
        }
    }
}

package com.fenletia.pillowlove.ui.pair

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtPairVideoBinding
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.call.CallDialog
import com.fenletia.pillowlove.ui.call.CustomPhoneStateListener
import com.fenletia.pillowlove.ui.call.MediaReview
import com.fenletia.pillowlove.ui.call.communicationHeartbeat
import com.fenletia.pillowlove.ui.call.communicationHeartbeatInterval
import com.fenletia.pillowlove.ui.call.startCommunication
import com.fenletia.pillowlove.ui.call.stopCommunication
import com.fenletia.pillowlove.ui.gift.SendGift
import com.fenletia.pillowlove.ui.me.FgtMyCoin
import com.fenletia.pillowlove.utils.getCameraPermission
import com.fenletia.pillowlove.utils.getRecordAudioPermission

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.anko.sdk27.coroutines.onClick

import solbevel.solution.delegate.fragmentArgument
import solbevel.solution.event.LiveDataBus

/**
 * Video step of a pair date: both sides leave the voice call of FgtPairCall and meet again in the
 * same room with video. isInitiator is true on the side that agreed to the invitation, which
 * enters the room first and waits for the other; the other side is connected on joining.
 */
class FgtPairVideo : BaseBindingFragment<FgtPairVideoBinding>() {
    companion object {
        fun newInstance(isInitiator: Boolean): FgtPairVideo {
            val fgt = FgtPairVideo()
            fgt.isInitiator = isInitiator
            return fgt
        }
    }

    val pairContentViewModel by activityViewModels<PairContentViewModel> { ViewModelProvider.NewInstanceFactory() }
    var isInitiator: Boolean by fragmentArgument()
        private set
    override val layoutId: Int
        get() = R.layout.fgt_pair_video

    private var mRtcEngine: RtcEngine? = null
    private var enableSpeak = false
    private var isConnected = false
    private var timeCountBySec = 0
    private var heartTimer: Timer? = null

    override fun lazyInit() {
        super.lazyInit()
        LiveDataBus.with<Int>(AtyPairContent.EVENT_PAIR_STEP_CHANGE).postValue(3)

        // An incoming system call ends this call and closes the activity.
        LiveDataBus.with<Boolean>(CustomPhoneStateListener.EVENT_CALL_RING).observe(this) {
            if (it) {
                Toast.makeText(requireActivity(), "有系统来电，已结束通话", Toast.LENGTH_SHORT).show()
                back()
            }
        }

        pairContentViewModel.otherUserInfo.value?.let {
            binding.tvName.text = "${it.nick},${it.age}"
        }
        binding.ivVideoSpeak.setImageResource(R.drawable.icon_call_speak)
        binding.ivVideoSpeak.onClick {
            enableSpeak = !enableSpeak
            mRtcEngine?.setEnableSpeakerphone(enableSpeak)
            binding.ivVideoSpeak.setImageResource(if (enableSpeak) R.drawable.icon_call_speak_open else R.drawable.icon_call_speak)
        }
        binding.ivVideoClose.onClick {
            back()
        }
        binding.ivVideoGift.onClick {
            SendGift.showPairCallGiftLayer(requireActivity(), pairContentViewModel.uid)
        }

        // The engine exists only once camera and audio are granted; until then joining does
        // nothing and the close button leaves.
        getCameraPermission(requireActivity(), {
            getRecordAudioPermission(requireActivity(), {
                if (mRtcEngine == null) {
                    mRtcEngine = RtcEngine.create(requireContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler)
                    mRtcEngine?.enableVideo()
                }
                joinChannel()
            })
        })
    }

    /** Starts the duration ticker and, for the paying side, billing at the video rate and review. */
    private fun renderCall() {
        if (isConnected) return
        isConnected = true
        mHandler.sendEmptyMessage(0)
        if (UserInfoLiveData.getInstance().value?.sex != 1) return
        startCommunication(pairContentViewModel.roomInfo.id, false)
        heartTimer = Timer().apply { schedule(heartTimerTask, communicationHeartbeatInterval, communicationHeartbeatInterval) }
        MediaReview.videoReview(pairContentViewModel.roomInfo.token, pairContentViewModel.roomInfo.id)
    }

    /**
     * Each minute the paying side reports the call; under two minutes of video coins left, the
     * no-coin dialog offers a top-up or ends the call.
     */
    private val heartTimerTask by lazy {
        object : TimerTask() {
            override fun run() {
                lifecycleScope.launch(Dispatchers.Main) {
                    communicationHeartbeat(pairContentViewModel.roomInfo.id, false) {
                        if (it.amount - 2 * FgtPairContent.videoFeePerMin < 2) {
                            CallDialog.showNoMoreCoin(requireActivity(), {
                                AtyContainer.start(requireActivity(), FgtMyCoin())
                            }, {}) {
                                back()
                            }
                        }
                    }
                }
            }
        }
    }

    private val mHandler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                binding.tvVideoTime.text = getDurationMin(timeCountBySec)
                postDelayed({
                    timeCountBySec++
                    sendEmptyMessage(0)
                }, 1000)
            }
        }
    }

    /**
     * Formats seconds as mm:ss, as FgtPairCall.getDurationMin does.
     */
    private fun getDurationMin(delta: Int): String {
        val min = delta / 60
        val sec = delta % 60
        return (if (min < 10) "0$min" else "$min") + ":" + (if (sec < 10) "0$sec" else "$sec")
    }

    /**
     * Engine callbacks arrive off the main thread, so the views are touched on the UI thread.
     */
    private val mRtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            activity?.runOnUiThread {
                setupLocalVideo(uid)
                if (!isInitiator) renderCall()
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            activity?.runOnUiThread {
                setupRemoteVideo(uid)
                if (isInitiator) renderCall()
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            activity?.runOnUiThread {
                // The date may have been left while this was on its way.
                if (!isAdded) return@runOnUiThread
                Toast.makeText(requireActivity(), "对方已挂断", Toast.LENGTH_SHORT).show()
                back()
            }
        }
    }

    private fun setupLocalVideo(uid: Int) {
        val surfaceView = RtcEngine.CreateRendererView(requireContext())
        // Draws the local preview above the remote view.
        surfaceView.setZOrderMediaOverlay(true)
        binding.flLocal.addView(surfaceView)
        mRtcEngine?.setupLocalVideo(VideoCanvas(surfaceView, 2, uid))
    }

    private fun setupRemoteVideo(uid: Int) {
        // Only the first remote user gets a view.
        if (binding.flRemote.childCount >= 1) return
        val surfaceView = RtcEngine.CreateRendererView(requireContext())
        binding.flRemote.addView(surfaceView)
        mRtcEngine?.setupRemoteVideo(VideoCanvas(surfaceView, 2, uid))
    }

    private fun joinChannel() {
        // Users with sex 1 join with uid 1, as in the voice step.
        mRtcEngine?.joinChannel(pairContentViewModel.roomInfo.token, "${pairContentViewModel.roomInfo.id}", "Extra Optional Data", if (UserInfoLiveData.getInstance().value?.sex == 1) 1 else 0)
        Log.d("pairVideo", "本地用户加入joinChannel")
    }

    /**
     * Leaves the room, ends billing and review, and, the date being over, opens the tag screen
     * that FgtPairCall leaves to this step.
     */
    fun back() {
        mHandler.removeCallbacksAndMessages(null)
        mRtcEngine?.leaveChannel()
        heartTimer?.cancel()
        endComm()
        AtyPairAddTag.start(pairContentViewModel.uid)
        requireActivity().finish()
    }

    private var commEnded = false

    private fun endComm() {
        commEnded = true
        if (UserInfoLiveData.getInstance().value?.sex != 1) return
        stopCommunication(pairContentViewModel.roomInfo.id)
        MediaReview.finishVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        heartTimer?.cancel()
        if (!commEnded) endComm()
        RtcEngine.destroy()
        mRtcEngine = null
    }

    override val needSetStatusBarByBase: Boolean
        get() = false
}

/*
 * Runs the voice stage of a pairing: it shows the other user's profile, joins an Agora voice
 * channel for the pair room, and switches between a waiting panel and an in-call panel. Socket
 * events arrive through LiveDataBus and are dropped unless their sender id matches
 * pairContentViewModel.uid. The expected order is render → initAgoraEngine → joinChannel →
 * renderWait → startTicker, then renderCall once both sides agree. Leaving goes through back →
 * leaveChannel → endComm. onDestroy tears down the engine, timer and handler unless a video call
 * has taken the session over.
 */
package com.fenletia.pillowlove.ui.pair

import android.util.Log
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.OtherUserInfo
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.databinding.FgtPairVoiceBinding
import com.fenletia.pillowlove.layoutManager.StackLayoutManager
import com.fenletia.pillowlove.ui.FgtMain
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.call.CustomPhoneStateListener
import com.fenletia.pillowlove.ui.call.MediaReview
import com.fenletia.pillowlove.ui.call.communicationHeartbeatInterval
import com.fenletia.pillowlove.ui.call.startCommunication
import com.fenletia.pillowlove.ui.call.stopCommunication
import com.fenletia.pillowlove.ui.gift.SendGift
import com.fenletia.pillowlove.ui.pair.item.PairContentImageRvItem
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.TimeUtil
import com.fenletia.pillowlove.utils.getRecordAudioPermission
import com.fenletia.pillowlove.utils.redGradientShape
import com.fenletia.pillowlove.utils.roundStrokeShape
import com.fenletia.pillowlove.utils.show

import io.agora.rtc.RtcEngine

import java.util.Timer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.anko.sdk27.coroutines.onClick

import solbevel.solution.delegate.fragmentArgument
import solbevel.solution.dsl.recycleview.withItems
import solbevel.solution.event.LiveDataBus

class FgtPairCall : BaseBindingFragment<FgtPairVoiceBinding>() {
    companion object {
        /**
         * The flag is stored through the fragmentArgument delegate rather than a constructor, so
         * it is set here right after creation.
         */
        fun newInstance(otherLikeMe:Boolean): FgtPairCall {
            val fgt = FgtPairCall()
            fgt.otherLikeMe = otherLikeMe
            return fgt
        }
    }

    val pairContentViewModel by activityViewModels<PairContentViewModel> { ViewModelProvider.NewInstanceFactory() }
    var otherLikeMe: Boolean by fragmentArgument()
        private set
    override val layoutId: Int
        get() = R.layout.fgt_pair_voice
    var tickerTime = 60
    private var isShowCanOpenVideo = true

    /** 对方没有选择 */
    var otherNoChoose = false

    private val heartTimerTask by lazy {
        HeartTimerTaskFactory(this)()
    }

    override fun lazyInit() {
        super.lazyInit()
        // Tells listeners that the pairing flow is now at step 2.
        LiveDataBus.with<Int>("event_pair_step_change").postValue(2)
        dealPairVideo()
        LiveDataBus.with<SocketReceiveMessage>("event_other_dislike_user").observe(viewLifecycleOwner, PairDisLikeObserver(this))

        // Status 2 switches the waiting panel to its failed layout, with rematch, contact and fee
        // options.
        LiveDataBus.with<SocketReceiveMessage>("event_other_match_no_choose").observe(viewLifecycleOwner) {
            if (it.fromUser.id != pairContentViewModel.uid) return@observe
            otherNoChoose = true
            renderWait(2)
        }
        LiveDataBus.with<SocketReceiveMessage>("event_other_like_user").observe(viewLifecycleOwner) {
            if (it.fromUser.id != pairContentViewModel.uid) return@observe
            renderCall()
        }
        // Bound to the fragment's lifecycle rather than viewLifecycleOwner; a system incoming call
        // ends the pairing the same way the close button does.
        LiveDataBus.with<Boolean>(CustomPhoneStateListener.EVENT_CALL_RING).observe(this) {
            if (it) {
                Toast.makeText(requireActivity(), "有系统来电，已结束通话", Toast.LENGTH_SHORT).show()
                back()
            }
        }

        // Nothing renders and no channel is joined while otherUserInfo is still null. When the
        // other side already liked this user, the wait stage is skipped straight into the call.
        pairContentViewModel.otherUserInfo.value?.let {
            render(it)
            if (otherLikeMe) {
                renderCall()
            }
        }

    }

    private fun dealPairVideo() {
        LiveDataBus.with<SocketReceiveMessage>("event_pair_open_video").observe(viewLifecycleOwner, PairVideoCallObserver(this))
        LiveDataBus.with<SocketReceiveMessage>("event_pair_agree_video").observe(viewLifecycleOwner, PairVideoJoinObserver(this))
        LiveDataBus.with<SocketReceiveMessage>("event_pair_refuse_video").observe(viewLifecycleOwner) {
            if (it.fromUser.id != pairContentViewModel.uid) return@observe
            PopUtil.createTextDialog(requireContext(), "好的", "对方拒绝了你的视频请求，\n继续语音聊天吧").show()
        }
        LiveDataBus.with<SocketReceiveMessage>("event_pair_ignore_video").observe(viewLifecycleOwner) {
            if (it.fromUser.id != pairContentViewModel.uid) return@observe
            Toast.makeText(requireActivity(), "对方超时未同意视频邀请", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs at most once, because the flag is cleared before the sex check. A later call therefore
     * does nothing even for users who failed that check.
     */
    fun canOpenVideo() {
        if (!isShowCanOpenVideo) return
        isShowCanOpenVideo = false
        if (UserInfoLiveData.getInstance().value?.sex != 1) return
        binding.llIntoVideo.onClick {
            val time = TimeUtil.currentDate().time
            // Throttles invitations to one per 10 seconds. Example: with a send at t=0, a click at
            // t=8000 is ignored, and a click at t=10001 sends again and becomes the new reference
            // time.
            if (time - lastSendOpenVideoTime > 10000) {
                lastSendOpenVideoTime = time
                FgtPairContent.openPairVideo(pairContentViewModel.uid, pairContentViewModel.roomInfo.id, pairContentViewModel.roomInfo.token)
                Toast.makeText(requireActivity(), "视频邀约已发送", Toast.LENGTH_SHORT).show()
            }
        }
        // Both dialog callbacks reveal llIntoVideo, so the button is offered again whether the
        // first invite was sent or declined.
        PairDialog.showOpenVideo(requireActivity(), pairContentViewModel.uid, pairContentViewModel.roomInfo.id, pairContentViewModel.roomInfo.token, {
            Toast.makeText(requireActivity(), "视频邀约已发送", Toast.LENGTH_SHORT).show()
            binding.llIntoVideo.show(true)
        }, {
            binding.llIntoVideo.show(true)
        })
    }

    private fun render(otherUserInfo: OtherUserInfo) {
        binding.tvName.text = "${otherUserInfo.nick},${otherUserInfo.age}"

        binding.rv.let { rv ->
            val manager = StackLayoutManager(requireContext(), -75).apply {
                setOnStackListener(EmptyStackListener)
            }
            rv.layoutManager = manager
            rv.withItems {
                // The profile image always comes first in the stack, followed by each album photo
                // in order.
                this.add(PairContentImageRvItem(otherUserInfo.image))
                this.addAll(otherUserInfo.album.map { PairContentImageRvItem(it.path) })
            }
        }

        binding.threeLineRoll.setText(arrayOf("你在干吗呢", "最近有没有想看的电影", "聊聊分手的原因"))

        // joinChannel uses a safe call, so it does nothing if the engine has not been created yet
        // by the permission callback.
        initAgoraEngine()
        joinChannel()
        renderWait()
        startTicker()
    }

    /**
     * 0 shows the normal waiting icon and text, 2 shows the failed layout, and any other value
     * (such as 1) shows the happy "matched, connecting" state. The click listeners are reassigned
     * on every call.
     */
    fun renderWait(status: Int = 0) {
        binding.clCall.show(false)
        binding.clWait.show(true)
        binding.ivWaitStatus.show(status != 2)
        binding.tvWaitStatus.show(status != 2)
        binding.ivWaitStatusFailed.show(status == 2)
        binding.tvWaitStatusFailed.show(status == 2)
        binding.tvWaitRematch.show(status == 2)
        binding.tvWaitContact.show(status == 2)
        binding.tvWaitFee.show(status == 2)
        binding.tvWaitRematch.background = redGradientShape(23f)
        binding.tvWaitRematch.onClick { renderWaitRematch(it!!) }
        binding.tvWaitContact.background = roundStrokeShape(23f, "#00000000", "#ffffffff", 1f)
        binding.tvWaitContact.onClick { renderWaitSendGift(it!!) }

        with(binding.ivWaitStatusFailed) {
            this.setImageResource(R.drawable.icon_pair_wait_status_cry)
        }
        with(binding.tvWaitStatusFailed) {
            this.text = "对方没有做出选择"
        }

        with(binding.ivWaitStatus) {
            this.setImageResource(if (status == 0) R.drawable.icon_pair_wait_status_normal else R.drawable.icon_pair_wait_status_happy)
        }
        with(binding.tvWaitStatus) {
            this.text = if (status == 0) "等待对方选择…" else "匹配成功！语音聊天接通中…"
        }
    }

    fun back() {
        // Leaves the channel before finishing the activity, so the communication stop and the tag
        // screen still run.
        leaveChannel()
        this.requireActivity().finish()
    }

    fun log(info: Any?) {
        Log.d("pairCall", info.toString())

    }

    fun renderCall( ) {
        binding.clWait.show(false)
        binding.clCall.show(true)

        // Clears any queued messages before posting message 0, so repeated renderCall calls do not
        // stack handler work.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessage(0)

        // Falls back to false when no engine exists, which keeps the icon and the toggle state
        // aligned.
        enableSpeak = mRtcEngine?.isSpeakerphoneEnabled ?: false
        binding.ivAudioSpeak.setImageResource(if (enableSpeak) R.drawable.icon_call_speak_open else R.drawable.icon_call_speak)
        binding.ivAudioSpeak.onClick {
            enableSpeak = !enableSpeak
            mRtcEngine?.setEnableSpeakerphone(enableSpeak)
            binding.ivAudioSpeak.setImageResource(if (enableSpeak) R.drawable.icon_call_speak_open else R.drawable.icon_call_speak)
        }
        binding.ivAudioClose.onClick {
            back()
        }
        binding.ivAudioGift.onClick {
            SendGift.showPairCallGiftLayer(requireActivity(), pairContentViewModel.uid)
        }
        // Marks that a call really happened, so leaveChannel will open the tag screen unless the
        // pair moved on to video.
        needSetUserTag = true

        isConnected = true
        startComm()
        FgtMain.isPairCalling = true
    }

    //audio
    var isConnected = false
    var mRtcEngine: RtcEngine? = null
    private var enableSpeak = false
    private val mRtcEventHandler = RtcEventHandler(this)
    private val mHandler by lazy {
        MHandlerFactory(this)()
    }
    var timeCountBySec = 0
    private var needSetUserTag = false

    fun startTicker() {
        // Runs tickerBody on the IO dispatcher. Because it is launched in lifecycleScope, it is
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            tickerBody()
        }
    }

    private var heartTimer: Timer? = null

    private fun startComm() {
        // Communication reporting, the heartbeat and audio review only start when the user's sex
        // value is 1.
        if (UserInfoLiveData.getInstance().value?.sex != 1) return
        startCommunication(pairContentViewModel.roomInfo.id, true)
        heartTicker()
        MediaReview.audioReview(pairContentViewModel.roomInfo.token, pairContentViewModel.roomInfo.id)
    }
    private fun heartTicker() {
        // The guard keeps the timer from being created twice. It also matters because a
        // java.util.TimerTask, here the single lazy heartTimerTask, cannot be scheduled a second
        // time without throwing IllegalStateException.
        if (heartTimer != null) {
            return
        }
        heartTimer = Timer()
        // Waits one full interval before the first beat, then repeats at the same interval.
        heartTimer!!.schedule(heartTimerTask, communicationHeartbeatInterval, communicationHeartbeatInterval)
    }

    private fun endComm() {
        // Set before the sex check, so onDestroy skips endComm for every user once this has run.
        commEnded = true
        if (UserInfoLiveData.getInstance().value?.sex != 1) return
        stopCommunication(pairContentViewModel.roomInfo.id)
        MediaReview.finishAudio()
    }

    /**
     * Formats seconds as mm:ss. Examples: 5 gives "00:05", 42 gives "00:42", 125 gives min 2 and
     * sec 5, so "02:05", and 3600 gives "60:00" because minutes are not wrapped into hours.
     */
    fun getDurationMin(delta:Int): String {
        return when {
            delta < 10 -> {
                "00:0$delta"
            }
            delta < 60 -> {
                "00:$delta"
            }
            else -> {
                val min = delta / 60
                val sec = delta - min * 60
                (if (min < 10) "0$min" else "$min") + ":" + if (sec < 10) "0$sec" else "$sec"
            }
        }
    }

    private fun initAgoraEngine() {
        // An engine creation failure is logged and then rethrown as a RuntimeException, so it
        // crashes rather than continuing without audio.
        val initializeAgoraEngine: () -> Unit = {
            try {
                mRtcEngine = RtcEngine.create(requireContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler)
            } catch (e: Exception) {
                log(Log.getStackTraceString(e))
                throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e))
            }
        }
        // The engine is only created inside the permission-granted callback, and only if one does
        // not already exist.
        getRecordAudioPermission(requireActivity(), {
            if (mRtcEngine == null) {
                initializeAgoraEngine()
            }
        })
    }

    private fun joinChannel() {
        // The channel name is the room id as text. The local uid passed is 1 when the user's sex
        // value is 1, otherwise 0.
        mRtcEngine?.joinChannel(pairContentViewModel.roomInfo.token, "${pairContentViewModel.roomInfo.id}", "Extra Optional Data", if (UserInfoLiveData.getInstance().value?.sex == 1) 1 else 0)
        log("本地用户加入joinChannel")
    }

    var isJoinVideoCall = false

    private var lastSendOpenVideoTime = 0L

    private var commEnded = false

    fun leaveChannel() {
        // Stops pending handler work before leaving, so nothing touches the call UI after the
        // channel is gone.
        mHandler.removeCallbacksAndMessages(null)
        mRtcEngine?.leaveChannel()
        endComm()
        // The tag screen opens only after a call that reached renderCall and did not move on to
        // video.
        if (!isJoinVideoCall&&needSetUserTag) {
            AtyPairAddTag.start(pairContentViewModel.uid)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        heartTimer?.cancel() // its thread would beat on after the call
        mHandler.removeCallbacksAndMessages(null)
        // Once a video call has been joined, the engine and communication are left running past
        // this fragment. Otherwise the communication is ended if needed and the shared RtcEngine
        // is destroyed.
        if (!isJoinVideoCall) {
            if (!commEnded) endComm()
            RtcEngine.destroy()
            mRtcEngine = null
        }
    }

    override val needSetStatusBarByBase: Boolean
        get() = false
}

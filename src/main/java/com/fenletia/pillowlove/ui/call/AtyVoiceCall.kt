/*
 * Runs one side of a one-to-one voice call. It shows the caller's or the receiver's waiting panel,
 * rings and animates dots, and joins the Agora channel: the caller joins at once, the receiver on
 * accept. When the engine reports both sides present, it swaps to the in-call panel, starts the
 * per-second duration handler and, for users with sex == 1, billing, a heartbeat Timer and media
 * review. Every end the code triggers (hang-up, peer refusal or cancel, peer offline, system ring,
 * the no-coin dialog) calls finish(). onDestroy then saves a call record, leaves the channel,
 * stops billing and destroys the engine.
 */
package com.fenletia.pillowlove.ui.call

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.RequestOptions
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.data.liveData.ChatListLiveData
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.socket.OkHttpWebSocketClient
import com.fenletia.pillowlove.data.socket.SendSocketMessage
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.data.socket.SocketSendMessageData
import com.fenletia.pillowlove.databinding.AtyVoiceCallBinding
import com.fenletia.pillowlove.glide.BlurTransformation
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.base.BaseActivity
import com.fenletia.pillowlove.ui.gift.SendGift
import com.fenletia.pillowlove.ui.me.FgtMyCoin
import com.fenletia.pillowlove.ui.message.chat.MsgType
import com.fenletia.pillowlove.ui.pair.FgtPairContent
import com.fenletia.pillowlove.utils.RequestRandom
import com.fenletia.pillowlove.utils.TimeUtil
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.getRecordAudioPermission
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.show
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast
import solbevel.solution.delegate.ActivityViewBindingProperty
import solbevel.solution.delegate.activityArgument
import solbevel.solution.delegate.findRootView
import solbevel.solution.delegate.set
import solbevel.solution.event.LiveDataBus
import solbevel.solution.ext.getNick

/**
 * The voice call with a friend: the same course as AtyVideoCall (ring, join the Agora room, time,
 * bill, save a call record), with audio only.
 */
class AtyVoiceCall : BaseActivity() {

    /**
     * Arrives as a String, because start() converts the Int, and is turned back with toInt() for
     * gifts and socket instructions.
     */
    private val uID by activityArgument<String>()
    private val header by activityArgument<String>()
    private val nick by activityArgument<String>()
    private val token by activityArgument<String>()
    /**
     * Used as the Agora channel name (as a string) and as the room id for billing, review and
     * socket instructions.
     */
    val roomID by activityArgument<Int>()
    /**
     * Chooses the panel, which engine callback connects the call, which instruction a hang-up
     * before connecting sends, and the last flag of the saved record.
     */
    val isReceive by activityArgument<Boolean>()
    /**
     * When true, onCreate clicks accept by itself after 100 ms and neither rings nor animates the
     * dots.
     */
    private val isAccept by activityArgument<Boolean>()

    override val contentViewID = R.layout.aty_voice_call
    override val needSetStatusBarByBase = true
    val binding: AtyVoiceCallBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        AtyVoiceCallBinding.bind(findRootView(activity))
    }

    /**
     * Starts false, so the first icon is the closed one; changed only by ivSpeak.
     */
    var enableSpeak = false

    /**
     * These stay false unless the peer's event arrives, and saveEndCallChat reads them to choose
     * the record text.
     */
    private var isOtherCancel = false
    private var isOtherRefuse = false

    /**
     * Cycles 1..3 and picks how many dots are drawn.
     */
    var dotNum = 1

    /**
     * Set by renderStartCall or renderReceiveCall before the first tick writes it with the dots.
     */
    var statusStr = ""

    /**
     * Redraws the waiting dots of the shown panel every 800 ms, as AtyVideoCall does.
     */
    fun startWaitDotPlusAnim() {
        // launchWhenResumed pauses the tick while the activity is not resumed. Each tick starts
        // the next by calling this method again, so the chain ends only when lifecycleScope is
        // cancelled.
        lifecycleScope.launchWhenResumed {
            delay(800)
            withContext(Dispatchers.Main) {
                // dotNum 4 is reset before use, so the texts go ".", "..", "...", then "." again.
                if (dotNum > 3) dotNum = 1
                val dotStr = when (dotNum) {
                    1 -> "."
                    2 -> ".."
                    else -> "..."
                }
                dotNum++
                (if (isReceive) binding.clReceive.tvStatus else binding.clStart.tvStatus).text = statusStr + dotStr
                startWaitDotPlusAnim()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both bars are made transparent, and the next two calls pad the header and the end button
        // so they clear them.
        UltimateBarX.get(this).transparent().applyStatusBar()
        UltimateBarX.get(this).transparent().applyNavigationBar()

        UltimateBarX.addStatusBarTopPadding(binding.ivHeader)
        UltimateBarX.addNavigationBarBottomPadding(binding.ivEndCall)

        binding.ivHeader.circleHeaderLoad(header)
        binding.tvNick.text = nick.getNick()

        // The peer's uID is passed as an Int.
        binding.ivGift.onClick {
            SendGift.showPairCallGiftLayer(requireActivity(), uID.toInt())
        }

        binding.ivSpeak.setImageResource(
            if (enableSpeak) R.drawable.icon_call_speak_open else R.drawable.icon_call_speak
        )
        binding.ivSpeak.onClick {
            enableSpeak = !enableSpeak
            // While mRtcEngine is still null, this call is skipped and only the flag and icon
            // change.
            mRtcEngine?.setEnableSpeakerphone(enableSpeak)
            binding.ivSpeak.setImageResource(
                if (enableSpeak) R.drawable.icon_call_speak_open else R.drawable.icon_call_speak
            )
        }

        // Only finish() is called here; onDestroy does the record, the leave and the billing stop.
        binding.ivEndCall.onClick {
            finish()
        }

        // The flags are set before finish() so that saveEndCallChat records the refusal or the
        // cancel and sends nothing back.
        LiveDataBus.with<SocketReceiveMessage>("event_other_refuse_audio").observe(this, Observer<SocketReceiveMessage> {
            toast("对方拒绝语音")
            isOtherRefuse = true
            finish()
        })
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_audio_cancel").observe(this, Observer<SocketReceiveMessage> {
            isOtherCancel = true
            finish()
        })

        // An incoming system phone call ends the voice call.
        LiveDataBus.with<Boolean>(CustomPhoneStateListener.EVENT_CALL_RING)
            .observe(this, Observer<Boolean> { isRing ->
                if (isRing) {
                    // The call is ended through the same finish() path, so onDestroy records it.
                    toast("有系统来电，已结束通话")
                    finish()
                }
            })

        // mRtcEngine stays null until the audio permission is granted.
        initAgoraEngine()

        // This is the panel choice only; joining follows from renderStartCall or from the accept
        // button.
        if (isReceive)
            renderReceiveCall()
        else
            renderStartCall()

        // Auto-accept replays the accept button's click, whose listener joins the channel.
        if (isAccept)
            // The click reaches the listener set by renderReceiveCall.
            binding.clReceive.ivAcceptCall.postDelayed({
                binding.clReceive.ivAcceptCall.performClick()
            }, 100)
        else {
            // The ringing is stopped by renderContent on connect or by onDestroy.
            CallDialog.startRinging()

            startWaitDotPlusAnim()
        }
    }

    /**
     * Runs on the Timer's thread and moves to the main thread. Only users with sex == 1 pay, at 30
     * a minute, so the dialog warns when less than two minutes are left.
     */
    private val heartTimerTask by lazy {
        object : TimerTask() {
            override fun run() {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Sex is read again on each tick, not only when the timer starts.
                    if (UserInfoLiveData.instance.value?.sex == 1)
                        communicationHeartbeat(roomID, true) {
                            // If audioFeePerMin were 30, an amount of 61 gives 61 - 60 = 1 < 2 and
                            // opens the dialog, while 62 gives 2 and does not.
                            if ((it.amount - 2 * FgtPairContent.audioFeePerMin) < 2)
                                // The first callback opens the coin page, the second does nothing
                                // and the third ends the call.
                                CallDialog.showNoMoreCoin(requireActivity(),
                                    {
                                        AtyContainer.start(requireActivity(), FgtMyCoin())
                                    }, {}, { finish() }
                                )
                        }
                }
            }
        }
    }

    /**
     * This stays null until the first connected paying call, and endComm cancels it.
     */
    private var heartTimer: Timer? = null

    private fun heartTicker() {
        // A TimerTask can be scheduled only once.
        if (heartTimer != null) return

        heartTimer = Timer()

        // The first tick comes one interval after connecting, then one every interval.
        heartTimer?.schedule(heartTimerTask, communicationHeartbeatInterval, communicationHeartbeatInterval)
    }

    /**
     * 开始通信、计费
     */
    private fun startComm() {
        // Only this side starts communication, heartbeat and review; endComm runs its stops on
        // both sides.
        if (UserInfoLiveData.instance.value?.sex == 1) {
            // True is passed here, while the video step passes false.
            startCommunication(roomID, true)
            heartTicker()
            MediaReview.audioReview(token, roomID)
        }
    }

    /**
     * Reached through leaveChannel, which can run twice: once on peer offline and again in
     * onDestroy.
     */
    private fun endComm() {
        heartTimer?.cancel()
        stopCommunication(roomID)
        MediaReview.finishAudio()
    }

    /**
     * Shows only the caller's panel, over a blurred copy of the peer's header.
     */
    private fun renderStartCall() {
        binding.clContent.show(false)
        binding.clStart.clRoot.show(true)
        binding.clReceive.clRoot.show(false)

        binding.clStart.ivBg.glideLoad(header, false, 0, true) {
            apply(RequestOptions.bitmapTransform(BlurTransformation(requireContext())))
        }

        binding.clStart.vBg2.background = roundShape(127f, "#26ffffff")
        binding.clStart.vBg1.background = roundShape(107f, "#85ffffff")

        binding.clStart.ivHeader.circleHeaderLoad(header)

        binding.clStart.tvNick.text = nick.getNick()

        // Read by the dot animation as the prefix.
        statusStr = "等待对方接受语音邀请"
        binding.clStart.ivEndCall.onClick {
            finish()
        }

        // The caller joins straight away. The receiver joins only when accept is clicked.
        joinChannel()
    }

    /**
     * Shows only the receiver's panel, styled like the caller's one.
     */
    private fun renderReceiveCall() {
        binding.clContent.show(false)
        binding.clStart.clRoot.show(false)
        binding.clReceive.clRoot.show(true)

        binding.clReceive.ivBg.glideLoad(header, false, 0, true) {
            apply(RequestOptions.bitmapTransform(BlurTransformation(requireContext())))
        }

        binding.clReceive.vBg2.background = roundShape(127f, "#26ffffff")
        binding.clReceive.vBg1.background = roundShape(107f, "#85ffffff")

        binding.clReceive.ivHeader.circleHeaderLoad(header)

        binding.clReceive.tvNick.text = nick.getNick()

        statusStr = "邀请你语音通话"
        // If the engine is not ready yet, joinChannel only sets pendingJoin, and the join happens
        // after the permission.
        binding.clReceive.ivAcceptCall.onClick {
            joinChannel()
        }

        binding.clReceive.ivEndCall.onClick {
            finish()
        }
    }

    /**
     * Can run more than once if an engine callback repeats. timeCountBySec is not reset, so the
     * shown time keeps counting, and heartTicker ignores a second start.
     */
    fun renderContent() {
        CallDialog.stopRinging()
        binding.clContent.show(true)
        binding.clStart.clRoot.show(false)
        binding.clReceive.clRoot.show(false)

        // Only one once-per-second duration chain runs.
        mHandler.removeCallbacksAndMessages(null)
        // Shows the current count at once; later ticks come from the handler itself.
        mHandler.sendEmptyMessage(0)

        startComm()
    }

    /**
     * Stays 0 for the first second after connecting. saveEndCallChat therefore treats a call ended
     * within that second like an unconnected one.
     */
    var timeCountBySec = 0

    /**
     * Each message shows the count and posts an increment and the next message one second later.
     * For example, 75 shows "01:15".
     */
    private val mHandler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                binding.tvDuration.text = getDurationMin(timeCountBySec)
                postDelayed({
                    timeCountBySec++
                    sendEmptyMessage(0)
                }, 1000)
            }
        }
    }

    private var mRtcEngine: RtcEngine? = null

    /**
     * Set by joinChannel when no engine exists yet, and read once the engine is created.
     */
    private var pendingJoin = false

    /**
     * Creates the engine at most once and replays a join that was asked for before it existed.
     */
    private fun initAgoraEngine() {
        getRecordAudioPermission(requireActivity(), {
            if (mRtcEngine == null) {
                initializeAgoraEngine()
                if (pendingJoin) joinChannel()
            }
        })
    }

    /**
     * Formats seconds as mm:ss, as AtyVideoCall.getDurationMin does.
     */
    fun getDurationMin(delta: Int): String {
        // For example, 125 gives 2 and 5, so "02:05"; 3600 gives "60:00", since there is no hour
        // field.
        val min = delta / 60
        val sec = delta % 60
        return (if (min < 10) "0$min" else "$min") + ":" + (if (sec < 10) "0$sec" else "$sec")
    }

    /**
     * Engine callbacks can arrive off the main thread, so all view work is posted through
     * runOnUiThread.
     */
    private val mRtcEventHandler by lazy {
        object : IRtcEngineEventHandler() {

            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                super.onJoinChannelSuccess(channel, uid, elapsed)
                // The receiver joins after the caller, so its own join connects the call. The
                // caller waits for the receiver in onUserJoined.
                runOnUiThread {
                    if (isReceive) renderContent()
                }
            }

            override fun onUserJoined(uid: Int, elapsed: Int) {
                runOnUiThread {
                    if (!isReceive) renderContent()
                }
            }

            /**
             * Leaves before finish; onDestroy runs leaveChannel again.
             */
            override fun onUserOffline(uid: Int, reason: Int) {
                runOnUiThread {
                    toast("对方已挂断")
                    leaveChannel()
                    finish()
                }
            }
        }
    }

    private fun initializeAgoraEngine() {
        // Reuses AtyVideoCall's app id, and the lazy handler is built on first use here.
        mRtcEngine = RtcEngine.create(requireContext(), AtyVideoCall.AgoraAppID, mRtcEventHandler)
    }

    companion object {

        /**
         * The extras are stored under the same names the activityArgument properties read.
         */
        fun start(
            aty: Activity,
            uID: Int,
            header: String,
            nick: String,
            isReceive: Boolean,
            token: String,
            roomID: Int,
            isAccept: Boolean = false
        ) {
            // uID is put in as a String, which is why the uID property is a String.
            val intent = Intent(aty, AtyVoiceCall::class.java).apply {
                set("uID", uID.toString())
                set("header", header)
                set("nick", nick)
                set("isReceive", isReceive)
                set("token", token)
                set("roomID", roomID)
                set("isAccept", isAccept)
            }
            aty.startActivity(intent)
        }

        /**
         * The three instructions differ only in the msg text sent to the peer.
         */
        fun openAudio(token: String, roomID: Int, uID: Int) = instruction("openAudio", token, roomID, uID)

        fun openAudioCancel(token: String, roomID: Int, uID: Int) = instruction("openAudioCancel", token, roomID, uID)

        fun refuseAudio(token: String, roomID: Int, uID: Int) = instruction("refuseAudio", token, roomID, uID)

        /**
         * Sends one message with method "instructions" to uID over the shared WebSocket client,
         * with msg, roomID and token in its data.
         */
        private fun instruction(msg: String, token: String, roomID: Int, uID: Int) {
            OkHttpWebSocketClient.instance.send(
                SendSocketMessage(
                    data = SocketSendMessageData(
                        msg = msg,
                        roomID = roomID,
                        token = token
                    ).toData(),
                    toUser = uID.toString(),
                    method = "instructions"
                )
            )
        }
    }

    /**
     * The remembered join is replayed by initAgoraEngine. The token doubles as the Agora token,
     * and the local uid is 1 for sex == 1, else 0.
     */
    private fun joinChannel() {
        pendingJoin = mRtcEngine == null
        mRtcEngine?.joinChannel(
            token,
            roomID.toString(),
            "Extra Optional Data",
            if (UserInfoLiveData.instance.value?.sex == 1) 1 else 0
        )
    }

    /**
     * Removing the handler's messages first stops timeCountBySec from growing.
     */
    fun leaveChannel() {
        mHandler.removeCallbacksAndMessages(null)
        mRtcEngine?.leaveChannel()
        endComm()
    }

    private fun saveEndCallChat() {
        // A connected call records its duration, a peer's cancel or refusal is recorded as is,
        // and a local hang-up before connecting tells the peer: the receiver refuses and the
        // caller cancels.
        val chatResultStr = when {
            // This branch is checked first, so a connected call records its duration, for example
            // "通话时长:01:05" after 65 seconds, even if a peer flag is set.
            timeCountBySec != 0 -> "通话时长:${getDurationMin(timeCountBySec)}"
            isOtherCancel -> "已挂断"
            isOtherRefuse -> "已拒绝"
            else -> {
                toast("已挂断")

                if (isReceive)
                    refuseAudio(token, roomID, uID.toInt())
                else
                    openAudioCancel(token, roomID, uID.toInt())

                "已挂断"
            }
        }

        // The last argument is true on the caller's side.
        ChatListLiveData.saveMessage(
            chat = Chat(
                0L,
                uID,
                MsgType.CALL.value,
                chatResultStr,
                TimeUtil.currentString(),
                RequestRandom.generatorSocketFlag(),
                false,
                0,
                !isReceive
            ),
            nick = nick,
            image = header
        )
    }

    /**
     * The record is built first, while the flags and timeCountBySec still show how the call ended
     * and before the channel is left.
     */
    override fun onDestroy() {
        saveEndCallChat()

        super.onDestroy()

        CallDialog.stopRinging()
        leaveChannel()
        // The engine is released through the static call, and the field is cleared so that any
        // later use is skipped.
        RtcEngine.destroy()
        mRtcEngine = null
    }
}

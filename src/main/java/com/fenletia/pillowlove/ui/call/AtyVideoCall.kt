/*
 * Runs a one-to-one video call screen: start() opens it with intent extras, and onCreate wires the
 * buttons, listens for refuse, cancel and system-ring events, asks for camera and audio permission
 * to create the Agora engine, then shows either the caller or the callee waiting layout. The
 * caller joins the channel at once. The callee joins on accept, which is clicked automatically
 * when isAccept is set. The callee's join success, or the remote user joining on the caller's
 * side, switches to the in-call view. That switch starts a per-second duration ticker and, for
 * users with sex == 1, billing and a heartbeat timer. onDestroy saves a chat record of the result
 * and then tears everything down, while the companion sends openVideo, cancel and refuse
 * instructions over the websocket.
 */
package com.fenletia.pillowlove.ui.call

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.SurfaceView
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
import com.fenletia.pillowlove.databinding.AtyVideoCallBinding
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
import com.fenletia.pillowlove.utils.getCameraPermission
import com.fenletia.pillowlove.utils.getRecordAudioPermission
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.show
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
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

class AtyVideoCall : BaseActivity() {

    /**
     * All arguments are read from the intent extras written by start; uID is stored as a String
     * and turned back into an Int with toInt wherever an Int is needed.
     */
    private val uID by activityArgument<String>()
    private val header by activityArgument<String>()
    private val nick by activityArgument<String>()
    private val token by activityArgument<String>()
    val roomID by activityArgument<Int>()
    val isReceive by activityArgument<Boolean>()
    private val isAccept by activityArgument<Boolean>()


    override val contentViewID = R.layout.aty_video_call
    override val needSetStatusBarByBase = true
    val binding: AtyVideoCallBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        AtyVideoCallBinding.bind(findRootView(activity))
    }


    /**
     * Speakerphone state; it starts false, so the icon shows the closed speaker until the user
     * toggles it.
     */
    var enableSpeak = false

    /**
     * These two flags are set by socket events, so saveEndCallChat records the other side's cancel
     * or refusal without sending its own cancel or refuse back.
     */
    private var isOtherCancel = false
    private var isOtherRefuse = false

    /**
     * Cycles through 1..3 to pick how many dots follow statusStr.
     */
    var dotNum = 1

    var statusStr = ""
    /**
     * Each tick waits 800 ms, then launches the next tick, so the call returns at once and no call
     * stack builds up. launchWhenResumed suspends the ticks while the screen is paused. Example:
     * with dotNum 3 the text gets "...", dotNum becomes 4, and the next tick resets it to 1 and
     * shows ".".
     */
    fun startWaitDotPlusAnim() {
        lifecycleScope.launchWhenResumed {
            delay(800)
            withContext(Dispatchers.Main) {

                // The reset happens before the string is built, so the shown sequence is 1, 2, 3,
                // 1 dots.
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


        UltimateBarX.get(this).transparent().applyStatusBar()
        UltimateBarX.get(this).transparent().applyNavigationBar()

        // Pads the views so they stay clear of the bars that were just made transparent.
        UltimateBarX.addStatusBarTopPadding(binding.flLocal)
        UltimateBarX.addNavigationBarBottomPadding(binding.ivEndCall)

        binding.ivGift.onClick {
            SendGift.showPairCallGiftLayer(requireActivity(), uID.toInt())

        }

        // Sets the initial icon so it matches enableSpeak before any click.
        binding.ivSpeak.setImageResource(
            if (enableSpeak)
                R.drawable.icon_call_speak_open
            else R.drawable.icon_call_speak
        )

        binding.ivSpeak.onClick {
            enableSpeak = !enableSpeak
            // Before the engine exists this call does nothing, so the click only flips the icon
            // and the flag.
            mRtcEngine?.setEnableSpeakerphone(enableSpeak)
            binding.ivSpeak.setImageResource(
                if (enableSpeak)
                    R.drawable.icon_call_speak_open
                else R.drawable.icon_call_speak
            )
        }

        // Only finishes; the hang-up notice, the chat record and the teardown all happen in
        // onDestroy.
        binding.ivEndCall.onClick {
            finish()
        }


        // The flag is set before finish so the record written in onDestroy reads as refused and no
        // refuse or cancel is sent back.
        LiveDataBus.with<SocketReceiveMessage>("event_other_refuse_video").observe(this, Observer<SocketReceiveMessage> {


            toast("对方拒绝视频")

            isOtherRefuse = true

            finish()
        })
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_video_cancel").observe(this, Observer<SocketReceiveMessage> {

            isOtherCancel = true

            finish()
        })


        // An incoming system call ends this call.
        LiveDataBus.with<Boolean>(CustomPhoneStateListener.EVENT_CALL_RING)
            .observe(this, Observer<Boolean> { isRing ->
                if (isRing) {
                    toast("有系统来电，已结束通话")
                    finish()
                }
            })


        // mRtcEngine stays null until both camera and audio permission are granted. Until then
        // every mRtcEngine?. call does nothing, and joinChannel is held until the engine exists.
        initAgoraEngine()

        if (isReceive)
            renderReceiveCall()
        else
            renderStartCall()


        // With isAccept the callee has already accepted, so a delayed click runs the accept
        // handler (joinChannel) 100 ms after layout; otherwise ringing and the dot animation run
        // until renderContent stops the ringing.
        if (isAccept)
            binding.clReceive.ivAcceptCall.postDelayed({
                binding.clReceive.ivAcceptCall.performClick()
            }, 100)
        else {
            CallDialog.startRinging()

            startWaitDotPlusAnim()
        }
    }

    /**
     * TimerTask.run executes on the Timer's background thread, so the work hops to Main through
     * lifecycleScope; only users with sex == 1 send heartbeats.
     */
    private val heartTimerTask by lazy {
        object : TimerTask() {
            override fun run() {

                lifecycleScope.launch(Dispatchers.Main) {

                    if (UserInfoLiveData.instance.value?.sex == 1)
                        communicationHeartbeat(
                            roomID, false
                        ) {
                            // 余额不足时弹出提示
                            if ((it.amount - 2 * FgtPairContent.videoFeePerMin) < 2)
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

    private var heartTimer: Timer? = null

    /**
     * The guard makes repeat calls no-ops, because a TimerTask can be scheduled only once and a
     * second schedule would throw. The first beat comes after one interval.
     */
    private fun heartTicker() {
        if (heartTimer != null) return

        heartTimer = Timer()

        heartTimer?.schedule(heartTimerTask, communicationHeartbeatInterval, communicationHeartbeatInterval)
    }

    /**
     * 开始通信、计费
     */
    private fun startComm() {

        // Only sex == 1 users start billing, the heartbeat and the video review; everyone else
        // skips all three.
        val isMan = UserInfoLiveData.instance.value?.sex == 1
        if (isMan) {
            startCommunication(roomID, false)
            heartTicker()
            //视频回调
            MediaReview.videoReview(token, roomID)
        }
    }

    /**
     * Runs on every leaveChannel, whether or not startComm ran.
     */
    private fun endComm() {
        stopCommunication(roomID)
        //视频回调
        MediaReview.finishVideo()
    }

    /**
     * Caller side: shows the outgoing layout and joins at once; the in-call view appears when the
     * remote user joins (onUserJoined).
     */
    private fun renderStartCall() {
        binding.clContent.show(false)
        binding.clStart.clRoot.show(true)
        binding.clReceive.clRoot.show(false)

        binding.clStart.ivBg.glideLoad(header, false, 0, true) {
            apply(RequestOptions.bitmapTransform(BlurTransformation(requireContext())))
        }

        // Two translucent rings of radius 127 and 107 sit behind the avatar.
        binding.clStart.vBg2.background = roundShape(127f, "#26ffffff")
        binding.clStart.vBg1.background = roundShape(107f, "#85ffffff")

        binding.clStart.ivHeader.circleHeaderLoad(header)

        binding.clStart.tvNick.text = nick.getNick()

        statusStr = "等待对方接受视频邀请"
        binding.clStart.ivEndCall.onClick {
            finish()
        }


        joinChannel()


    }

    /**
     * Callee side: it joins only when accept is tapped, and the in-call view appears in
     * onJoinChannelSuccess.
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

        statusStr = "邀请你视频通话"
        binding.clReceive.ivAcceptCall.onClick {
            joinChannel()
        }


        binding.clReceive.ivEndCall.onClick {
            finish()
        }
    }

    /**
     * Clearing the handler first keeps a single chain of one-second posts even if this runs again.
     */
    fun renderContent() {
        CallDialog.stopRinging()
        binding.clContent.show(true)
        binding.clStart.clRoot.show(false)
        binding.clReceive.clRoot.show(false)


        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessage(0)


        startComm()

    }

    /**
     * Seconds counted since the in-call view appeared; saveEndCallChat treats any non-zero value
     * as a connected call.
     */
    var timeCountBySec = 0


    /**
     * Each message shows the current count, then posts an increment plus the next message 1 s
     * later, so the display starts at 00:00.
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


    /**
     * Stays null until both permissions are granted and initializeAgoraEngine succeeds.
     */
    private var mRtcEngine: RtcEngine? = null

    /**
     * True when joinChannel ran before the engine existed; initAgoraEngine then joins once the
     * engine is created.
     */
    private var pendingJoin = false


    /**
     * Asks for camera permission first and audio second. The null check stops a second engine from
     * being created.
     */
    private fun initAgoraEngine() {
        getCameraPermission(requireActivity(), {
            getRecordAudioPermission(requireActivity(), {
                if (mRtcEngine == null) {
                    initializeAgoraEngine()
                    if (pendingJoin) joinChannel()
                }
            })
        })
    }


    /**
     * Examples: 5 gives "00:05", 42 gives "00:42", and 125 gives min 2, sec 5, "02:05". Minutes
     * are not capped, so 6000 gives "100:00".
     */
    fun getDurationMin(delta: Int): String {
        return when {
            delta < 10 -> "00:0${delta}"
            delta < 60 -> "00:${delta}"
            else -> {
                val min = delta / 60
                val sec = delta - min * 60

                val minStr = if (min < 10) "0$min" else "$min"
                val secStr = if (sec < 10) "0$sec" else "$sec"

                "$minStr:$secStr"
            }
        }
    }

    fun log(info: String) {
    }

    fun setupRemoteVideo(uid: Int) {
        // Display remote video stream
        var surfaceView: SurfaceView? = null

        // Only one remote view is kept; later remote users are ignored.
        if (binding.flRemote.childCount >= 1) return
        // Create render view by RtcEngine


        surfaceView = RtcEngine.CreateRendererView(requireContext())


        binding.flRemote.addView(surfaceView)


        // Setup remote video to render
        mRtcEngine?.setupRemoteVideo(VideoCanvas(surfaceView, 2, uid))
    }

    /**
     * Agora callbacks may arrive off the main thread, so all UI work is wrapped in runOnUiThread.
     */
    private val mRtcEventHandler by lazy {
        object : IRtcEngineEventHandler() {

            /**
             * On local join the callee switches to the in-call view, and both sides attach their
             * local preview.
             */
            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                super.onJoinChannelSuccess(channel, uid, elapsed)
                runOnUiThread {
                    if (isReceive) {
                        renderContent()
                    }

                    setupLocalVideo(uid)
                }
            }

            /**
             * The caller switches to the in-call view when the remote user arrives, and both sides
             * render that user's video.
             */
            override fun onUserJoined(uid: Int, elapsed: Int) {

                log("用户加入")
                runOnUiThread {
                    if (!isReceive) {
                        renderContent()
                    }
                    setupRemoteVideo(uid)
                }
            }

            /**
             * When the remote user leaves, the call is left and the screen finishes; onDestroy
             * then runs leaveChannel a second time.
             */
            override fun onUserOffline(uid: Int, reason: Int) {

                log("用户离开")
                runOnUiThread {
                    toast("对方已挂断")
                    leaveChannel()
                    finish()
                }

            }

        }
    }


    /**
     * Creates the engine with the event handler and sets 1280x720 at 24 fps in fixed portrait. Any
     * failure is rethrown as a RuntimeException, which ends the app instead of running without an
     * engine.
     */
    fun initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(
                requireContext(),
                AgoraAppID,
                mRtcEventHandler
            )


            log("初始化成功")


            mRtcEngine?.setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_1280x720,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                    VideoEncoderConfiguration.STANDARD_BITRATE,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                )
            )
        } catch (e: Exception) {

            log(Log.getStackTraceString(e))

            throw RuntimeException(
                "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(
                    e
                )
            )
        }
    }

    /**
     * Video is enabled before the preview. setZOrderMediaOverlay puts the local SurfaceView above
     * the remote one.
     */
    fun setupLocalVideo(userID: Int) {
        mRtcEngine?.enableVideo()
        // Create a SurfaceView object and add it as a child to the FrameLayout
        binding.flLocal.run {
            val surfaceView = RtcEngine.CreateRendererView(requireContext())
            surfaceView.setZOrderMediaOverlay(true)
            addView(surfaceView)
            // Pass the SurfaceView object to Agora so that it renders the local video.
            mRtcEngine?.setupLocalVideo(
                VideoCanvas(
                    surfaceView,
                    2,
                    userID
                )
            )
        }
    }


    companion object {
        const val AgoraAppID = "YOUR_AGORA_APP_ID"


        /**
         * The extra keys must match the property names read by the activityArgument delegates; uID
         * is written as a String.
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
            val intent = Intent(aty, AtyVideoCall::class.java).apply {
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
         * Sends an instruction to the other user over the socket. openVideoCancel and refuseVideo
         * build the same message and differ only in msg.
         */
        fun openVideo(token: String, roomID: Int, uID: Int) {
            OkHttpWebSocketClient.instance.send(
                SendSocketMessage(
                    data = SocketSendMessageData(
                        msg = "openVideo",
                        roomID = roomID,
                        token = token
                    ).toData(),
                    toUser = uID.toString(),
                    method = "instructions"
                )
            )
        }


        fun openVideoCancel(token: String, roomID: Int, uID: Int) {
            OkHttpWebSocketClient.instance.send(
                SendSocketMessage(
                    data = SocketSendMessageData(
                        msg = "openVideoCancel",
                        roomID = roomID,
                        token = token
                    ).toData(),
                    toUser = uID.toString(),
                    method = "instructions"
                )
            )

        }


        fun refuseVideo(token: String, roomID: Int, uID: Int) {

            OkHttpWebSocketClient.instance.send(
                SendSocketMessage(
                    data = SocketSendMessageData(
                        msg = "refuseVideo",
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
     * Records whether the join has to wait for the engine. The channel name is roomID as text. The
     * uid is 1 for sex == 1 and 0 otherwise, and Agora assigns the uid itself when given 0.
     */
    private fun joinChannel() {
        pendingJoin = mRtcEngine == null
        mRtcEngine?.joinChannel(
            token,
            roomID.toString(),
            "Extra Optional Data",
            if (UserInfoLiveData.instance.value?.sex == 1) 1 else 0
        )

        log("用户加入joinChannel")

    }


    /**
     * Stops the duration ticker, leaves the channel and ends billing; it can run twice, from
     * onUserOffline and from onDestroy.
     */
    fun leaveChannel() {
        mHandler.removeCallbacksAndMessages(null)
        mRtcEngine?.leaveChannel()
        endComm()
    }

    /**
     * Picks the result in priority order: a counted duration, then the other side's cancel, then
     * its refusal. Otherwise this side hung up before connecting and tells the other side: the
     * callee sends refuse and the caller sends cancel. Example: 65 s gives "通话时长:01:05". The last
     * Chat argument, !isReceive, marks whether this side placed the call.
     */
    private fun saveEndCallChat() {

        val chatResultStr = when {
            timeCountBySec != 0 -> "通话时长:${getDurationMin(timeCountBySec)}"
            isOtherCancel -> "已挂断"
            isOtherRefuse -> "已拒绝"
            else -> {
                toast("已挂断")

                if (isReceive)
                    refuseVideo(token, roomID, uID.toInt())
                else
                    openVideoCancel(token, roomID, uID.toInt())

                "已挂断"
            }
        }

        ChatListLiveData.saveMessage(
            chat = Chat(
                0L,
                uID,
                MsgType.VIDEO_CALL.value,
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
     * The record is saved first, while the call state is still intact; then the ringing, the
     * timer, the channel and the engine are shut down.
     */
    override fun onDestroy() {
        saveEndCallChat()

        super.onDestroy()

        CallDialog.stopRinging()
        heartTimer?.cancel() // its thread would beat on after the call
        leaveChannel()
        RtcEngine.destroy()
        // Nulling the field makes any later mRtcEngine?. call do nothing instead of touching the
        // destroyed engine.
        mRtcEngine = null
    }
}

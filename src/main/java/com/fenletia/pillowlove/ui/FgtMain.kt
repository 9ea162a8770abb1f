/*
 * Hosts the app's main screen: four child fragments behind a four-tab bottom bar, plus app-wide
 * popups driven by socket events. On the first lazy init it starts the push, crash and analytics
 * SDKs and a phone-call listener, loads the fragments, wires the tabs, refreshes the user info,
 * registers the popup observers and only then opens the web socket. The observers are attached
 * with observeForever to LiveDataBus keys and removed one by one in onDestroyView, so any key
 * added in initFloat must also be removed there. Incoming call and match popups share state
 * through matchLayer, dealMatch, callLayer and the companion flag isPairCalling.
 */
package com.fenletia.pillowlove.ui

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.data.liveData.ChatListLiveData
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.socket.OkHttpWebSocketClient
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.databinding.FgtMainBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.call.AtyVideoCall
import com.fenletia.pillowlove.ui.call.AtyVoiceCall
import com.fenletia.pillowlove.ui.call.CallDialog
import com.fenletia.pillowlove.ui.call.CustomPhoneStateListener
import com.fenletia.pillowlove.ui.gift.AnimationFromAssetsActivity
import com.fenletia.pillowlove.ui.gift.SendGift
import com.fenletia.pillowlove.ui.home.FgtHome
import com.fenletia.pillowlove.ui.me.FgtMe
import com.fenletia.pillowlove.ui.message.FgtMessage
import com.fenletia.pillowlove.ui.message.chat.MsgType
import com.fenletia.pillowlove.ui.pair.AtyPairContent
import com.fenletia.pillowlove.ui.pair.FgtPair
import com.fenletia.pillowlove.utils.AdvancedCountdownTimer
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.SupportUtil
import com.fenletia.pillowlove.view.BottomBar
import com.fenletia.pillowlove.view.BottomBarTab
import com.tencent.bugly.Bugly
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.ktx.createAnimator
import solbevel.solution.event.LiveDataBus
import java.lang.ref.WeakReference

class FgtMain :
    BaseBindingFragment<FgtMainBinding>() {


    companion object {

        /**
         * Flag kept in the companion, so it is shared across instances: while it is true,
         * floatReceiveMatchObserver ignores incoming match requests and shows no popup.
         */
        var isPairCalling = false
    }

    /**
     * Reconnects only when the client's isCreate flag is set and its state is not CONNECTED;
     * lazyInit makes the first connect call.
     */
    override fun onVisible() {
        super.onVisible()
        if (OkHttpWebSocketClient.getInstance().isCreate && OkHttpWebSocketClient.getInstance().state != OkHttpWebSocketClient.SocketState.CONNECTED) {
            OkHttpWebSocketClient.getInstance().reConnect()
        }
    }

    override fun lazyInit() {
        super.lazyInit()

        //初始化API
        initApi()

        //初始化fgt4个，对应bottom的4个item
        val fgtHome = FgtHome()
        val fgtPair = FgtPair()
        val fgtMsg = FgtMessage()
        val fgtMe = FgtMe()


        //加载到界面
        loadMultipleRootFragment(
            R.id.fgt_container,
            0, fgtHome, fgtPair, fgtMsg, fgtMe
        )

        // Tabs take positions in the order they are added (0 home, 1 pair, 2 message, 3 me), which
        // must match the order passed to loadMultipleRootFragment and the when branches in
        // onTabSelected.
        val bottomBar = binding.bottomBar
        bottomBar.addItem(
            BottomBarTab(
                requireContext(),
                R.drawable.tab_home,
                R.drawable.tab_home_se
            )
        )
        bottomBar.addItem(
            BottomBarTab(
                requireContext(),
                R.drawable.tab_pair,
                R.drawable.tab_pair_se
            )
        )
        bottomBar.addItem(
            BottomBarTab(
                requireContext(),
                R.drawable.tab_message,
                R.drawable.tab_message_se
            )
        )
        bottomBar.addItem(
            BottomBarTab(
                requireContext(),
                R.drawable.tab_me,
                R.drawable.tab_me_se
            )
        )
        //底部栏点击4事件
        bottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            // Reselecting a tab or leaving one does nothing; only onTabSelected switches the
            // visible fragment.
            override fun onTabReselected(position: Int) {
            }

            override fun onTabUnselected(position: Int) {
            }

            override fun onTabSelected(position: Int, prePosition: Int) {
                // A position outside 0..3 matches no branch and leaves the shown fragment
                // unchanged.
                when (position) {
                    0 -> {
                        showHideFragment(fgtHome)
                    }
                    1 -> {
                        showHideFragment(fgtPair)
                    }
                    2 -> {
                        showHideFragment(fgtMsg)
                    }
                    3 -> {
                        showHideFragment(fgtMe)
                    }
                }
            }
        })

        //刷新个人信息
        initData()

        //注册各种弹窗的通知监听
        initFloat()

        //连接socket
        OkHttpWebSocketClient.getInstance().connect()

    }

    /**
     * 弹窗 是否接受匹配信息
     */
    var matchLayer: Layer? = null


    /**
     * 是否正在处理配对请求
     */
    var dealMatch = false


    /**
     * 配对倒计时
     */
    var matchTimerTicker: AdvancedCountdownTimer? = null
    /**
     * Weak hold on the countdown TextView of the match popup, so the closed popup's view is not
     * kept alive through this field; it is replaced each time a new popup binds its data.
     */
    var tvTimeWeak: WeakReference<TextView>? = null

    /**
     * 来电弹窗
     */
    private var callLayer: Layer? = null

    /**
     * Holds 0 or 1. For example, the first violation event during a call shows a dialog and sets
     * it to 1, and the second one finishes the call screen and sets it back to 0.
     */
    private var forceEndCallWarningCount = 0

    /**
     * These observers use observeForever, so they are not bound to the fragment lifecycle and stay
     * active until onDestroyView removes them. One instance can serve several keys:
     * dismissCallLayerObserver handles four cancel and refuse events.
     */
    private fun initFloat() {
        //配对的各种通知监听
        LiveDataBus.with<SocketReceiveMessage>("event_other_match_ignore")
            .observeForever(dismissMatchLayerObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_match_cancel")
            .observeForever(dismissMatchLayerObserver)

        //语音的各种通知监听
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_audio_cancel")
            .observeForever(dismissCallLayerObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_refuse_audio")
            .observeForever(dismissCallLayerObserver)

        //视频的各种通知监听
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_video_cancel")
            .observeForever(dismissCallLayerObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_refuse_video")
            .observeForever(dismissCallLayerObserver)

        //配对请求和礼物动画的通知监听
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_match")
            .observeForever(matchObserver)
        LiveDataBus.with<SendGift.SendGiftBean>("event_show_gift_sve")
            .observeForever(floatGiftAnimObserver)

        //各种弹窗通知
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_audio")
            .observeForever(floatReceiveCallObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_video")
            .observeForever(floatReceiveVideoCallObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_forceCloseCall")
            .observeForever(floatReceiveForceEndCallObserver)
    }

    /**
     * Mirrors initFloat key by key. Each removal passes the same lazy instance that was added,
     * which is required for removeObserver to match it; a key left out would keep its observer,
     * and with it this fragment, referenced by the bus.
     */
    override fun onDestroyView() {
        LiveDataBus.with<SocketReceiveMessage>("event_other_match_ignore")
            .removeObserver(dismissMatchLayerObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_match_cancel")
            .removeObserver(dismissMatchLayerObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_audio_cancel")
            .removeObserver(dismissCallLayerObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_refuse_audio")
            .removeObserver(dismissCallLayerObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_video_cancel")
            .removeObserver(dismissCallLayerObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_refuse_video")
            .removeObserver(dismissCallLayerObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_match")
            .removeObserver(matchObserver)
        LiveDataBus.with<SendGift.SendGiftBean>("event_show_gift_sve")
            .removeObserver(floatGiftAnimObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_audio")
            .removeObserver(floatReceiveCallObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_other_open_video")
            .removeObserver(floatReceiveVideoCallObserver)
        LiveDataBus.with<SocketReceiveMessage>("event_forceCloseCall")
            .removeObserver(floatReceiveForceEndCallObserver)
        super.onDestroyView()
    }

    /**
     * The incoming-match float with its 10 s countdown, accept and ignore.
     */
    private val matchObserver by lazy(MatchObserverProvider(this))

    /**
     * 其他人发起配对
     */
    private val floatReceiveMatchObserver by lazy {
        // dealMatch blocks a second popup while one is open, and isPairCalling blocks it during a
        // pair call; a request arriving in either case is dropped, not queued.
        Observer<SocketReceiveMessage> { msg ->
            if (!dealMatch && !isPairCalling) {
                dealMatch = true
                // Built on this fragment's own activity; the text shows the sender's nick followed
                // by the fixed request wording.
                matchLayer = AnyLayer.dialog(requireActivity())
                    .gravity(Gravity.TOP)
                    .swipeDismiss(2)
                    .contentView(R.layout.layout_float_receive_match)
                    .backgroundColorRes(R.color.transBlack)
                    .bindData { layer ->
                        tvTimeWeak = WeakReference(layer.getView<TextView>(R.id.tvTime1))
                        layer.getView<TextView>(R.id.tvAlipayZhTips1)?.text =
                            msg.fromUser.nick + "向你发送一个语音匹配"
                        // The stop view only dismisses the popup; resetting dealMatch and the
                        // timer happens in onDismissed, so every way of closing goes through the
                        // same cleanup.
                        layer.getView<View>(R.id.tvTimeStop1)?.setOnClickListener {
                            matchLayer?.dismiss()
                        }
                    }
                    .onDismissListener(object : Layer.OnDismissListener {
                        override fun onDismissing(layer: Layer) {
                        }

                        override fun onDismissed(layer: Layer) {
                            // Clearing dealMatch here lets the next match request open a popup;
                            // the timer reference is cleared along with it.
                            dealMatch = false
                            matchTimerTicker = null
                        }
                    })
                    .cancelableOnKeyBack(false)

                matchLayer?.show(true)
            }
        }
    }

    /**
     * 其他人取消或忽略配对
     */
    private val dismissMatchLayerObserver by lazy {
        // With no popup ever built, matchLayer is null and nothing happens; after a dismiss,
        // matchLayer still refers to the closed layer.
        Observer<SocketReceiveMessage> {
            matchLayer?.dismiss()
        }
    }

    /**
     * 显示礼物动画
     */
    private val floatGiftAnimObserver by lazy {
        Observer<SendGift.SendGiftBean> {
            // Passes the gift's svgName to AnimationFromAssetsActivity.start, together with the
            // fixed true flag.
            AnimationFromAssetsActivity.start(it.svgName, true)
        }
    }

    /**
     * 另一方语音请求
     */
    private val floatReceiveCallObserver by lazy {
        // Voice and video requests have separate observers, but both call showCallFloat, which
        // tells them apart from the message text.
        Observer<SocketReceiveMessage> {
            showCallFloat(it)
        }
    }

    /**
     * 弹窗显示 所有相关
     */
    fun showCallFloat(msg: SocketReceiveMessage) {
        // Uses the app's last tracked activity rather than this fragment's, so the popup appears
        // over whatever screen is in front; when none is tracked, the request is ignored and no
        // ringing starts.
        val foregroundActivity: FragmentActivity = KApplication.instance.lastAty ?: return

        val from = msg.fromUser.id

        val token = msg.data.socketSendData.token
        val channel = msg.data.socketSendData.roomID

        // A case-sensitive substring test: a msg containing "Video" is treated as a video call,
        // and anything else as voice.
        val isVideo = msg.data.socketSendData.msg.contains("Video")

        // The refuse and accept actions both get the request's token and roomID channel, so both
        // act on the same call.
        val saveChatAndRefuse =
            CallFloatRefuse(this, isVideo, token, channel, from, msg)
        // The bind action is given saveChatAndRefuse so it can go on to the accept action.
        val intoCallPage =
            CallFloatAccept(
                this,
                isVideo,
                foregroundActivity,
                from,
                msg,
                token,
                channel,
                saveChatAndRefuse
            )
        // callLayer always holds the most recently built popup, and dismissCallLayerObserver
        // checks and dismisses only that one.
        callLayer = AnyLayer.dialog(foregroundActivity)
            .gravity(Gravity.TOP)
            .swipeDismiss(2)
            .contentView(R.layout.layout_float_receive_call)
            .backgroundColorRes(R.color.transBlack)
            .bindData(
                ShowCallFloatBinder(
                    intoCallPage,
                    msg,
                    isVideo,
                    saveChatAndRefuse
                )
            )
            .createAnimator(TopInAnimator, TopOutAnimator)
            .onDismissListener(CallDismissListener())
            .cancelableOnKeyBack(false)

        callLayer?.show(true)

        // Ringing starts only after the popup has been shown.
        CallDialog.startRinging()


    }


    /**
     * 其他人取消或拒绝通话
     */
    private val dismissCallLayerObserver by lazy {
        // Cancel and refuse events, for both voice and video, all share this observer. Each one
        // closes the incoming call popup and saves a call record with the text "已拒绝"; with no
        // popup up, the call screen records the call itself.
        Observer<SocketReceiveMessage> {
            // Returns early when the popup is not showing, so a cancel for a call that was already
            // accepted or closed saves no record here.
            if (callLayer?.isShown != true) return@Observer
            callLayer?.dismiss()
            val fromUserId = it.fromUser.id
            val isVideo = it.data.socketSendData.msg.contains("Video")
            // The message type is VIDEO_CALL or CALL, chosen by the same "Video" test as in
            // showCallFloat; the other values come from the event's sender, sendTime and chatFlag.
            val chat = Chat(
                0, fromUserId.toString(), if (isVideo) MsgType.VIDEO_CALL.value else MsgType.CALL.value,
                "已拒绝",
                it.sendTime,
                it.data.chatFlag, false, 0, false
            )
            // Passes the sender's nick and image along with the record to
            // ChatListLiveData.saveMessage.
            ChatListLiveData.saveMessage(chat, it.fromUser.nick, it.fromUser.image)
        }
    }


    /**
     * 检测到违规：第一次弹窗提醒，再次则结束通话
     */
    val floatReceiveForceEndCallObserver by lazy {
        Observer<SocketReceiveMessage> {
            // Acts only while the front activity is a pair, voice or video call screen; anywhere
            // else the event is ignored and the counter keeps its value.
            if (KApplication.instance.lastAty is AtyPairContent ||
                KApplication.instance.lastAty is AtyVoiceCall ||
                KApplication.instance.lastAty is AtyVideoCall
            ) {
                if (forceEndCallWarningCount > 0) {
                    Toast.makeText(requireActivity(), "你已严重违规，已结束通话", Toast.LENGTH_SHORT)
                        .show()
                    // Finishes whichever call screen is in front, then resets the count, so the
                    // next violation is met with a warning again.
                    KApplication.instance.lastAty?.finish()
                    forceEndCallWarningCount = 0
                } else {
                    PopUtil.createTextDialog(
                        requireContext(),
                        "好的",
                        "检测到违规内容，请健康交友，" +
                                " 再次检测到违规内容将会立即" +
                                " 结束对话，严重者将会导致封号。"
                    ).show()
                    forceEndCallWarningCount = 1
                }

            }
        }
    }


    /**
     * 其他方视频请求
     */
    private val floatReceiveVideoCallObserver by lazy {
        Observer<SocketReceiveMessage> {
            showCallFloat(it)
        }
    }

    private fun initApi() {
        // Debug logging is turned off before init. These SDK calls, like the telephony lookup
        // below, use requireContext, which throws if the fragment is not attached.
        JPushInterface.setDebugMode(false)
        JPushInterface.init(requireContext())

        Bugly.init(requireContext(), "YOUR_BUGLY_APP_ID", false)
        SupportUtil.initUM(requireContext())

        // A ringing system call ends the voice, video and pair calls (CustomPhoneStateListener.EVENT_CALL_RING).
        (requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .listen(CustomPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE)

    }

    private fun initData() {
        // Once the user is known: the chat list, and the welcome or daily-login reward.
        UserInfoLiveData.refresh(InitDataUserInfo)
    }

    /**
     * Layout for FgtMainBinding; it must contain the fgt_container and bottomBar views that
     * lazyInit uses.
     */
    override val layoutId: Int get() = R.layout.fgt_main

    /**
     * Returns true, so the base class sets up the status bar for this screen.
     */
    override val needSetStatusBarByBase: Boolean
        get() = true
}

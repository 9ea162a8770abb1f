/*
 * Runs the chat screen for one conversation, with either a user or customer service (userType 1).
 * initData copies the intent arguments into ChatViewModel, checks the black list and asks for the
 * stored history. The first chats emission builds ChatAdapter and later ones append to it. Until
 * that first emission adapter is null, so sends and incoming messages are dropped. A text, a
 * prefilled or a file message is saved through the view model, appended to the adapter and sent on
 * the shared WebSocket with method "service" or "chat". LiveDataBus channels deliver incoming
 * chats (keyed by uIDStr), send results and call requests. onDestroy clears the per-user channel.
 */
package com.fenletia.pillowlove.ui.message.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.liveData.ChatListLiveData
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.socket.OkHttpWebSocketClient
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.data.socket.map2Chat
import com.fenletia.pillowlove.data.socket.map2SendSocketMessage
import com.fenletia.pillowlove.databinding.AtyChatBinding
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.FgtReport
import com.fenletia.pillowlove.ui.base.BaseActivity
import com.fenletia.pillowlove.ui.call.CallDialog
import com.fenletia.pillowlove.ui.gift.AtySendGift
import com.fenletia.pillowlove.ui.pair.FgtPairContent
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.RequestRandom
import com.fenletia.pillowlove.utils.TimeUtil
import com.fenletia.pillowlove.utils.getCameraPermission
import com.fenletia.pillowlove.utils.getRecordAudioPermission
import com.fenletia.pillowlove.utils.logInfo
import com.fenletia.pillowlove.utils.show
import com.lxj.xpopup.XPopup
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import java.io.File
import java.io.FileInputStream
import solbevel.solution.delegate.activityArgument
import solbevel.solution.delegate.set
import solbevel.solution.delegate.viewBindingActivity
import solbevel.solution.event.LiveDataBus
import solbevel.solution.ext.notBlankLet
import solbevel.solution.utils.FileUtilW
import solbevel.solution.utils.SoftKeyboardUtil

class AtyChat : BaseActivity() {

    companion object {
        const val CUSTOMER_SERVICE_MESSAGE = "CHAT_CUSTOMER_SERVICE_MESSAGE"
        const val EVENT_OPEN_VIDEO_CALL = "event_open_video_call"
        const val EVENT_OPEN_VOICE_CALL = "event_open_voice_call"
        const val MSG_SEND_ERROR = "CHAT_MSG_SEND_ERROR"
        const val MSG_SEND_NEED_ALERT = "CHAT_MSG_SEND_NEED_ALERT"
        const val MSG_SEND_SUCCESS = "CHAT_MSG_SEND_SUCCESS"
        const val RECEIVE_NEW_MSG = "CHAT_RECEIVE_NEW_MSG"

        /**
         * Puts each argument in the intent under the same name as the activityArgument property
         * that reads it back, so a key here and its property must be renamed together.
         */
        fun show(
            aty: Activity,
            uID: Int,
            nick: String,
            userHeader: String = "",
            userType: Int = 0,
            chatTextMsg: String = ""
        ) {
            aty.startActivity(Intent(aty, AtyChat::class.java).apply {
                set("nick", nick)
                set("uID", uID)
                set("userType", userType)
                set("chatTextMsg", chatTextMsg)
                set("userHeader", userHeader)
            })
        }
    }

    /**
     * A blank nick (the default for a missing name) shows the fixed title "聊天" instead.
     */
    override val titleStr get() = if (nick.isBlank()) "聊天" else nick

    override val rightClick: () -> Unit get() = {
        showMenu()
    }

    private fun showMenu() {
        val addBlack = {
            chattingViewModel.addBlackList(uIDStr)
        }

        // The black list entry is offered only when the user is neither in
        // CommonInfo.localBlackList nor flagged by the view model's isInBlackList. Otherwise it
        // becomes "" and dropWhile strips it, since it is the leading item, so an already blocked
        // user sees only ["举报"]. The click handler matches on the item text.
        XPopup.Builder(requireActivity())
            .atView(binding.toolbar.ivRightToolbar)
            .asAttachList(listOf(
                if (!CommonInfo.localBlackList.contains("$uID") && !chattingViewModel.isInBlackList) "加入黑名单" else "",
                "举报"
            ).dropWhile { it.isBlank() }
                .toTypedArray(),
                intArrayOf()
            ) { _, text ->

                if (text.contains("加入黑名单")) {
                    addBlack()
                } else if (text.contains("举报")) {
                    AtyContainer.start(requireActivity(), FgtReport.newInstance(uID))
                }
            }.show()
    }

    private val nick by activityArgument<String>()
    private val uID by activityArgument<Int>()

    private val userHeader by activityArgument<String>()

    private val userType by activityArgument<Int>()
    /**
     * userType 1 marks a customer service chat. This picks the socket method, hides the gift and
     * call items in bindMenu and is passed to the view model and the adapter.
     */
    private val isService by lazy { userType == 1 }

    private val chatTextMsg by activityArgument<String>()

    private val binding by viewBindingActivity(AtyChatBinding::bind)

    private val webSocketClient by lazy {
        OkHttpWebSocketClient.instance
    }

    private val chattingViewModel by viewModels<ChatViewModel> {
        ChatViewModel.Factory()
    }

    private fun getSocketMethod() = if (isService) "service" else "chat"

    private var uIDStr = ""

    /**
     * Set from savedInstanceState in initData, so a recreated activity does not send the prefilled
     * chatTextMsg a second time.
     */
    private var isRestored = false

    /**
     * Stays null until the first chats emission creates it. Every send and insert path goes
     * through adapter?.let, so actions before then do nothing.
     */
    var adapter: ChatAdapter? = null

    override val blackToolBar get() = true

    override val contentViewID: Int get() {
        return R.layout.aty_chat
    }

    override val rightRes: Int get() {
        return R.drawable.icon_chat_menu_three_dot
    }

    override val showLeft: Boolean get() {
        return true
    }

    private val sp by lazy {
        SPUtils.getInstance()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        uIDStr = uID.toString()
        isRestored = savedInstanceState != null

        // A non-service chat with uID 0 shows a dialog that finishes the activity on dismiss.
        // Setup below still runs in the meantime.
        if (!isService && uID == 0) {
            PopUtil.createTextDialog(
                this,
                "好的",
                "该用户已注销或被封禁，建议删除与其聊天记录",
                onDismissListener = {
                    finish()
                },
                clickListener = { _, _ -> }
            ).show()
        }

        // These fields must be set before queryChatHistory, because the adapter built from the
        // chats emission reads chatImage, chatName and isService back from the view model.
        chattingViewModel.apply {
            this.isService = this@AtyChat.isService
            this.uID = uIDStr
            this.chatName = nick
            this.chatImage = userHeader
        }

        http {
            // Fills the view model's isInBlackList flag, which showMenu reads when it decides
            // whether to offer the black list entry.
            chattingViewModel.checkBlackList(uIDStr)
        }
        // The stored history builds the adapter (the chats observer below).
        chattingViewModel.queryChatHistory(uIDStr)

        // Incoming chats for this user are published on the bus under the user's id string. Each
        // one is appended and the list jumps to the new last row.
        LiveDataBus.with<Chat>(uIDStr)
            .observe(this) {
                logInfo("chat", it)
                adapter?.let { a ->
                    a.insertMessageAtLast(it)
                    binding.rv.scrollToPosition(a.itemCount - 1)
                }
            }

        // Observed with an empty observer, so events on this channel have no effect on this
        // screen.
        LiveDataBus.with<Any>(CUSTOMER_SERVICE_MESSAGE)
            .observe(this, Observer<Any> { })

        LiveDataBus.with<Int>("ChatRvScrollLast").observe(this) {
            scroll2Bottom()
        }

        LiveDataBus.with<SocketReceiveMessage>(MSG_SEND_NEED_ALERT).observe(this) {
            // An alert message is converted to a Chat and appended with the extra argument false,
            // and the list is not scrolled afterwards.
            adapter?.insertMessageAtLast(it.map2Chat(), false)
        }
        // A failed send is matched by flag, and the last match wins. That entry is removed and
        // re-added at the bottom as a new copy of it (saved as a new row).
        LiveDataBus.with<SocketReceiveMessage>(MSG_SEND_ERROR).observe(this) { message ->
            val flag = message.map2Chat().flag
            adapter?.let { adapter ->
                val data = adapter.data
                // Example: flags in the data are [a, b, a] and the error carries a, so index is 2.
                // When no row has the flag, index is -1 and nothing changes.
                val index = data.indexOfLast { it.flag == flag }
                if (index != -1) {
                    val failedChat = data.removeAt(index)
                    // The adapter has no header rows, so the data index is the adapter position.
                    adapter.notifyItemRemoved(index)
                    // chatId 0 is the only field that changes. The flag and text stay the same, so
                    // a later error with the same flag matches this copy.
                    val newMsg = failedChat.copy(chatId = 0)
                    chattingViewModel.saveMessage(newMsg)
                    adapter.insertMessageAtLast(newMsg)
                }
            }
        }
        LiveDataBus.with<Any>(MSG_SEND_SUCCESS).observe(this, Observer<Any> { })

        //loading
        chattingViewModel.loading.observe(this) {
            binding.pbLoading.show(it)
        }

        //fileChat
        chattingViewModel.fileChat.observe(this) {
            chattingViewModel.saveMessage(it)
            adapter?.insertMessageAtLast(it)
            webSocketClient.send(it.map2SendSocketMessage().copy(method = getSocketMethod()))
        }

        val mLinearLayoutManager = LinearLayoutManager(this)
        binding.rv.layoutManager = mLinearLayoutManager

        // The first emission becomes the adapter's initial list. Your own avatar comes from
        // UserInfoLiveData, or "" when no user info is loaded. Every later emission is appended
        // instead, and each one ends with a jump to the bottom.
        chattingViewModel.chats.observe(this) { loadData ->
            if (adapter == null) {
                binding.rv.adapter = ChatAdapter(
                    loadData.toMutableList(),
                    UserInfoLiveData.getInstance().value?.image ?: "",
                    chattingViewModel.chatImage,
                    chattingViewModel.chatName,
                    chattingViewModel.isService
                ).also {
                    adapter = it
                    // Run right after the adapter is created, so the stacking mode and the
                    // prefilled message are handled once, against the first history load.
                    onRecycleViewLayout()
                }
            } else {
                adapter?.insertMessageAtLast(loadData)
            }

            scroll2Bottom()
        }

        // Only growth of the list's bottom edge triggers the jump, for example when the view gets
        // taller. The 100 ms delay lets the new layout settle before scrolling.
        binding.rv.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom > oldBottom) {
                binding.rv.postDelayed({ scroll2Bottom() }, 100)
            }
        }

        // An empty field returns false so the IME action is not consumed. Only IME_ACTION_SEND
        // builds a message, and it returns true even when adapter is null, in which case the text
        // stays in the field.
        binding.etSend.setOnEditorActionListener { _, actionId, _ ->
            if (binding.etSend.text.isNullOrEmpty()) return@setOnEditorActionListener false

            if (actionId == EditorInfo.IME_ACTION_SEND) {
                adapter?.let {
                    // The flag from generatorSocketFlag is the key MSG_SEND_ERROR later uses to
                    // find this message.
                    val chat = Chat(
                        UID = uIDStr,
                        msgType = MsgType.TEXT.value,
                        data = binding.etSend.text.toString(),
                        time = TimeUtil.currentString(),
                        flag = RequestRandom.generatorSocketFlag(),
                        status = 0
                    )
                    chattingViewModel.saveMessage(chat)
                    it.insertMessageAtLast(chat)
                    webSocketClient.send(
                        chat
                            .map2SendSocketMessage()
                            .copy(method = getSocketMethod())
                    )
                    binding.etSend.setText("")

                    binding.rv.scrollToPosition(it.itemCount - 1)
                }
                true
            } else
                false
        }
    }

    /**
     * With 5 items this scrolls to position 4. A null adapter gives (1) - 1 = 0. Any exception
     * from scrollToPosition is swallowed.
     */
    private fun scroll2Bottom() {
        try {
            binding.rv.scrollToPosition((adapter?.itemCount ?: 1) - 1)
        } catch (e: Exception) {
        }
    }

    /**
     * stackFromEnd is switched on when the content is taller than the visible area, so short
     * histories stay at the top and long ones start at the bottom. The prefilled chatTextMsg is
     * sent only from the else branch and only on a fresh start, through the same save, append and
     * send steps as a typed message.
     */
    private fun onRecycleViewLayout() {
        // content taller than the visible area
        val scrollToBottom = binding.rv.computeVerticalScrollRange() > binding.rv.computeVerticalScrollExtent()
        val linearLayoutManager = (binding.rv.layoutManager as LinearLayoutManager)
        if (scrollToBottom && !linearLayoutManager.stackFromEnd) {
            linearLayoutManager.stackFromEnd = true
        } else {
            if (!scrollToBottom && linearLayoutManager.stackFromEnd) {
                linearLayoutManager.stackFromEnd = false
            }

            if (!isRestored) chatTextMsg.notBlankLet { chatTextMsg ->
                adapter?.let {
                    val chat = Chat(
                        UID = uIDStr,
                        msgType = MsgType.TEXT.value,
                        data = chatTextMsg,
                        time = TimeUtil.currentString(),
                        flag = RequestRandom.generatorSocketFlag(),
                        status = 0
                    )
                    chattingViewModel.saveMessage(chat)
                    it.insertMessageAtLast(chat)
                    webSocketClient.send(
                        chat.map2SendSocketMessage().copy(method = getSocketMethod())
                    )
                    scroll2Bottom()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keyboard helper moves the input bar. The list's bottom padding is set to the
        // keyboard height while it is open and back to 0 when it closes, and each change is
        // followed by a jump to the bottom.
        SoftKeyboardUtil.attach(this)
            .move(binding.llBottom)
            .listener(object : SoftKeyboardUtil.OnSoftInputListener {
                override fun onOpen(keyboardHeight: Int) {
                    binding.rv.setPadding(
                        binding.rv.paddingLeft,
                        binding.rv.paddingTop,
                        binding.rv.paddingRight,
                        keyboardHeight
                    )
                    scroll2Bottom()
                }

                override fun onClose() {
                    binding.rv.setPadding(
                        binding.rv.paddingLeft,
                        binding.rv.paddingTop,
                        binding.rv.paddingRight,
                        0
                    )
                    scroll2Bottom()
                }
            })
        bindMenu()

        // Other screens can post true on these channels to start a voice or video call from this
        // chat. false is ignored.
        LiveDataBus.with<Boolean>(EVENT_OPEN_VOICE_CALL).observe(this) {
            if (it) {
                openCall()
            }
        }
        LiveDataBus.with<Boolean>(EVENT_OPEN_VIDEO_CALL).observe(this) {
            if (it) {
                openVideoCall()
            }
        }
    }

    private var menuShowing = false
    /**
     * Each call flips the menu state. The plus icon rotates to -45 degrees while the menu is open,
     * and the keyboard is hidden so the two do not overlap.
     */
    private fun toggleMenu() {
        menuShowing = !menuShowing
        binding.ivPlus.rotation = if (menuShowing) -45f else 0f
        binding.llMenu.show(menuShowing)
        binding.clRoot.requestLayout()
        SoftKeyboardUtil.hideSoftInput(this)
    }

    private fun bindMenu() {
        binding.vPlus.onClick {
            toggleMenu()
        }
        binding.llMenuCamera.onClick {
            showCamera()
        }

        binding.llMenuAlbum.onClick {
            chattingViewModel.pickImage(this@AtyChat)
        }

        // 客服不能发礼物
        if (isService) {
            // INVISIBLE keeps the space of these items, so the rest of the menu row keeps its
            // positions.
            binding.apply {
                llMenuGift.visibility = View.INVISIBLE
                llMenuCall.visibility = View.INVISIBLE
                llMenuVideoCall.visibility = View.INVISIBLE
            }
        }

        binding.llMenuGift.onClick {
            AtySendGift.start(requireActivity(), uID)
        }
        // The menu is closed before the call starts, so it is not left open behind the call
        // screen.
        binding.llMenuCall.onClick {
            toggleMenu()

            openCall()
        }
        binding.llMenuVideoCall.onClick {
            toggleMenu()

            openVideoCall()
        }
    }

    private fun openCall() {
        // The balance must be strictly above the per-minute fee. Example: a fee of 10 and a
        // balance of 10 shows the not-enough-coins dialog. The !! throws if user info was never
        // loaded.
        if (UserInfoLiveData.getInstance().value!!.coinAmount <= FgtPairContent.audioFeePerMin) {
            CallDialog.showNotEnoughCoin2StartCall(requireActivity(), true)
            return
        }
        // The first lambda runs when the audio permission is granted and starts a voice call. The
        // second lambda shows a toast when it is refused.
        requireActivity().getRecordAudioPermission({
            CallDialog.startCall(requireActivity(), uID, nick, userHeader, isVideoCall = false)
        }, {
            toast("没有录音权限")
        })
    }

    private fun openVideoCall() {
        // Same rule as openCall, with the video fee and the camera permission. The false/true
        // passed to the coin dialog tells voice from video.
        if (UserInfoLiveData.getInstance().value!!.coinAmount <= FgtPairContent.videoFeePerMin) {
            CallDialog.showNotEnoughCoin2StartCall(requireActivity(), false)
            return
        }
        requireActivity().getCameraPermission({
            CallDialog.startCall(requireActivity(), uID, nick, userHeader, isVideoCall = true)
        }, {
            toast("没有相机权限")
        })
    }

    private fun showCamera() {
        // Each photo goes to a new file in the external cache, named by the current time in
        // milliseconds. The file is exposed to the camera app through the FileProvider authority
        // "<packageName>.fileprovider".
        val takePhoto = {
            cameraFile = File(externalCacheDir, "${System.currentTimeMillis()}.jpg")
            takePictureLauncher.launch(FileProvider.getUriForFile(this, "$packageName.fileprovider", cameraFile))
        }
        getCameraPermission({ takePhoto() })
    }

    /**
     * Set only when a photo is requested. The launcher callback checks isInitialized before using
     * it.
     */
    private lateinit var cameraFile: File


    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. The success flag is ignored, and the file's existence
     * decides whether the photo is copied to the album and passed to uploadImage.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (::cameraFile.isInitialized && cameraFile.exists()) {
            FileUtilW.writeInputStreamToAlbum(this, FileInputStream(cameraFile))
            chattingViewModel.uploadImage(cameraFile.absolutePath)
        }
    }

    private fun showCanNotCallDlg() =
        AnyLayer.dialog(requireActivity())
            .contentView(R.layout.dialog_can_not_call)
            .backgroundColorRes(R.color.transBlack)
            .gravity(Gravity.CENTER)
            .bindData(Layer.DataBinder { layer ->
                layer.onClickToDismiss(R.id.tv_confirm)
            })
            .show()

    override fun onDestroy() {
        // Clears the bus channel keyed by this user's id, which initData observed, and refreshes
        // this user's entry in ChatListLiveData before the activity is torn down.
        LiveDataBus.clearKey(uIDStr)
        ChatListLiveData.updateUserChat(uID)
        super.onDestroy()
    }
}

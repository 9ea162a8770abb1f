/*
 * Shows the conversation list. Rows live in a DataSource of ChatUserInfo, bound into a linear list
 * whose rows swipe to delete. The first load and pull-to-refresh call refreshAll, and each
 * emission of the chat list replaces all rows. A single-user update replaces its row in place, or
 * rereads the database when the row is absent; a new-message event also rereads it. Opening a row
 * clears and stores its unread count first, and the customer-service row opens in its own form.
 */
package com.fenletia.pillowlove.ui.message

import androidx.fragment.app.Fragment
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.db.ChatUserInfo
import com.fenletia.pillowlove.data.liveData.ChatListLiveData
import com.fenletia.pillowlove.databinding.FgtMessageBinding
import com.fenletia.pillowlove.databinding.ItemMessageBinding
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.base.BaseFragment
import com.fenletia.pillowlove.ui.message.chat.AtyChat
import com.fenletia.pillowlove.utils.TimeUtil
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.show
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.delegate.FragmentViewBindingProperty
import solbevel.solution.event.LiveDataBus
import zlc.season.sange.DataSource
import zlc.season.yasha.YashaBindingItemDsl
import zlc.season.yasha.getInflateMethod
import zlc.season.yasha.linear

/**
 * Tab 3: the conversations (the customer service first), with the assistant's notifications
 * behind the toolbar icon.
 */
class FgtMessage : BaseFragment() {

    private val binding: FgtMessageBinding by
        FragmentViewBindingProperty { fragment: Fragment -> FgtMessageBinding.bind(fragment.requireView()) }

    /**
     * Its items are changed directly, then notifySubmitList redraws the list.
     */
    private val dataSource by lazy {
        DataSource<ChatUserInfo>()
    }

    override val layoutId: Int = R.layout.fgt_message
    override val includeToolBar: Boolean = true
    override val blackToolBar: Boolean = true
    override val titleStr: String = "消息"
    override val rightRes: Int = R.drawable.icon_notification_header
    /**
     * Opens the notifications in AtyContainer.
     */
    override val rightClick: () -> Unit = {
        AtyContainer.start(requireActivity(), FgtNotification())
    }

    override fun lazyInit() {
        super.lazyInit()
        renderRv()
        binding.srl.setOnRefreshListener {
            ChatListLiveData.refreshAll()
        }
        // Each emission also ends a running pull-to-refresh, and the list order is the emitted
        // order.
        ChatListLiveData.simpleObserver(viewLifecycleOwner) {
            binding.srl.finishRefresh()
            dataSource.items.clear()
            dataSource.items.addAll(it)
            dataSource.notifySubmitList()
        }
        // A closed chat posts its uID: its row is read again from the database.
        ChatListLiveData.dealUpdateUserChat(viewLifecycleOwner) { chatUserInfo ->
            val index = dataSource.items.indexOfFirst { it.uID == chatUserInfo.uID }
            // indexOfFirst returns -1 for a user with no row yet, for example a new conversation;
            // that user is read through a database refresh.
            if (index >= 0) dataSource.setItem(index, chatUserInfo) else ChatListLiveData.refreshDatabase()
        }
        LiveDataBus.with<Any>(AtyChat.RECEIVE_NEW_MSG).observe(viewLifecycleOwner) {
            // The list is reread from the database on each new-message event.
            ChatListLiveData.refreshDatabase()
        }
        // The first load starts after the observers are in place.
        ChatListLiveData.refreshAll()
    }

    private fun renderRv() {
        binding.rv.linear(dataSource) {
            val dsl = YashaBindingItemDsl<ChatUserInfo, ItemMessageBinding>(
                getInflateMethod(ItemMessageBinding::class.java)
            )
            dsl.viewBinding(ItemMessageBinding::inflate)
            dsl.onBind {
                // The service row uses a bundled drawable as its header, not data.image.
                val isService = data.uID == ChatUserInfo.ServiceChatUID
                itemBinding.ivHeader.circleHeaderLoad(
                    if (isService) R.drawable.icon_customer_server_header else data.image
                )
                itemBinding.tvNick.text = data.nick
                itemBinding.tvLastMsg.text = data.getLastMsgContent()
                itemBinding.tvTime.text = TimeUtil.formatTime(data.lastTime)
                itemBinding.tvNum.text = data.newCount.toString()
                // The badge is hidden when the count is 0.
                itemBinding.tvNum.show(data.newCount > 0)
                itemBinding.ivVip.setImageResource(data.getVipRes())
                itemBinding.ivVip.show(data.showVip())
                itemBinding.ivRealPerson.show(data.isAuth())
                itemBinding.flGift.show(data.lastMsgIsGift())

                itemBinding.cl.onClick {
                    openChat(data)
                }
                itemBinding.tvDelete.onClick {
                    itemBinding.swipe.quickClose()
                    // The row goes from the list at once, and its stored chat data is cleared on
                    // the app scope, which can outlive this fragment.
                    dataSource.removeItem(data)
                    KApplication.appScope.launch {
                        ChatListLiveData.instance.chatRepository.clearChatInfoByUID(data.uID)
                    }
                }
            }
            // The class's hashCode is used as the key for these rows.
            dsl.prepare(ChatUserInfo::class.hashCode(), adapter)
        }
    }

    /**
     * The unread count is cleared as the chat opens. The service row opens the customer-service
     * chat.
     */
    private fun openChat(item: ChatUserInfo) {
        // The row object is changed in place and saved in the background; the row itself is not
        // rebound here.
        if (item.newCount > 0) {
            item.newCount = 0
            KApplication.appScope.launch {
                ChatListLiveData.instance.chatRepository.updateUserInfo(item)
            }
        }
        // The customer-service chat opens with an empty image and an extra argument of 1.
        if (item.uID == ChatUserInfo.ServiceChatUID) {
            AtyChat.show(requireActivity(), item.uID.toInt(), item.nick, "", 1)
        } else {
            AtyChat.show(requireActivity(), item.uID.toInt(), item.nick, item.image)
        }
    }
}

/*
 * Keeps the chat list as one app-wide LiveData and holds the companion routines that rebuild it.
 * refreshAll copies the support chat and each sender's offline messages from the network into the
 * repository, then calls refreshDatabase. refreshDatabase reads the stored list, puts the support
 * row first with userType 5, and fetches profile fields for every other user in one request. It
 * then drops blacklisted users, saves the list and posts it. Other methods pass per-user updates
 * and new messages through LiveDataBus keys, with background work running on
 * KApplication.appScope.
 */
package com.fenletia.pillowlove.data.liveData

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenletia.pillowlove.InjectorFactory
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.data.ChatRepository
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.data.db.ChatUserInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import solbevel.solution.event.LiveDataBus

/**
 * The constructor is private, so the companion's lazy instance is the only object that holds and
 * posts the list.
 */
class ChatListLiveData private constructor() : MutableLiveData<MutableList<ChatUserInfo>>() {

    /**
     * The repository is resolved on first use, so building the singleton does no injection work.
     */
    val chatRepository: ChatRepository by lazy { InjectorFactory.provideChatRepository() }

    /**
     * The response parses straight into this list, so the data part must be a JSON array of items.
     */
    class MessageUserInfoBean : ArrayList<MessageUserInfoBean.MessageUserInfoBeanItem>() {
        data class MessageUserInfoBeanItem(
            var id: Int = 0,
            var image: String = "",
            var isAuth: Int = 0,
            var isPayThresholdOrder: Int = 0,
            var nick: String = "",
            var sex: Int = 0,
            var vip: String = "",
            var isBlack: Int = 0
        ) {
            /**
             * Any positive isBlack counts as blocked: 0 gives false, while 1 or 2 give true.
             */
            val isInBlackList: Boolean
                get() {
                    return isBlack > 0
                }
        }
    }

    companion object {
        const val EVENT_REFRESH_CHAT_LAST_MSG = "event_refresh_chat_last_msg"
        private const val STORE_KEY = "ChatListLiveData"

        /**
         * Created on first access and shared by every companion method.
         */
        private val sInstance by lazy { ChatListLiveData() }

        val instance: ChatListLiveData
            get() {
                return sInstance
            }

        /**
         * The same list goes to callback and to the LiveData. The callback defaults to a no-op, so
         * callers may skip it.
         */
        fun refreshDatabase(callback: (List<ChatUserInfo>) -> Unit = {}) {
            /* 刷新聊天列表数据 */
            KApplication.appScope.launch {
                val repository = instance.chatRepository
                val cacheData = repository.getChatList(CommonInfo.UID).toMutableList()
                // A support row is inserted at index 0 when the list is empty or holds no row with
                // uID "-1".
                if (cacheData.isEmpty() || cacheData.filter { e -> e.uID == "-1" }.isEmpty()) {
                    cacheData.add(0, repository.addOneService())
                }
                var servicePosition = 0
                val str = StringBuilder()
                // Joins every non-support uID with commas. For uIDs "12", "-1", "34" this gives
                // "12,34" and servicePosition 1. If several rows have "-1", the last index wins.
                cacheData.forEachIndexed { index, chatUserInfo ->
                    if (chatUserInfo.uID != "-1") {// 不是客服
                        str.append(if (str.isEmpty()) "" else ",").append(chatUserInfo.uID)
                    } else {
                        servicePosition = index
                    }
                }
                val serviceList = cacheData[servicePosition]
                // The support entry is always stored with userType 5, the type
                // ChatUserInfoDao.selectCustomerServer looks for, whatever the local row said.
                if (serviceList.userType != 5) {// 表明本地是其他类型，而实际上不是，修正为 5
                    serviceList.userType = 5
                }
                // With servicePosition 1, the row is removed and re-inserted at 0, which gives
                // "-1", "12", "34".
                if (servicePosition != 0) { // 表明客服信息不在第一个，修正为第一个
                    val temp = cacheData[servicePosition]
                    cacheData.removeAt(servicePosition)
                    cacheData.add(0, temp)
                }
                http {
                    url = "v1/getBatchFieldByIDs"
                    params["ids"] = str.toString()
                    IS_SHOW_MSG = false

                    onSuccessJustDataPart {
                        val bean = netGson.fromJson(it, MessageUserInfoBean::class.java)

                        val removeList = mutableListOf<String>()

                        // Each stored row is matched to a response item by comparing uID with id
                        // as text, and its fields are overwritten in place. Rows with no match
                        // keep their stored values.
                        KApplication.appScope.launch {
                            for (databaseDataItem in cacheData) {
                                for (netDataItem in bean) {
                                    if (databaseDataItem.uID == netDataItem.id.toString()) {
                                        databaseDataItem.apply {
                                            nick = netDataItem.nick
                                            image = netDataItem.image
                                            vip = netDataItem.vip
                                            sex = netDataItem.sex
                                            auth = netDataItem.isAuth
                                            isPayThresholdOrder = netDataItem.isPayThresholdOrder
                                        }
                                        if (netDataItem.isInBlackList)
                                            removeList.add(databaseDataItem.uID)
                                    }
                                }
                            }
                            // Blocked rows are removed only after the loops, so cacheData is not
                            // changed while it is being iterated.
                            cacheData.removeAll { removeList.contains(it.uID) }
                            instance.chatRepository.updateChatList(cacheData)
                            // The callback and the post happen after updateChatList has returned,
                            // so observers see the list that was saved.
                            withContext(Dispatchers.Main) {
                                callback.invoke(cacheData)
                                instance.postValue(cacheData)
                            }
                        }
                    }
                    // On failure the locally corrected list is still delivered without profile
                    // updates, and it is not saved.
                    onFail { code, msg ->
                        KApplication.appScope.launch(Dispatchers.Main) {
                            callback.invoke(cacheData)
                            instance.postValue(cacheData)
                        }
                    }
                }
            }
        }

        /**
         * Support messages are saved first, then the messages of each offline sender.
         * refreshDatabase runs last on every path, including failures.
         */
        fun refreshAll() {
            KApplication.appScope.launch {
                val repository = instance.chatRepository
                val netDataServices = repository.getChatByNet("services_" + CommonInfo.UID)
                if (netDataServices.getSuccess()) {
                    val saveData = netDataServices.data
                        ?.map {
                            // Support messages are tagged with -1, the same id that
                            // refreshDatabase uses to find the support row.
                            it.toChat("-1".toInt())
                        }
                        ?.filterNotNull()?.toMutableList()
                    if (saveData != null) {
                        // The service row (its name and welcome) first, else its answers make a
                        // nameless row that refreshDatabase then keeps.
                        if (repository.getService() == null) repository.addOneService()
                        instance.chatRepository.saveChatList(saveData)
                    }
                }

                // Pauses 100 ms before the next request. The loop below repeats this pause after
                // each sender.
                delay(100)

                val response = repository.getChatOfflineNum()
                // If the offline lookup fails or returns nothing, the stored list is still
                // refreshed and posted.
                if (!response.getSuccess()) {
                    refreshDatabase()
                    return@launch
                }
                val data = response.data
                if (data.isNullOrEmpty()) {
                    refreshDatabase()
                    return@launch
                }
                for (datum in data) {
                    // Messages are fetched per sender using fromUID, and each saved message is
                    // tagged with that sender's id.
                    val netData = repository.getChatByNet(datum.fromUID.toString())
                    if (netData.getSuccess()) {
                        val saveData = netData.data
                            ?.map {
                                it.toChat(datum.fromUID)
                            }
                            ?.filterNotNull()?.toMutableList()
                        if (saveData != null) {
                            instance.chatRepository.saveChatList(saveData)
                        }
                    }
                    delay(100)
                }
                refreshDatabase()
            }
        }

        /**
         * Only the displayed value is emptied. Stored chats stay, and the next refreshDatabase
         * posts them again.
         */
        fun clear() {
            instance.postValue(mutableListOf())
        }

        /**
         * Null values are skipped, so then only gets a real list.
         */
        fun simpleObserver(owner: LifecycleOwner, then: (MutableList<ChatUserInfo>) -> Unit) {
            instance.observe(owner, Observer {
                if (it != null) {
                    then.invoke(it)
                }
            })
        }

        /**
         * Each uID posted by updateUserChat is looked up in the repository off the main thread.
         * then runs on the main thread, and only when a row is found.
         */
        fun dealUpdateUserChat(owner: LifecycleOwner, then: (ChatUserInfo) -> Unit) {
            LiveDataBus.with(EVENT_REFRESH_CHAT_LAST_MSG).observe(owner, Observer { uID ->
                KApplication.appScope.launch {
                    val newUserInfo = instance.chatRepository.getChatUser(uID.toString())

                    withContext(Dispatchers.Main) {
                        if (newUserInfo != null) {
                            then(newUserInfo)
                        }
                    }
                }
            })
        }

        /**
         * Posts uID on the key that dealUpdateUserChat observes, which is why that observer turns
         * it back into text.
         */
        fun updateUserChat(uID: Int) {
            LiveDataBus.with(EVENT_REFRESH_CHAT_LAST_MSG).postValue(uID)
        }

        /**
         * The message is saved before any broadcast, so listeners that read the repository find
         * it. Every new message goes to "CHAT_RECEIVE_NEW_MSG". The chat's own UID key gets it
         * only if that key has been registered.
         */
        fun saveMessage(chat: Chat, nick: String, image: String) {
            KApplication.appScope.launch {
                instance.chatRepository.saveMessage(chat, nick, image)
                LiveDataBus.with("CHAT_RECEIVE_NEW_MSG").postValue(chat)
                if (LiveDataBus.hasKey(chat.UID)) {
                    LiveDataBus.with(chat.UID).postValue(chat)
                }
            }
        }
    }
}

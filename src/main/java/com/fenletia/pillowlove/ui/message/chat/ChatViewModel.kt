/*
 * Backs a chat screen by holding the peer's id, name and avatar, loading stored history into
 * chats, and storing each message before it is sent. Picked images are uploaded first, and on
 * success a self-sent image Chat is posted to fileChat for the screen to handle. The blacklist
 * calls go through the http builder and only update isInBlackList and CommonInfo. isService
 * switches history and storage to the customer-service thread keyed "-1", so it must be set before
 * queryChatHistory or saveMessage run.
 */
package com.fenletia.pillowlove.ui.message.chat

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.fenletia.pillowlove.InjectorFactory
import com.fenletia.pillowlove.data.ChatRepository
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.CommonRepository
import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.ChatListLiveData
import com.fenletia.pillowlove.ui.base.BaseAndroidViewModel
import com.fenletia.pillowlove.ui.base.mediaPicker.AtyMediaPicker
import com.fenletia.pillowlove.utils.RequestRandom
import com.fenletia.pillowlove.utils.TimeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel(
    private val chatRepository: ChatRepository,
    private val commonRepository: CommonRepository
) : BaseAndroidViewModel() {
    var isInBlackList = false
    var isService = false
    val chats = MutableLiveData<List<Chat>>()
    val fileChat = MutableLiveData<Chat>()

    /**
     * Holds the last path given to uploadImage, and keeps it even when that upload fails.
     */
    var filePath = ""

    var uID = ""
    var chatName = ""
    var chatImage = ""

    /**
     * Builds the view model from the repositories that InjectorFactory provides, whatever
     * modelClass is asked for.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatViewModel(
            InjectorFactory.provideChatRepository(), InjectorFactory.provideCommonRepository()
        ) as T
    }

    /**
     * Asks the server whether uID is in my black list (its isBlack field), which hides the menu's
     * "加入黑名单" item.
     */
    fun checkBlackList(uID: String) {
        http {
            url = "v1/getBatchFieldByIDs"
            params["ids"] = uID
            onSuccessJustDataPart {
                val bean = netGson.fromJson(it, ChatListLiveData.MessageUserInfoBean::class.java)
                // A null body counts as not blacklisted, and when several entries come back, any
                // one flagged is enough.
                isInBlackList = bean?.any { item -> item.isInBlackList } ?: false
            }
        }
    }

    fun addBlackList(uID: String) {
        http {
            url = "v1/addBlack"
            params["uid"] = uID
            onSuccessWithMsg { _, msg ->
                toast(msg)
                // The shared CommonInfo copy is updated as well as this view model's flag, and
                // only after the server reports success.
                CommonInfo.addBlack(uID)
                isInBlackList = true
            }
        }
    }

    /**
     * The picker offers the album and the camera. The first picked image is uploaded and sent
     * through fileChat.
     */
    fun pickImage(aty: Activity) {
        AtyMediaPicker.pickImage(aty) {
            if (it.isNotEmpty()) uploadImage(it[0].realFilePath)
        }
    }

    fun uploadImage(filePath: String) {
        loading.postValue(true)
        this.filePath = filePath
        viewModelScope.launch {
            val response = commonRepository.uploadImageFile(filePath)
            // On failure nothing is posted to fileChat, but loading is still cleared below.
            if (response.getSuccess()) {
                // The uploaded file's url becomes the message data, and each message gets a fresh
                // flag and the current time.
                val chat = Chat(
                    UID = uID,
                    msgType = MsgType.IMAGE.value,
                    data = response.data!!.url,
                    flag = RequestRandom.generatorSocketFlag(),
                    time = TimeUtil.currentString(),
                    isSelf = true
                )
                fileChat.postValue(chat)
            }
            loading.postValue(false)
        }
    }

    fun saveMessage(chat: Chat) {
        // Started on the caller's main thread, so the row's write is queued before the socket send
        // that follows: the server's answer then updates a stored row (Room runs writes in order).
        viewModelScope.launch {
            // Copying leaves the caller's Chat unchanged when its UID is replaced for the service
            // thread.
            val copy = chat.copy()
            // customer service messages are stored under the uID "-1"
            if (isService) copy.UID = "-1"
            chatRepository.saveMessage(copy, nick = chatName, header = chatImage)
        }
    }

    private fun queryCustomerHistory() {
        viewModelScope.launch {
            loading.postValue(true)
            chats.value = chatRepository.getChat("-1")
            loading.postValue(false)
        }
    }

    fun queryChatHistory(uID: String) {
        loading.postValue(true)
        if (isService) {
            queryCustomerHistory()
            return
        } else {
            viewModelScope.launch {
                // The lookup runs on the IO dispatcher, and the result is assigned back on
                // viewModelScope's main dispatcher.
                val chat = withContext(Dispatchers.IO) {
                    chatRepository.getChat(uID)
                }
                chats.value = chat
            }
        }
        loading.postValue(false)
    }
}

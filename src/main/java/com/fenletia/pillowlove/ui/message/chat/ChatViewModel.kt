package com.fenletia.pillowlove.ui.message.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenletia.pillowlove.data.ChatRepository
import com.fenletia.pillowlove.data.CommonRepository
import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.ui.base.BaseAndroidViewModel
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
    /**
     * When true, messages are saved and loaded under the uID "-1" instead of uID.
     */
    var isService = false
    val chats = MutableLiveData<List<Chat>>()
    val fileChat = MutableLiveData<Chat>()

    var filePath = ""

    var uID = ""
    var chatName = ""
    var chatImage = ""

    fun uploadImage(filePath: String) {
        loading.postValue(true)
        this.filePath = filePath
        viewModelScope.launch {
            val response = commonRepository.uploadImageFile(filePath)
            // On failure no chat is posted; only the loading flag is cleared.
            if (response.getSuccess()) {
                val chat = Chat(
                    UID = uID,
                    type = MsgType.IMAGE.value,
                    content = response.data!!.url,
                    readTime = RequestRandom.generatorSocketFlag(),
                    sendTime = TimeUtil.currentString(),
                    isMine = true
                )
                // This only emits the image chat; it is not saved here.
                fileChat.postValue(chat)
            }
            loading.postValue(false)
        }
    }

    fun saveMessage(chat: Chat) {
        viewModelScope.launch(Dispatchers.IO) {
            val copy = chat.copy()
            // customer service messages are stored under the uID "-1"
            if (isService) copy.UID = "-1"
            chatRepository.saveMessage(copy, chatName = chatName, chatImage = chatImage)
        }
    }

    private fun queryCustomerHistory() {
        viewModelScope.launch {
            loading.postValue(true)
            val chat = chatRepository.getChat("-1")
            chats.value = chat
            loading.postValue(false)
        }
    }

    fun queryChatHistory(uID: String) {
        loading.postValue(true)
        // Service chats ignore the uID argument and read the "-1" history.
        if (isService) {
            queryCustomerHistory()
            // Returning skips the final loading reset; queryCustomerHistory clears loading itself.
            return
        } else {
            viewModelScope.launch {
                val chat = withContext(Dispatchers.IO) {
                    chatRepository.getChat(uID)
                }
                // Back on the main dispatcher of viewModelScope, so value can be set directly.
                chats.value = chat
            }
        }
        loading.postValue(false)
    }
}

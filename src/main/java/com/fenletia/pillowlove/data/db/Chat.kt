package com.fenletia.pillowlove.data.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fenletia.pillowlove.data.CommonInfo

/**
 * 聊天
 */
@Entity(tableName = "chat")
data class Chat(
    @PrimaryKey(autoGenerate = true) var chatId: Long = 0,   // 主键 id，本地使用
    var UID: String,                                // 会话框 id
    val msgType: Int,                               // 消息类型
    var data: String,
    val time: String,                               // 发送消息时间
    val flag: String,                               // 消息标记，区分每个消息
    var newMessage: Boolean = false,                // true 表示新消息
    var status: Int = 0,                            // 消息发送状态
    var isSelf: Boolean = true,                     // 消息发送者，true 为自己
    var belong2UserID: String = CommonInfo.UID,     // 消息所属与那个用户
) {
    @Ignore
    var showTime = false                            // 在消息列表是显示时间
}

/*
 * Room entity for one chat-list row, keyed by the partner's uID together with the logged-in user's
 * belong2UserID, so several local accounts can keep separate lists in one table. The same object
 * is a Yasha list item: the overrides below tell the adapter's differ which rows match and when to
 * rebind them. The helper methods turn the stored flags and last-message fields into what the row
 * shows.
 */
package com.fenletia.pillowlove.data.db

import androidx.room.Entity
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.ui.message.chat.MsgType
import zlc.season.sange.Differ
import zlc.season.yasha.YashaItem

@Entity(
    tableName = "chat_user_info",
    primaryKeys = ["uID", "belong2UserID"]
)
data class ChatUserInfo(
    var uID: String = "",
    var nick: String = "",
    var sex: Int = 1,                       // 0:女，1男
    var image: String = "",
    var isPayThresholdOrder: Int = 0,       // isPayThresholdOrder>0 显示vip
    var vip: String = "",
    var auth: Int = 0,                      // auth>0 荣耀认证
    var isDiamondVip: Int = if (CommonInfo.getVipIsHasTime(vip)) 1 else 0,
    var lastTime: String = "",
    var lastMsgType: Int = MsgType.TEXT.value,
    var lastMessageContent: String = "",
    var newCount: Int = 0,
    var userType: Int = 0,
    val belong2UserID: String = CommonInfo.UID,
) : YashaItem {

    companion object {
        const val ServiceChatUID = "-1"                             // 客服同聊天列表进入聊天页聊天ID
    }

    fun isAuth(): Boolean = auth > 0
    fun getVipRes(): Int = if (CommonInfo.getVipIsHasTime(vip)) {
        R.drawable.icon_diamond_vip
    } else R.drawable.icon_vip

    /**
     * `&&` binds tighter than `||`. With no VIP time left, isPayThresholdOrder = 2 and sex = 0,
     * the result is false; the same values with sex = 1 give true.
     */
    fun showVip(): Boolean {
        return CommonInfo.getVipIsHasTime(vip) || isPayThresholdOrder > 0 && sex == 1
    }

    fun lastMsgIsGift() = lastMsgType == MsgType.GIFT.value

    /**
     * Only text messages show their stored content. Other known types show a fixed bracketed
     * label, and any unmatched type falls back to the generic label.
     */
    fun getLastMsgContent(): String {
        return if (lastMsgType == MsgType.TEXT.value)
            lastMessageContent
        else if (lastMsgType == MsgType.IMAGE.value)
            "[图片]"
        else if (lastMsgType == MsgType.CALL.value)
            "[语音通话]"
        else if (lastMsgType == MsgType.VIDEO_CALL.value)
            "[视频通话]"
        else if (lastMsgType == MsgType.ILLEGAL_TIP.value) {
            "[违规提示]"
        } else "[消息]"
    }

    /**
     * Rows match on uID alone; belong2UserID is not compared.
     */
    override fun areItemsTheSame(other: Differ): Boolean {
        if (other is ChatUserInfo) {
            return other.uID == this.uID
        } else return false
    }

    /**
     * Only the preview text, time and unread count are compared. A change to nick, image or vip
     * alone does not count as changed content.
     */
    override fun areContentsTheSame(other: Differ): Boolean {
        return if (other is ChatUserInfo && areItemsTheSame(other)) {
            other.lastMessageContent == lastMessageContent &&
                other.lastTime == lastTime                  &&
                other.newCount == newCount

        } else false
    }

    /**
     * The payload passed to the adapter is the partner's uID.
     */
    override fun getChangePayload(other: Differ): Any? {
        return if (other is ChatUserInfo) {
            this.uID
        } else super.getChangePayload(other)
    }
}

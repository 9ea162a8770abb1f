/*
 * Renders a chat conversation in a RecyclerView, choosing one of ten row layouts from each
 * message's type and whether the local user sent it. Messages live in the mutable data list. The
 * constructor and both insert methods walk new messages in order and set showTime on the first
 * message, or on one that comes enough minutes after the last labelled message, which lastShowTime
 * tracks. Inserts may re-sort the whole list by time and then ask for a scroll to the end through
 * LiveDataBus. Binding fills avatars, time labels, text, images, gift assets and call rows, and
 * wires clicks that open a profile, a media viewer, a web page, a gift animation or a call event.
 */
package com.fenletia.pillowlove.ui.message.chat

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.db.Chat
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.glide.GlideRoundTransform
import com.fenletia.pillowlove.ui.AtyWeb
import com.fenletia.pillowlove.ui.base.viewer.MediaViewer
import com.fenletia.pillowlove.ui.base.viewer.ViewerItem
import com.fenletia.pillowlove.ui.gift.AnimationFromAssetsActivity
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import com.fenletia.pillowlove.utils.A_MediaType
import com.fenletia.pillowlove.utils.TimeUtil
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.glideLoad
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.event.LiveDataBus

/**
 * selfImage and otherImage are the avatar sources for sent and received rows, and isService
 * switches on the link parsing in received text and the customer-service placeholder avatar.
 */
class ChatAdapter(
    var data: MutableList<Chat>,
    private val selfImage: String,
    private var otherImage: String,
    private val nick: String,
    private val isService: Boolean = false
) : RecyclerView.Adapter<ChatAdapter.BaseChatHolder>() {

    /**
     * Holds the time string of the most recent message whose label was switched on; the empty
     * string means no label has been placed yet, so the next message gets one.
     */
    private var lastShowTime = ""

    /**
     * Runs once over the initial list in its given order. It only ever sets showTime to true and
     * never clears it, so flags that already arrive true stay true.
     */
    init {
        data.forEach {
            if (lastShowTime.isEmpty()) {
                it.showTime = true
                lastShowTime = it.time
            } else {
                // A null difference counts as 0 and so never adds a label. Example: with the last
                // label at 10:00, a message at 10:03 stays unlabelled, and one at 10:05 is
                // labelled and becomes the new reference.
                if ((TimeUtil.timeDiffMinutes(lastShowTime, it.time) ?: 0) >= 5) {
                    it.showTime = true
                    lastShowTime = it.time
                }
            }
        }
    }

    /**
     * Root type returned by onCreateViewHolder, so the adapter can hand back any of the row
     * holders.
     */
    open class BaseChatHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Rows that show an avatar and an optional time label. The tip holders extend BaseChatHolder
     * directly, so they skip the shared avatar, time and click binding.
     */
    open class BaseChatWithTimeAndHeaderHolder(itemView: View) : BaseChatHolder(itemView) {

        val tvTime = itemView.findViewById<TextView>(
            R.id.tvTime
        )

        val ivHeader = itemView.findViewById<ImageView>(
            R.id.ivIcon
        )

    }

    inner class SelfTextHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val tvText = itemView.findViewById<TextView>(
            R.id.tvText
        )
        val tvStatus = itemView.findViewById<TextView>(
            R.id.tv_status
        )
    }

    inner class SelfImageHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val ivPicture = itemView.findViewById<ImageView>(
            R.id.ivPicture
        )
        val tvStatus = itemView.findViewById<TextView>(
            R.id.tv_status
        )
    }

    inner class OtherImageHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val ivPicture = itemView.findViewById<ImageView>(
            R.id.ivPicture
        )
    }

    inner class OtherTextHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val tvText = itemView.findViewById<TextView>(
            R.id.tvText
        )
    }

    inner class TipTextHolder(itemView: View) : BaseChatHolder(itemView) {
        val tvTip = itemView.findViewById<TextView>(
            R.id.tv_tip
        )
    }

    inner class IllegalTipTextHolder(itemView: View) : BaseChatHolder(itemView) {
        val tvTip = itemView.findViewById<TextView>(
            R.id.tv_tip
        )
    }

    inner class SelfGiftHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val ivPicture = itemView.findViewById<ImageView>(
            R.id.ivPicture
        )
    }

    inner class OtherGiftHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val ivPicture = itemView.findViewById<ImageView>(
            R.id.ivPicture
        )
    }

    inner class SelfCallHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val ivIcon = itemView.findViewById<ImageView>(
            R.id.iv_icon
        )
        val tvText = itemView.findViewById<TextView>(
            R.id.tvText
        )
        val llInfo = itemView.findViewById<LinearLayout>(
            R.id.ll_info
        )
    }

    inner class OtherCallHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val ivIcon = itemView.findViewById<ImageView>(
            R.id.iv_icon
        )
        val tvText = itemView.findViewById<TextView>(
            R.id.tvText
        )
        val llInfo = itemView.findViewById<LinearLayout>(
            R.id.ll_info
        )
    }

    /**
     * Ordering uses the numeric form of each time string. Because a sort can move any row, the
     * whole list is refreshed instead of one inserted range.
     */
    private fun sortMsgByTime() {
        if (data.size > 1) {
            data.sortBy { TimeUtil.stringToLong(it.time) }
        }

        notifyDataSetChanged()
    }

    /**
     * Posts the last index under the same key as the ChatRvScrollLast constant, so an observer
     * elsewhere can do the scroll; on an empty list the posted value is -1.
     */
    fun scroll2Bottom() {
        LiveDataBus.with("ChatRvScrollLast").postValue(data.lastIndex)
    }

    /**
     * Labels the new message against lastShowTime with a 2-minute gap, where the list overload and
     * the constructor use 5. The label is decided before any sort, from insertion order and not
     * sorted position.
     */
    fun insertMessageAtLast(chat: Chat, sortByTime: Boolean = true) {
        if (lastShowTime.isEmpty()) {
            chat.showTime = true
            lastShowTime = chat.time
        } else {
            if ((TimeUtil.timeDiffMinutes(lastShowTime, chat.time) ?: 0) >= 2) {
                chat.showTime = true
                lastShowTime = chat.time
            }
        }

        data.add(chat)
        // With sorting the message may land anywhere, so the whole list is refreshed. Without it
        // the message is assumed to be last and only that row is announced.
        if (sortByTime) {
            sortMsgByTime()
        } else {
            notifyItemInserted(data.lastIndex)
        }

        scroll2Bottom()
    }

    /**
     * Placeholder and error image for the local user's avatar. chatNormalIcon plays that role for
     * the other side and becomes the customer-service image when isService is true.
     */
    private val selfNormalIcon = R.drawable.icon_header_placeholder
    private val chatNormalIcon =
        if (isService) R.drawable.icon_customer_server_header else R.drawable.icon_header_placeholder

    /**
     * Records the old size first, so the unsorted path can announce exactly the appended range
     * starting at that position.
     */
    fun insertMessageAtLast(chats: List<Chat>, sortByTime: Boolean = true) {
        val lastSize = data.size
        chats.forEach {
            if (lastShowTime.isEmpty()) {
                it.showTime = true
                lastShowTime = it.time
            } else {
                if ((TimeUtil.timeDiffMinutes(lastShowTime, it.time) ?: 0) >= 5) {
                    it.showTime = true
                    lastShowTime = it.time
                }
            }
        }

        data.addAll(chats)
        if (sortByTime) {
            sortMsgByTime()
        } else {
            notifyItemRangeInserted(lastSize, chats.size)
        }

        scroll2Bottom()
    }


    /**
     * Scans from the end down to 0 and overwrites index on every match, so the first occurrence of
     * the flag is the one replaced. The stored object becomes the passed chat, so its own showTime
     * value is the one that counts.
     */
    fun changeMessage(chat: Chat) {
        var index = -1
        for (i in data.lastIndex downTo 0) {
            if (chat.flag == data[i].flag) {
                index = i
            }
        }

        if (index > -1) {
            data[index] = chat
            notifyItemChanged(index)
        }
    }

    fun markMessageErrorByFlag(socketReceiveMessage: SocketReceiveMessage) {

    }

    /**
     * Returns the earliest message with the flag, or null when none matches.
     */
    fun getMessageByFlag(flag: String): Chat? = data.firstOrNull { it.flag == flag }

    /**
     * Scans forward and keeps the last match, so if a flag repeats, only its final occurrence is
     * removed. An unknown flag leaves the list untouched.
     */
    fun removeFailMessage(flag: String) {
        var index = -1
        data.indices.forEach {
            if (data[it].flag == flag) {
                index = it
            }
        }

        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun getLastData(): Chat? = data.lastOrNull()

    /**
     * Offset added to the view type of sent messages. A sent message of type T gets view type T +
     * 100, so sent and received views stay distinct only while every msgType value is below 100.
     */
    private val markSelfInt = 100

    /**
     * Maps each encoded view type to its layout. Types with no case, including a sent ILLEGAL_TIP
     * (ILLEGAL_TIP + 100), fall through to the plain tip row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseChatHolder {
        return when (viewType) {
            MsgType.TEXT.value -> {
                OtherTextHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_chat_other_text, parent, false)
                )
            }
            MsgType.IMAGE.value -> {
                OtherImageHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_chat_other_image, parent, false)
                )
            }
            MsgType.GIFT.value -> {
                OtherGiftHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_chat_other_gift, parent, false)
                )
            }
            // Voice and video calls share one layout; onBindViewHolder picks the icon and the
            // click event from msgType.
            MsgType.CALL.value, MsgType.VIDEO_CALL.value -> {
                OtherCallHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_chat_other_call, parent, false)
                )
            }
            MsgType.ILLEGAL_TIP.value -> {
                IllegalTipTextHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_chat_illegal_tip, parent, false)
                )
            }
            MsgType.TEXT.value + markSelfInt -> {
                SelfTextHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_chat_self_text, parent, false)
                )
            }
            MsgType.IMAGE.value + markSelfInt -> {
                SelfImageHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_chat_self_image, parent, false)
                )
            }

            MsgType.GIFT.value + markSelfInt -> {
                SelfGiftHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_chat_self_gift, parent, false)
                )
            }
            MsgType.CALL.value + markSelfInt, MsgType.VIDEO_CALL.value + markSelfInt -> {
                SelfCallHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_chat_self_call, parent, false)
                )
            }
            else -> {
                TipTextHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_chat_tip, parent, false)
                )
            }
        }
    }

    /**
     * Encodes direction into the view type so that RecyclerView recycles sent and received rows
     * separately.
     */
    override fun getItemViewType(position: Int): Int =
        data[position].msgType + if (data[position].isSelf) markSelfInt else 0

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(
        holder: BaseChatHolder,
        position: Int
    ) {


        // Reads the row through the holder's adapter position and not the position parameter.
        val chat = data[holder.adapterPosition]

        if (holder is BaseChatWithTimeAndHeaderHolder) {
            // Text and image rows load the avatar again below, with placeholders, so this request
            // matters most for gift and call rows.
            holder.ivHeader.circleHeaderLoad(if (chat.isSelf) selfImage else otherImage)

            // Visibility is always set, not only when it is shown, because a recycled holder may
            // still show the label from an earlier message.
            holder.tvTime.visibility = if (chat.showTime) View.VISIBLE else View.GONE
            if (chat.showTime) {
                holder.tvTime.text = TimeUtil.formatTime(chat.time)
            }

            // The click listener captures this chat, so each bind replaces the previous row's
            // listener. In service mode, and for the local user's own avatar, the click does
            // nothing.
            holder.ivHeader.onClick {
                if (isService) return@onClick
                // Relies on the view's context being a FragmentActivity and on UID being
                // convertible to Int.
                if (!chat.isSelf) FgtUserInfo.start(it?.context as FragmentActivity, chat.UID.toInt())
            }

        }

        when (holder) {
            is SelfTextHolder -> {
                holder.tvStatus.visibility = View.GONE
                holder.tvText.text = chat.data
                Glide.with(holder.itemView.context)
                    .load(selfImage)
                    .circleCrop()
                    .placeholder(selfNormalIcon)
                    .error(selfNormalIcon)
                    .into(holder.ivHeader)
            }
            is SelfImageHolder -> {
                holder.tvStatus.visibility = View.GONE
                Glide.with(holder.itemView.context)
                    .load(chat.data)
                    .placeholder(R.drawable.normal_empty)
                    .error(R.drawable.normal_empty)
                    .transform(GlideRoundTransform(10f))
                    .into(holder.ivPicture)

                // Opens a single-item viewer at index 0 that shows only this message's image.
                holder.ivPicture.setOnClickListener {
                    MediaViewer.with(holder.ivPicture.context)
                        .setDataList(
                            mutableListOf(
                                ViewerItem(
                                    A_MediaType.IMAGE,
                                    chat.data
                                )
                            )
                        )
                        .setCurrent(0)
                        .show()
                }


                Glide.with(holder.itemView.context)
                    .load(selfImage)
                    .circleCrop()
                    .placeholder(selfNormalIcon)
                    .error(selfNormalIcon)
                    .into(holder.ivHeader)
            }
            is OtherTextHolder -> {
                // The plain text has all link markers removed. It stays as shown unless the
                // service branch below replaces it with a span.
                holder.tvText.text = chat.data.replace("#link#", "")

                Glide.with(holder.itemView.context)
                    .load(otherImage)
                    .circleCrop()
                    .placeholder(chatNormalIcon)
                    .error(chatNormalIcon)
                    .into(holder.ivHeader)
                // Only text split by exactly two markers into three parts gets a link. Example:
                // "Tap #link#URL#link# now" splits into "Tap ", "URL", " now", and the middle part
                // becomes a blue clickable span that opens AtyWeb with that text as the address.
                // Any other marker count keeps the stripped text.
                if (isService) {
                    if (chat.data.contains("#link#")) {
                        val split = chat.data.split("#link#");

                        val ssb = SpannableStringBuilder()

                        if (split.isNotEmpty() && split.size == 3) {
                            val str = SpannableString(split[0])
                            ssb.append(str)

                            val mStr = SpannableString(split[1])
                            mStr.setSpan(object : ClickableSpan() {

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = Color.BLUE
                                }

                                override fun onClick(widget: View) {
                                    AtyWeb.start("", mStr.toString())
                                }
                            }, 0, mStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            ssb.append(mStr)

                            val endStr = SpannableString(split[2])
                            ssb.append(endStr)

                            // LinkMovementMethod is what lets the TextView pass touches on to the
                            // ClickableSpan; without it the blue text would not respond.
                            holder.tvText.movementMethod = LinkMovementMethod.getInstance()
                            holder.tvText.text = ssb
                        }
                    }
                }
            }
            is OtherImageHolder -> {
                Glide.with(holder.itemView.context)
                    .load(chat.data)
                    .placeholder(R.drawable.normal_empty)
                    .error(R.drawable.normal_empty)
                    .transform(GlideRoundTransform(10f))
                    .into(holder.ivPicture)

                // Same single-image viewer as for sent images, set through Anko's onClick.
                holder.ivPicture.onClick {
                    MediaViewer.with(holder.ivPicture.context)
                        .setDataList(
                            mutableListOf(
                                ViewerItem(
                                    A_MediaType.IMAGE,
                                    chat.data
                                )
                            )
                        )
                        .setCurrent(0)
                        .show()
                }

                Glide.with(holder.itemView.context)
                    .load(otherImage)
                    .circleCrop()
                    .placeholder(chatNormalIcon)
                    .error(chatNormalIcon)
                    .into(holder.ivHeader)
            }
            is TipTextHolder -> {
                // Tip rows show the raw data string, with no avatar, time label or parsing.
                holder.tvTip.text = chat.data
            }

            is IllegalTipTextHolder -> {
                holder.tvTip.text = chat.data
            }

            is SelfGiftHolder -> {
                // For gifts, data is the asset base name; the image is loaded from the app's
                // assets with a .png suffix, and the same name is passed to the animation screen
                // on click.
                holder.ivPicture.glideLoad("file:///android_asset/${chat.data}.png")

                holder.ivPicture.onClick {
                    AnimationFromAssetsActivity.start(chat.data)
                }
            }
            is OtherGiftHolder -> {
                holder.ivPicture.glideLoad("file:///android_asset/${chat.data}.png")

                holder.ivPicture.onClick {
                    AnimationFromAssetsActivity.start(chat.data)
                }
            }

            is SelfCallHolder -> {
                // Any msgType other than CALL, here the VIDEO_CALL rows, gets the video icon.
                holder.ivIcon.setImageResource(
                    if (chat.msgType == MsgType.CALL.value) R.drawable.icon_chat_msg_voice_call_self
                    else R.drawable.icon_chat_msg_video_call_self
                )
                holder.tvText.text = chat.data
                // Tapping the row posts true on the video-call event key for VIDEO_CALL rows and
                // on the voice-call key otherwise. Whatever observes those keys starts the call.
                holder.llInfo.onClick {
                    LiveDataBus.with(
                        if (chat.msgType == MsgType.VIDEO_CALL.value) "event_open_video_call" else "event_open_voice_call"
                    ).postValue(true)
                }
            }

            is OtherCallHolder -> {
                // Mirrors the sent-call binding but uses the received-side icons. The click posts
                // the same events.
                holder.ivIcon.setImageResource(
                    if (chat.msgType == MsgType.CALL.value) R.drawable.icon_chat_msg_voice_call
                    else R.drawable.icon_chat_msg_video_call
                )
                holder.tvText.text = chat.data
                holder.llInfo.onClick {
                    LiveDataBus.with(
                        if (chat.msgType == MsgType.VIDEO_CALL.value) "event_open_video_call" else "event_open_voice_call"
                    ).postValue(true)
                }
            }
        }
    }
}

/**
 * Key for the scroll-to-last event; it matches the literal that scroll2Bottom posts to.
 */
const val ChatRvScrollLast = "ChatRvScrollLast"

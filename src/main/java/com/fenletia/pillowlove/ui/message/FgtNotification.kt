/*
 * Shows a scrollable list of notices, always headed by a fixed welcome item, and loads them from
 * the "v1/getNotice" endpoint. A pull-to-refresh reloads from the start: the list is cleared and
 * the welcome item is put back first. A load-more asks for the next batch by sending the id of the
 * last notice shown. Each response is parsed as a JSON array and appended to the shared data
 * source that the list is bound to.
 */
package com.fenletia.pillowlove.ui.message

import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.databinding.FgtNotificationBinding
import com.fenletia.pillowlove.databinding.ItemNotificationBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.message.chat.AtyChat
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.roundShape
import zlc.season.sange.DataSource
import zlc.season.yasha.YashaBindingItemDsl
import zlc.season.yasha.YashaItem
import zlc.season.yasha.getInflateMethod
import zlc.season.yasha.linear

class FgtNotification : BaseBindingFragment<FgtNotificationBinding>() {

    private var page: Int = 0

    /**
     * The welcome item keeps the default id 0 and type 0, so it falls into the fallback icon
     * branch in onBind.
     */
    private val top1Item by lazy {
        NotificationBean.NotificationBeanItem(
            "欢迎使用枕爱APP，请在枕爱健康交友，如遇不良行为，请立即举报。"
        )
    }

    private val dataSource by lazy {
        DataSource<YashaItem>()
    }

    override val titleStr: String = "枕爱小助手"
    override val showLeft: Boolean = true
    override val rightStr: String = "在线客服"
    override val rightLeftRes: Int = R.drawable.icon_service
    /**
     * Opens the chat screen with id -1 and the helper's title.
     */
    override val rightClick: () -> Unit = {
        AtyChat.show(
            requireActivity(), "-1".toInt(), "枕爱小助手", "", 1
        )
    }
    /**
     * Stores the cursor sent as the "page" parameter of the latest request.
     */
    override val autoSetBackgroundColor: Boolean = true
    override val blackToolBar: Boolean = true
    override val layoutId: Int = R.layout.fgt_notification

    override fun lazyInit() {
        super.lazyInit()
        binding.srl.apply {
            setOnRefreshListener {
                getNotification()
            }
            setOnLoadMoreListener {
                getNotification(true)
            }
        }
        renderRv()
        getNotification()
    }

    private fun getNotification(loadMore: Boolean = false) {
        // When loading more, the id of the last loaded notification is sent as the page
        page = if (loadMore) {
            // The welcome item is also a NotificationBeanItem, so it counts here: with only the
            // welcome item present the cursor is 0, and with items welcome, 12, 9 it is 9.
            dataSource.items.filterIsInstance<NotificationBean.NotificationBeanItem>()
                .lastOrNull()?.id ?: 0
        } else {
            0
        }
        http {
            url = "v1/getNotice"
            params["page"] = page.toString()
            IS_SHOW_MSG = false
            // Both indicators are stopped whichever gesture started the request, so neither is
            // left spinning.
            onFinish {
                binding.srl.apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }
            onSuccessJustDataPart {
                val bean =
                    netGson.fromJson(it, NotificationBean::class.java)
                // Clearing, then re-adding the welcome item before the new batch, keeps it first
                // and prevents duplicates after a refresh.
                if (loadMore.not()) {
                    dataSource.clearAll()
                    dataSource.addItem(top1Item)
                }
                dataSource.addItems(bean)
            }
            // Failures are ignored, and the list keeps its current items.
            onFail { _, _ -> }
        }
    }

    private fun renderRv() {
        binding.rv.linear(
            dataSource
        ) {
            // Binds each NotificationBeanItem to an ItemNotificationBinding row.
            val dsl = YashaBindingItemDsl<NotificationBean.NotificationBeanItem, ItemNotificationBinding>(
                getInflateMethod(ItemNotificationBinding::class.java)
            )
            dsl.viewBinding(ItemNotificationBinding::inflate)
            dsl.onBind {
                itemBinding.ivHeader.circleHeaderLoad(
                    when (data.type) {
                        1 -> {
                            R.drawable.icon_notification_header
                        }

                        2 -> {
                            R.drawable.icon_notification_album
                        }

                        3 -> {
                            R.drawable.icon_notification_face
                        }

                        4 -> {
                            R.drawable.icon_notification_report
                        }

                        5 -> {
                            R.drawable.icon_notification_wring
                        }

                        else -> {
                            R.drawable.icon_customer_server_header
                        }
                    }
                )
                itemBinding.tvDes.apply {
                    text = data.content
                    background = roundShape(
                        10F, "#ffffff"
                    )
                }
            }
            // Registers this row type under a key derived from the item class.
            dsl.prepare(NotificationBean.NotificationBeanItem::class.hashCode(), adapter)
        }
        // Shows the welcome item before the first response arrives. lazyInit calls this before
        // getNotification, so the list is bound before data is added.
        dataSource.addItem(top1Item)
    }

    /**
     * Extends ArrayList, so Gson can parse the top-level JSON array straight into it and addItems
     * can take it whole.
     */
    class NotificationBean : ArrayList<NotificationBean.NotificationBeanItem>() {
        data class NotificationBeanItem(
            var content: String = "",
            @SerializedName("create_time")
            var createTime: String = "",
            var id: Int = 0,
            var type: Int = 0
        ) : YashaItem
    }
}

/*
 * Shows a screen where the user picks one gift and one message, then sends that gift with that
 * message to the user whose ID came in the intent. onCreate loads the layout and requests the gift
 * data. On success, showGiftsDialog builds a vertical list of messages and a horizontal list of
 * gifts. Tapping submit calls sendGift, which shows the returned text as a toast and closes the
 * screen. The two selected positions and dataSource are shared by the click handlers and sendGift,
 * and a failed request closes the screen.
 */
package com.fenletia.pillowlove.ui.gift

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.GiftListBean
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.databinding.ItemPairGiftBinding
import com.fenletia.pillowlove.ui.pair.item.PairGiftReasonRvItem
import com.fenletia.pillowlove.utils.blueGradientShape
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.roundStrokeShape
import com.fenletia.pillowlove.utils.setStopFastClickListener

import org.jetbrains.anko.sdk27.coroutines.onClick

import solbevel.solution.delegate.activityArgument
import solbevel.solution.delegate.set
import solbevel.solution.dsl.recycleview.RvItem
import solbevel.solution.dsl.recycleview.withItems
import solbevel.solution.ext.moneyTrans

import zlc.season.yasha.YashaBindingItemDsl
import zlc.season.yasha.YashaDataSource
import zlc.season.yasha.getInflateMethod
import zlc.season.yasha.linear

class AtyPairSendGift : AppCompatActivity() {
    companion object {
        /**
         * The extra key is the same as the name of the toUserID property below.
         */
        fun start(aty: Activity, toUserID: Int) {
            val intent = Intent(aty, AtyPairSendGift::class.java)
            intent["toUserID"] = toUserID
            aty.startActivity(intent)
        }
    }

    private val toUserID by activityArgument<Int>()

    /**
     * giftCheckedPos indexes both info.gift and dataSource, and reasonCheckedPos indexes info.msg,
     * so sendGift reads whatever the list clicks last stored here.
     */
    internal var giftCheckedPos = 0
    internal var reasonCheckedPos = 0

    internal val dataSource by lazy { YashaDataSource() }
    /**
     * Updated on every gift selection to the chosen item's svgName.
     */
    internal var giftSvgName = ""

    /**
     * Shape of the response's data part; both lists default to empty when the server omits them.
     */
    data class PairGiftInfo(
        var gift: List<GiftListBean.GiftListBeanItem> = listOf(),
        var msg: List<String> = listOf(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_pair_send_gift)

        getGift()
    }

    private fun getGift() {
        http {
            url = "v1/getAppointmentHeartbeatGift"

            // The parsed data drives the whole UI, and if the request fails the activity closes
            // without showing any list.
            onSuccessJustDataPart {
                val info = netGson.fromJson(it, PairGiftInfo::class.java)
                showGiftsDialog(info)
            }

            onFail { code, msg ->
                finish()
            }
        }
    }


    internal fun showGiftsDialog(info: PairGiftInfo) {
        // Resetting both positions to 0 makes the first message and the first gift the default
        // picks.
        reasonCheckedPos = 0
        giftCheckedPos = 0

        findViewById<ImageView>(R.id.iv_pop_close).setStopFastClickListener {
            finish()
        }

        val rvReason = findViewById<RecyclerView>(R.id.rv_reason)
        rvReason.overScrollMode = View.OVER_SCROLL_NEVER
        rvReason.layoutManager = LinearLayoutManager(this)

        val list = arrayListOf<RvItem>()
        // Each message item starts checked only when its index equals reasonCheckedPos, so only
        // index 0 at first. The callback gets the tapped index: tapping index 2 sets
        // reasonCheckedPos to 2, unchecks every item, checks item 2 and resubmits the whole list.
        info.msg.forEachIndexed { i, s ->
            list.add(PairGiftReasonRvItem(s, reasonCheckedPos == i) {
                reasonCheckedPos = it

                list.forEach {
                    (it as? PairGiftReasonRvItem)?.check = false
                }

                (list[reasonCheckedPos] as? PairGiftReasonRvItem)?.check = true

                rvReason.withItems(list)
            })
        }


        rvReason.withItems(list)


        val rvGift = findViewById<RecyclerView>(R.id.rv_gift)
        rvGift.overScrollMode = View.OVER_SCROLL_NEVER
        // Gifts scroll horizontally and are backed by dataSource, so selection changes go through
        // setItem rather than mutating the list.
        rvGift.linear(dataSource) {
            orientation(RecyclerView.HORIZONTAL)
            YashaBindingItemDsl<GiftListBean.GiftListBeanItem, ItemPairGiftBinding>(
                getInflateMethod(ItemPairGiftBinding::class.java)
            ).apply {
                viewBinding(ItemPairGiftBinding::inflate)
                onBind {
                    itemBinding.ivContent.glideLoad("file:///android_asset/${data.pngName}.png")
                    itemBinding.tvContent.text = data.name
                    itemBinding.tvCost.text = "${data.amount.moneyTrans()}枕头"
                    // A checked gift gets a rounded purple outline, and an unchecked one a
                    // transparent background.
                    if (data.checked) containerView.background = roundStrokeShape(
                        6f, "#21783CF9", "#99783CF9", 1f
                    )
                    else containerView.background = roundShape(0f, "#00000000")
                    containerView.onClick {
                        // Tapping the gift that is already selected and checked does nothing.
                        // Otherwise the old entry is replaced by a copy with checked false and the
                        // tapped one by a copy with checked true. For example, with giftCheckedPos
                        // at 0, tapping position 3 unchecks item 0, stores 3 and its svgName, and
                        // checks item 3.
                        if (giftCheckedPos != position || !data.checked) {
                            dataSource.setItem(
                                giftCheckedPos,
                                (dataSource.getItem(giftCheckedPos) as GiftListBean.GiftListBeanItem).copy(checked = false)
                            )
                            giftCheckedPos = position
                            giftSvgName = data.svgName
                            dataSource.setItem(
                                giftCheckedPos,
                                (dataSource.getItem(giftCheckedPos) as GiftListBean.GiftListBeanItem).copy(checked = true)
                            )
                        }
                    }

                    // 进入直接设置默认选项
                    if (giftCheckedPos == 0 && position == 0 && !data.checked) {
                        // After this click, item 0 is rebound as checked, so the auto-click does
                        // not fire again.
                        containerView.performClick()
                    }
                }
                // When the first payload is a Boolean, only the background is redrawn and the
                // content is not rebound.
                onBindPayload { payloads ->
                    val isSelect = payloads[0] as? Boolean
                    isSelect?.let {
                        if (isSelect) containerView.background = roundStrokeShape(
                            6f, "#21783CF9", "#99783CF9", 1f
                        )
                        else containerView.background = roundShape(0f, "#00000000")
                    }
                }
                // Registers this item layout with the adapter under a view type derived from the
                // class's hashCode.
                prepare(GiftListBean.GiftListBeanItem::class.hashCode(), this@linear.adapter)
            }
        }

        val tvSubmit = findViewById<TextView>(R.id.tv_submit)
        tvSubmit.background = blueGradientShape()
        tvSubmit.text = "选好啦"
        tvSubmit.setTextColor(Color.WHITE)
        tvSubmit.setStopFastClickListener {
            sendGift(info)
        }

        // Gifts are added only after the item binding exists, so binding item 0 triggers the
        // default selection.
        dataSource.addItems(info.gift)
    }

    private fun sendGift(info: PairGiftInfo) {
        // The gift and message are taken at the stored positions, and the gift's ID and svgName
        // are put on SendGift before the network call.
        SendGift.sendGiftID = info.gift[giftCheckedPos].id
        SendGift.giftSvgName = info.gift[giftCheckedPos].svgName
        val msg = info.msg[reasonCheckedPos]

        // The callback's value is shown as a short toast, and then the screen closes.
        SendGift.sendGiftByNet(toUserID, msg) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}

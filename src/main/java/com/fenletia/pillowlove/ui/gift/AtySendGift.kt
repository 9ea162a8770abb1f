/*
 * Shows a horizontal two-row grid of gifts, lets the user pick one and edit a message, then sends
 * that gift to the user whose id was passed in. The grid is bound to the shared
 * SendGift.dataSource, and tapping an item rewrites the checked flags in that source and records
 * the chosen id and svg name on SendGift. Submitting hands the target id and message to
 * SendGift.sendGiftByNet, then toasts its text and finishes. The gift list is requested only after
 * the grid is attached to the data source.
 */
package com.fenletia.pillowlove.ui.gift

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.GiftListBean.GiftListBeanItem
import com.fenletia.pillowlove.databinding.AtySendGiftBinding
import com.fenletia.pillowlove.databinding.ItemGiftBinding
import com.fenletia.pillowlove.utils.blueGradientShape
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.roundStrokeShape
import com.fenletia.pillowlove.utils.setStopFastClickListener

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast

import solbevel.solution.delegate.ActivityViewBindingProperty
import solbevel.solution.delegate.activityArgument
import solbevel.solution.delegate.findRootView
import solbevel.solution.delegate.set
import solbevel.solution.ext.moneyTrans

import zlc.season.yasha.YashaBindingItemDsl
import zlc.season.yasha.getInflateMethod
import zlc.season.yasha.grid

class AtySendGift :AppCompatActivity(){
    /**
     * Binds to the existing root view rather than inflating one, and is first read after
     * setContentView below.
     */
    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        AtySendGiftBinding.bind(findRootView(activity))
    }

    /**
     * Matches the "toUserID" extra that start puts on the intent.
     */
    private val toUserID by activityArgument<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_send_gift)
        binding.ivPopClose.setStopFastClickListener { finish() }
        binding.rvGift.apply {
            overScrollMode= RecyclerView.OVER_SCROLL_NEVER
            grid(SendGift.dataSource){
                orientation(RecyclerView.HORIZONTAL)
                spanCount(2)

                val dsl = YashaBindingItemDsl<GiftListBeanItem, ItemGiftBinding>(getInflateMethod(ItemGiftBinding::class.java))
                dsl.viewBinding(ItemGiftBinding::inflate)
                dsl.onBind {
                    itemBinding.llRoot.background =
                        if (data.checked)
                            roundStrokeShape(6f, "#21783CF9", "#99783CF9", 1f)
                        else
                            roundShape(0f, "#ffffffff")

                    // only one gift stays checked at a time
                    itemBinding.llRoot.onClick {

                        // The source may hold other item types, so the scan filters and safe-casts
                        // to find the gift currently checked.
                        val lastChecked = SendGift.dataSource.getItems().firstOrNull {
                            it is GiftListBeanItem && it.checked
                        } as? GiftListBeanItem
                        // Tapping the gift that is already checked changes nothing; otherwise the
                        // old one is replaced by an unchecked copy, so at most one stays checked.
                        if(lastChecked!=null){
                            if(lastChecked.id==data.id){
                                return@onClick
                            }else{
                                SendGift.dataSource.setItem(lastChecked, lastChecked.copy(checked = false))
                            }
                        }

                        SendGift.dataSource.setItem(data, data.copy(checked = true))
                        SendGift.sendGiftID = data.id
                        SendGift.giftSvgName = data.svgName
                    }

                    itemBinding.ivContent.glideLoad("file:///android_asset/${data.pngName}.png")
                    itemBinding.tvContent.text = data.name
                    itemBinding.tvCost.text = data.amount.moneyTrans() + "枕头"
                    // While nothing has been chosen yet (id 0), binding position 0 simulates a tap
                    // so the first gift starts selected; that tap sets sendGiftID, so later binds
                    // do not repeat it.
                    if(SendGift.sendGiftID==0&&position==0){
                        itemBinding.llRoot.performClick()
                    }
                }
                // A payload rebind refreshes only the background, leaving the image and texts as
                // they are.
                dsl.onBindPayload {
                    itemBinding.llRoot.background =
                        if (data.checked)
                            roundStrokeShape(6f, "#21783CF9", "#99783CF9", 1f)
                        else
                            roundShape(0f, "#ffffffff")
                }
                // Registers this binding under the GiftListBeanItem class hash as its view type.
                dsl.prepare(GiftListBeanItem::class.hashCode(), adapter)
            }
        }

        // Custom scroll indicator linked to the gift grid.
        binding.scroll.apply {
            setBgColorStr("#E5E5E5")
            setBarColorStr("#888888")
            setRecycleView(binding.rvGift)
        }

        binding.et.apply {
            setBackground(roundShape(13f))
            // The message box starts with a default greeting that the user can edit.
            setText("你好，有机会请你喝杯咖啡吗？")
        }

        binding.tvSubmit.apply {
            setBackground(blueGradientShape())
            text = "赠送礼物"
            setTextColor(Color.WHITE)
            setStopFastClickListener {
                // The callback's text is shown as a toast and the screen closes.
                SendGift.sendGiftByNet(toUserID,binding.et.text.toString()){
                    toast(it)
                    finish()
                }
            }
        }

        // The callback's text is shown as a toast.
        SendGift.getGiftListByNet {
            toast(it)
        }

    }

    companion object {
        const val EVENT_SHOW_GIFT_SVE = "event_show_gift_sve"
        /**
         * Stores the target user id as the "toUserID" extra before launching.
         */
        fun start(aty: Activity, toUserID: Int) =
            with(Intent(aty, AtySendGift::class.java)) {
                this["toUserID"] = toUserID
                aty.startActivity(this)
            }
    }

}

/*
 * Loads a gift list into a shared data source, shows it in a bottom dialog where one gift can be
 * picked, and sends the picked gift to another user. showPairCallGiftLayer fetches the list first
 * and builds the dialog only after that succeeds. Tapping an item stores its id and animation name
 * in this singleton, and the submit button reads them in sendGiftByNet. After the server accepts a
 * gift, the same socket message is sent, saved to the chat list and its animation played. Because
 * the selection lives in the object, each reload clears it.
 */
package com.fenletia.pillowlove.ui.gift

import android.animation.Animator
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.GiftListBean
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.ChatListLiveData
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.socket.OkHttpWebSocketClient
import com.fenletia.pillowlove.data.socket.SendSocketMessage
import com.fenletia.pillowlove.data.socket.SocketSendMessageData
import com.fenletia.pillowlove.data.socket.map2Chat
import com.fenletia.pillowlove.databinding.ItemGiftBinding
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.me.FgtMyCoin
import com.fenletia.pillowlove.ui.message.chat.MsgType
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.roundStrokeShape
import com.fenletia.pillowlove.view.HorizontalScrollBar
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper
import solbevel.solution.ext.moneyTrans
import zlc.season.sange.DataSource
import zlc.season.yasha.YashaBindingItemDsl
import zlc.season.yasha.YashaItem
import zlc.season.yasha.getInflateMethod
import zlc.season.yasha.grid

object SendGift {

  /**
   * 0 means no gift picked, and sendGiftByNet then stops with a toast; only an item tap sets a
   * nonzero value.
   */
  var sendGiftID = 0
  /**
   * Not cleared on reload, but a send needs a nonzero sendGiftID, and a tap always sets both
   * fields together.
   */
  var giftSvgName = ""

  /**
   * One list shared by every dialog; each fetch clears and refills it, so the grid shows only the
   * latest response.
   */
  val dataSource by lazy {
    DataSource<YashaItem>()
  }

  fun getGiftListByNet(
    afterSuccess: (res: String) -> Unit = {},
    afterFailed: (err: String) -> Unit
  ) {
    // Cleared before the request, so after a failure the list stays empty.
    dataSource.clearAll()
    // The new list is unchecked: the last pick must not be sent from it unseen.
    sendGiftID = 0
    http {
      url = "v1/getGift"
      onSuccessJustDataPart {
        // The whole parsed bean is handed to addItems as the list of rows.
        val listBean = netGson.fromJson(it, GiftListBean::class.java)
        dataSource.addItems(listBean)
        afterSuccess(it)
      }
      // This toast plus the caller's afterFailed means showPairCallGiftLayer shows the same
      // message twice on failure.
      onFail { code, msg ->
        KApplication.toast(msg)
        afterFailed(msg)
      }
    }
  }

  fun sendGiftByNet(toUserID: Int, msg: String = "", afterSuccess: (res: String) -> Unit = {}) {
    if (sendGiftID == 0) {
      Toast.makeText(KApplication.instance, "请选择礼物", Toast.LENGTH_SHORT).show()
      return
    }
    http {
      url = "v1/giveGift"
      params["loginUid"] = UserInfoLiveData.instance.value?.id.toString()
      params["giftID"] = sendGiftID.toString()
      params["giveUid"] = toUserID.toString()
      // The note is added only when it has non-space text, so an empty or blank msg sends no msg
      // parameter.
      if (msg.isNotBlank()) {
        params["msg"] = msg
      }
      // Inside this block msg is the server's message, shadowing the parameter, so afterSuccess
      // receives the server text and not the user's note.
      onSuccessWithMsg { res, msg ->
        afterSuccess(msg)
        // The chat payload carries only the animation name and the GIFT type, addressed to
        // toUserID under method "chat".
        val sendMsg = SendSocketMessage(
          data = SocketSendMessageData(
            giftSvgName,
            msgType = MsgType.GIFT.value
          ).toData(),
          toUser = toUserID.toString(),
          method = "chat"
        )
        OkHttpWebSocketClient.instance.let {
          it.send(sendMsg)
        }
        // Runs on the application scope so saving can finish after the dialog closes; nick and
        // image fall back to empty strings when user info is null.
        KApplication.appScope.launch {
          val info = UserInfoLiveData.instance.value
          ChatListLiveData.saveMessage(sendMsg.map2Chat(), info?.nick ?: "", info?.image ?: "")
        }
        AnimationFromAssetsActivity.start(giftSvgName)
      }
      onFail { code, s -> KApplication.toast(s) }
    }
  }

  /**
   * The dialog is built only inside the load success callback, so the grid never binds to a list
   * that is still loading.
   */
  fun showPairCallGiftLayer(aty: FragmentActivity, uID: Int) {
    getGiftListByNet(
      {
        AnyLayer.dialog(aty).
          contentView(R.layout.layout_pair_call_gift)
          .gravity(Gravity.BOTTOM)
          .bindData { layer ->
            layer.viewHolder.parent.setPadding(
              0,
              0,
              0,
              UltimateBarX.getNavigationBarHeight()
            )
            layer.getView<RecyclerView>(R.id.rv)?.apply {
              overScrollMode = View.OVER_SCROLL_NEVER
              // Horizontal with spanCount 2 means two rows filled column by column, so eight gifts
              // make four columns.
              grid(dataSource) {
                orientation(RecyclerView.HORIZONTAL)
                spanCount(2)
                val dsl = YashaBindingItemDsl<GiftListBean.GiftListBeanItem, ItemGiftBinding>(
                  getInflateMethod(ItemGiftBinding::class.java)
                )
                dsl.viewBinding(ItemGiftBinding::inflate)
                dsl.onBind {
                  itemBinding.llRoot.background =
                    if (data.checked) roundStrokeShape(6f, "#85000000", "#783CF9", 1f)
                    else roundShape(0f, "#85000000")
                  itemBinding.llRoot.onClick {
                    // Uncheck the previously selected gift before selecting this one
                    val prev = dataSource.getItems().firstOrNull() {
                      it is GiftListBean.GiftListBeanItem && it.checked
                    }
                    prev?.let {
                      it as GiftListBean.GiftListBeanItem
                      // Tapping the gift that is already checked returns early and changes
                      // nothing.
                      if (it.id != data.id) {
                        dataSource.setItem(it, it.copy(checked = false))
                      } else {
                        return@onClick
                      }
                    }
                    // Items are replaced with copies rather than changed in place, so the source
                    // sees a new item and rebinds it.
                    dataSource.setItem(data, data.copy(checked = true))
                    sendGiftID = data.id
                    giftSvgName = data.svgName
                  }
                  itemBinding.ivContent.glideLoad("file:///android_asset/" + data.pngName + ".png")
                  itemBinding.tvContent.text = data.name
                  itemBinding.tvCost.text = "${data.amount.moneyTrans()}枕头"
                }
                // Repeats the onBind background rule so a payload rebind draws the same border
                // without reloading the icon.
                dsl.onBindPayload {
                  itemBinding.llRoot.background =
                    if (data.checked) roundStrokeShape(6f, "#85000000", "#783CF9", 1f)
                    else roundShape(0f, "#85000000")
                }
                // The item class's hash is the key that ties this binding to the grid's adapter.
                dsl.prepare(GiftListBean.GiftListBeanItem::class.hashCode(), adapter)
              }
            }
            layer.getView<HorizontalScrollBar>(R.id.scroll)?.apply {
              setBgColorStr("#ffffff")
              setBarColorStr("#666666")
              setRecycleView(layer.getView(R.id.rv))
            }
            // Observed with aty as owner, so the coin count refreshes whenever user info changes.
            UserInfoLiveData.simpleObserver(aty) {
              layer.getView<TextView>(R.id.tv_coin)?.text = "枕头:${it.coinAmount}"
            }
            layer.getView<View>(R.id.v_charge)?.onClick {
              AtyContainer.start(aty, FgtMyCoin())
            }
            // The dialog closes only on success; a failed send toasts and leaves it open for
            // another try.
            layer.getView<TextView>(R.id.tv_submit)?.onClick {
              sendGiftByNet(uID, afterSuccess = { msg ->
                Toast.makeText(aty, msg, Toast.LENGTH_SHORT).show()
                layer.dismiss(true)
              })
            }
          }.animator(object : Layer.AnimatorCreator {
            override fun createInAnimator(target: View): Animator =
              AnimatorHelper.createBottomInAnim(target)

            override fun createOutAnimator(target: View): Animator =
              AnimatorHelper.createBottomOutAnim(target)
          }).show(true)
      },
      {
        Toast.makeText(aty, it, Toast.LENGTH_SHORT).show()
      }
    )
  }

  /**
   * Pairs an animation name with a recipient id; the defaults are an empty name and id 0.
   */
  data class SendGiftBean(val svgName: String = "", val toUserID: Int = 0)
}

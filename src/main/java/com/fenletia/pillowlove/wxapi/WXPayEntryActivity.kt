/*
 * Receives the WeChat SDK's payment result, applies it to app state and closes itself. onCreate
 * and onNewIntent hand the intent to the SDK, which calls back onResp. onResp toasts the outcome
 * and, on success, calls paySuccess. paySuccess reads the kind of order from shared state in
 * PayUtils, then either notifies listeners through LiveDataBus or refreshes user info. With the
 * DEBUG_PAY flag set, most branches instead only toast or write local state.
 */
package com.fenletia.pillowlove.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.fenletia.pillowlove.BuildConfig
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.liveData.DiamondVipStatusLiveData
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.utils.PayUtils
import com.fenletia.pillowlove.utils.PayUtils.CurrentPayType
import com.fenletia.pillowlove.utils.TimeUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import solbevel.solution.event.LiveDataBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {


    companion object {
        const val COMMAND_PAY_BY_WX = 5
        const val APP_ID = "YOUR_WECHAT_APP_ID"
    }

    /**
     * Set in onCreate, and onNewIntent reads it, so it depends on onCreate having run first for
     * this instance.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, APP_ID)
        api.handleIntent(intent, this)
    }

    /**
     * Requests from WeChat are ignored, and only responses are acted on.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only responses of type 5 are handled, and any other type goes straight to finish.
        if (resp.type == COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                // In the WeChat SDK, 0 means success and -2 means the user cancelled. With
                // DEBUG_PAY set, a cancel is still handled as a success, and the cancel toast
                // follows.
                0 -> {
                    paySuccess()
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show()
                }
                -2 -> {
                    if (BuildConfig.DEBUG_PAY) {
                        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show()
                        paySuccess()
                    }
                    Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show()
                }
                else -> Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show()
            }
        }

        // Runs after every response, handled or not, so the activity never stays open.
        finish()
    }


    private fun paySuccess() {
        // An order type with no branch here, or a vip order whose payVipType is null, changes
        // nothing.
        when (PayUtils.currentPayType) {
            CurrentPayType.appointmentOrder -> { // 单次购买次数订单
                if (BuildConfig.DEBUG_PAY) {
                    Toast.makeText(this, "debug，单次购买约会成功", Toast.LENGTH_SHORT).show()
                } else {

                    LiveDataBus.with("event_wechat_pay_success")
                            .postValue(PayUtils.currentPayType)

                }

            }
            CurrentPayType.vipOrder -> {//钻石VIP开通

                val vipType = PayUtils.payVipType

                if (vipType != null) {
                    if (BuildConfig.DEBUG_PAY) {
                        Toast.makeText(this, "debug，钻石vip开通成功", Toast.LENGTH_SHORT).show()

                        // In debug builds the expiry comes locally from CommonInfo for the chosen
                        // vip type and is formatted into the status LiveData without asking the
                        // server.
                        CommonInfo.getVipExpiryDate(vipType).let {
                            DiamondVipStatusLiveData.update(DiamondVipStatusLiveData.DiamondStatus(TimeUtil.getAllTimeString(it)))
                        }

                    } else {
                        UserInfoLiveData.refresh()
                    }
                }

            }
            CurrentPayType.pillowAmountOrder -> { //枕头充值
                if (BuildConfig.DEBUG_PAY) {
                    Toast.makeText(this, "debug，枕头充值成功", Toast.LENGTH_SHORT).show()
                } else {
                    UserInfoLiveData.refresh()
                }

            }
            CurrentPayType.thresholdorder -> {  // 门槛费支付
                if (BuildConfig.DEBUG_PAY) {
                    Toast.makeText(this, "debug，门槛费支付成功", Toast.LENGTH_SHORT).show()
                    LiveDataBus.with("event_pay_reg_fee").postValue(true)
                } else {

                    // Both builds post true on this key, and the release build also reloads user
                    // info.
                    LiveDataBus.with("event_pay_reg_fee").postValue(true)
                    UserInfoLiveData.refresh()
                }
            }
            else -> {
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        api.handleIntent(intent, this)
    }
}

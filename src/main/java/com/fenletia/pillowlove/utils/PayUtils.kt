/*
 * Starts WeChat and Alipay payments and builds the server path for a payment order. currentPayType
 * and payVipType are mutable state shared across calls, and wxPay sets currentPayType before it
 * sends the request. aliPay runs the blocking Alipay call on the app coroutine scope and reports
 * the outcome to its callback on Main. AliPayResult reads the status fields from the Alipay result
 * map.
 */
package com.fenletia.pillowlove.utils

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.ui.me.FgtDiamondVip
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PayUtils {

    const val EVENT_WECHAT_PAY_SUCCESS = "event_wechat_pay_success"

    var currentPayType: CurrentPayType = CurrentPayType.thresholdorder
    var payVipType: FgtDiamondVip.DiamondType? = null

    fun wxPay(
            iWxApi: IWXAPI,
            wxPayParam: WxPayParam,
            payType: CurrentPayType

    ): Boolean = if (!iWxApi.isWXAppInstalled) {
        // The toast is posted to Main so wxPay can be called from any thread. This branch returns
        // false and leaves currentPayType unchanged.
        KApplication.appScope.launch(Dispatchers.Main) {
            Toast.makeText(KApplication.instance, "当前手机未安装微信客户端", Toast.LENGTH_SHORT).show()
        }
        false
    } else {
        try {

            // Set before sendReq, so it stays changed even when sendReq returns false or throws.
            currentPayType = payType
            val wxPayReq = PayReq()
            wxPayReq.appId = wxPayParam.appId
            wxPayReq.partnerId = wxPayParam.partnerId
            wxPayReq.prepayId = wxPayParam.prepayId
            wxPayReq.packageValue = wxPayParam.packageValue
            wxPayReq.nonceStr = wxPayParam.nonceStr
            wxPayReq.timeStamp = wxPayParam.timestamp
            wxPayReq.sign = wxPayParam.sign
            // The try block's value is sendReq's Boolean, and any exception yields false instead.
            iWxApi.sendReq(wxPayReq)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun aliPay(
            activity: Activity,
            data: String,
            callBack: (Boolean) -> Unit = {}
    ) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread; callBack is then
        // switched to Main.
        KApplication.appScope.launch {

            // A null result map becomes an AliPayResult with every field null, which counts as
            // failure.
            val payResult = PayTask(activity)
                    .payV2(data, true)
                    .let { AliPayResult(it) }

            withContext(Dispatchers.Main) {
                callBack(payResult.paySuccess())
            }
        }

    }

    enum class CurrentPayType {
        thresholdorder, pillowAmountOrder, vipOrder, appointmentOrder
    }

    /**
     * Gson maps the server's JSON keys through SerializedName; timestamp has no annotation, so it
     * is read from the key "timestamp" as written.
     */
    data class WxPayParam(
            @SerializedName("appid")
            val appId: String,
            @SerializedName("partnerid")
            val partnerId: String,
            @SerializedName("noncestr")
            val nonceStr: String,
            @SerializedName("sign")
            val sign: String,
            val timestamp: String,
            @SerializedName("prepayid")
            val prepayId: String,

            @SerializedName("trade_type")
            val tradeType: String,
            @SerializedName("package")
            val packageValue: String
    )

    class AliPayResult(rawResult: Map<String, String>?) {

        var resultStatus: String? = null
        var result: String? = null
        var memo: String? = null

        init {
            if (rawResult != null) {
                // Keys other than the three matched names are ignored, and a null map leaves every
                // field null.
                for (key in rawResult.keys) {
                    when {
                        TextUtils.equals(key, "resultStatus") ->
                            resultStatus = rawResult[key]

                        TextUtils.equals(key, "result") -> result = rawResult[key]

                        TextUtils.equals(key, "memo") -> memo = rawResult[key]
                    }
                }
            }
        }

        override fun toString(): String =
                "resultStatus={$resultStatus};memo={$memo};result={$result}"

        /**
         * Returns true only when resultStatus is exactly "9000"; a null or any other status gives
         * false.
         */
        fun paySuccess(): Boolean = resultStatus?.equals("9000") ?: false
    }

    fun getPayUrl(
            payType: CurrentPayType,
            isAlipay: Boolean
    ): String {

        // For example, vipOrder with isAlipay true gives "v1/pay/vipOrder/1/0". thresholdorder is
        // the only constant whose segment differs from its name, becoming "thresholdOrder".
        val typeUrl = when (payType) {
            CurrentPayType.thresholdorder -> "thresholdOrder"
            CurrentPayType.pillowAmountOrder -> "pillowAmountOrder"
            CurrentPayType.vipOrder -> "vipOrder"
            CurrentPayType.appointmentOrder -> "appointmentOrder"
        }

        // Pay channel segment: "1" for Alipay, "2" otherwise
        return "v1/pay/$typeUrl/${if (isAlipay) "1" else "2"}/0"
    }

}

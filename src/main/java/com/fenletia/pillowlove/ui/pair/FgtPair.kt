/*
 * A matchmaking screen that steps a page through idle, pairing and not-found states, held in a
 * StatusHelper. The idle button asks for camera then audio permission, sets isPairing and calls
 * getUser, which checks the balance, fetches one candidate from the server and hands its id to
 * tryOpenMatch. tryOpenMatch calls FgtPairContent.openMatch and, after repeated failures, ignores
 * the candidate and fetches the next. Socket events on LiveDataBus are filtered by
 * tryOpenMatchUID: an agreement opens AtyPairContent, and an ignore fetches the next candidate.
 * isPairing is the shared gate that lets a round continue or stop.
 */
package com.fenletia.pillowlove.ui.pair

import android.graphics.Color
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Observer
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.http.toGsonStr
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.databinding.FgtPairBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.call.CallDialog
import com.fenletia.pillowlove.ui.home.FgtHomeMatch
import com.fenletia.pillowlove.ui.me.FgtFaceAuthDes
import com.fenletia.pillowlove.ui.pair.pageStatusAdapter.PairIdleAdapter
import com.fenletia.pillowlove.ui.pair.pageStatusAdapter.PairNotFoundAdapter
import com.fenletia.pillowlove.ui.pair.pageStatusAdapter.PairPairingAdapter
import com.fenletia.pillowlove.utils.MediaUpload
import com.fenletia.pillowlove.utils.PayUtils
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.blueFullBgShape
import com.fenletia.pillowlove.utils.getCameraPermission
import com.fenletia.pillowlove.utils.getRecordAudioPermission
import solbevel.solution.event.LiveDataBus
import solbevel.solution.utils.StatusHelper

class FgtPair : BaseBindingFragment<FgtPairBinding>() {

    companion object {
        const val EVENT_PAIR_REMATCH = "event_pair_rematch"
    }

    /**
     * Single candidate; only the id is read, and an id of 0 is treated as "no candidate".
     */
    data class PairUserListBeanItem(
        var id: Int = 0
    )

    /**
     * A concrete ArrayList subclass keeps its element type, so Gson can parse a JSON array from a
     * plain class token without a TypeToken.
     */
    class PairUserListBean : ArrayList<PairUserListBeanItem>()

    override val layoutId: Int get() {
        return R.layout.fgt_pair
    }

    override val titleStr: String
        get() = "心动速配"

    override val includeToolBar: Boolean
        get() = true

    override val rightClick: () -> Unit
        get() = {
            startBrotherFgt(
                FgtPairHistory()
            )
        }
    override val rightRes: Int
        get() = R.drawable.icon_pair_history

    override val needSetStatusBarByBase: Boolean
        get() = false

    override val titleStrColor: Int
        get() = Color.WHITE

    /**
     * Set by the idle button and cleared by cancelling or by a low balance; it is not cleared on
     * server errors or on an agreed match.
     */
    private var isPairing = false

    /**
     * Counts openMatch calls for the current candidate; getUser resets it to 0.
     */
    private var tryCount = 0
    /**
     * Candidate currently being offered a match, used to drop socket events from other users.
     */
    private var tryOpenMatchUID = 0

    /**
     * Keys shared by register and showView; they must match exactly.
     */
    private val STATUS_IDLE = "status_idle"
    private val STATUS_PAIRING = "status_pairing"
    private val STATUS_NOT_FOUND = "status_not_found"

    override fun lazyInit() {
        super.lazyInit()

        binding.toolbar.toolbar.let {
            addStatusBarTopPadding(it)
        }
        binding.clRoot.background = blueFullBgShape()
        // First use of loadingHelper, so the lazy StatusHelper is built here, after binding
        // exists.
        loadingHelper.showView(STATUS_IDLE)
        LiveDataBus.with<Int>("event_pair_step_change").postValue(2)

        LiveDataBus.with<SocketReceiveMessage>("event_other_agree_match")
            .observe(viewLifecycleOwner, Observer<SocketReceiveMessage> {
                // Only the candidate of the current round counts; a stale agreement from an
                // earlier candidate is dropped.
                if (it.fromUser.id != tryOpenMatchUID) return@Observer

                AtyPairContent.start(it.fromUser.id)
                // isPairing stays true here, so a later EVENT_PAIR_REMATCH with true starts the
                // search again.
                loadingHelper.showView(STATUS_IDLE)
            })
        LiveDataBus.with<SocketReceiveMessage>("event_other_match_ignore")
            .observe(viewLifecycleOwner, Observer<SocketReceiveMessage> {
                if (it.fromUser.id != tryOpenMatchUID) return@Observer

                Log.d(
                    "event", "EVENT_OTHER_MATCH_IGNORE," + it.fromUser.toGsonStr()
                )
                getUser()
            })

        // Only a one-time appointment purchase retries, which covers the errorCode 3 path: that
        // branch leaves isPairing set, so getUser resumes the round.
        LiveDataBus.with<PayUtils.CurrentPayType>("event_wechat_pay_success")
            .observe(viewLifecycleOwner, Observer<PayUtils.CurrentPayType> {
                if (it == PayUtils.CurrentPayType.appointmentOrder) {
                    Log.d("event", "单次购买约会成功")
                    getUser()
                }
            })

        // Public key that other screens can post on; only true values trigger a new fetch.
        LiveDataBus.with<Boolean>(EVENT_PAIR_REMATCH)
            .observe(viewLifecycleOwner, Observer<Boolean> {
                if (it) {
                    Log.d("event", "EVENT_PAIR_REMATCH")
                    getUser()
                }
            })
    }

    /**
     * The adapter callbacks capture the fragment, so showView inside apply goes to this same
     * helper.
     */
    private val loadingHelper: StatusHelper by lazy {
        StatusHelper(binding.fl).apply {

            register(STATUS_IDLE, PairIdleAdapter(this@FgtPair) {
                getCameraPermission(requireActivity(), {
                    getRecordAudioPermission(requireActivity(), {
                        isPairing = true
                        showView(STATUS_PAIRING)
                        Log.d(
                            "event", "STATUS_IDLE"
                        )
                        getUser()
                    })
                })
            })
            // Cancel ignores the current candidate and clears isPairing, so a late server response
            // or ignore event cannot restart the round.
            register(STATUS_PAIRING, PairPairingAdapter(this@FgtPair) {
                FgtPairContent.ignoreMatch(tryOpenMatchUID)
                isPairing = false
                showView(STATUS_NOT_FOUND)
            })
            // The first lambda returns to idle; the trailing lambda opens FgtHomeMatch instead.
            register(STATUS_NOT_FOUND, PairNotFoundAdapter(this@FgtPair, {
                showView(STATUS_IDLE)
            }) {
                startBrotherFgt(FgtHomeMatch())
            })
        }
    }

    private fun getUser() {

        // For sex 1 a balance under 30, or a missing one read as 0.0, stops here and leaves the
        // tab idle.
        if (UserInfoLiveData.instance.value?.sex == 1) {
            if ((UserInfoLiveData.instance.value?.coinAmount ?: 0.0) < FgtPairContent.audioFeePerMin) {
                isPairing = false
                loadingHelper.showView(STATUS_IDLE)
                CallDialog.showNotEnoughCoin2StartCall(
                    requireActivity(),
                    true,
                    "语音聊天基础通信费用为30枕头/分钟，您的余额不足，请先充值"
                )
                return
            }
        }
        // Only proceeds during an active pairing round: isPairing is set by the idle button and
        // cleared by cancelling, so an ignoring partner or a rematch asks the next user.
        if (!isPairing) return

        // Both values are reset before the request, so events for the previous candidate no longer
        // match while the new fetch is pending.
        tryCount = 0
        tryOpenMatchUID = 0

        http {
            url = "v1/getAppointmentUsers"
            IS_SHOW_MSG = false
            onHttpSuccess { resp, code, msg, data ->
                if (code == SUCCESS_CODE) {
                    var uid = 0
                    try {
                        val datas =
                            netGson.fromJson(data, FgtPair.PairUserListBean::class.java)
                        // An empty list leaves uid at 0, which leads to the not-found page below.
                        if (datas.isNotEmpty()) uid = datas[0].id
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The server may answer with a single item instead of a list
                        uid =
                            netGson.fromJson(data, FgtPair.PairUserListBeanItem::class.java).id
                    }

                    // The response can arrive after the user cancelled; without this check a
                    // cancelled round would still open a match.
                    if (!isPairing) return@onHttpSuccess

                    if (uid != 0) {
                        tryOpenMatchUID = uid
                        tryOpenMatch()
                    } else {
                        loadingHelper.showView(STATUS_NOT_FOUND)
                    }
                } else {

                    loadingHelper.showView(STATUS_IDLE)

                    // A non-numeric data string becomes 0 and falls through to the toast with the
                    // server message.
                    val errorCode: Int = data.toIntOrNull() ?: 0

                    if (errorCode == 1) {
                        PopUtil.createOneLineTwoButtonDialog(
                            requireActivity(),
                            "请先上传头像",
                            rightClick = {
                                MediaUpload.uploadHeader(requireActivity())
                            }
                        ).show()
                    } else if (errorCode == 2) {
                        PopUtil.createOneLineTwoButtonDialog(
                            requireActivity(),
                            "请先真人认证",
                            rightClick = {
                                startBrotherFgt(FgtFaceAuthDes())
                            }
                        ).show()
                    } else if (errorCode == 3) {
                        // The buy button of the no-match-time dialog leads to the one-time
                        // appointment purchase, whose success event re-runs getUser.
                        PairDialog.showNoMatchTime(
                            requireActivity(), msg
                        ) {
                            PairDialog.showBuyOneTimeAppointment(requireActivity())
                        }
                    } else {

                        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                    }


                }
            }
        }
    }

    // Tries to open the match up to two times, then ignores this user and looks for another
    private fun tryOpenMatch() {
        // Trace: tryCount 0 becomes 1 on the first call; a failure recurses, 1 becomes 2 on the
        // second call; a further failure recurses with 2, so the candidate is ignored and getUser
        // fetches the next one. A true result stops the loop and waits for the socket events.
        if (tryCount == 2) {
            FgtPairContent.ignoreMatch(tryOpenMatchUID)
            Log.d(
                "event", "tryOpenMatch"
            )
            getUser()
            return
        }
        tryCount++
        if (!FgtPairContent.openMatch(tryOpenMatchUID)) {
            Log.e(
                "openMatch失败", "openMatch失败"
            )
            tryOpenMatch()
        }
    }
}

/*
 * Loads another user's profile by uid over HTTP, puts it in a view model shared across the
 * activity, and then replaces this screen with FgtPairData; on failure it shows a one-button
 * dialog that pops back. The uid must be set through newInstance, because lazyInit copies it into
 * the shared view model before the request goes out. The companion object holds static helpers
 * that each send one named instruction over the shared websocket client. Each instruction is
 * addressed to the given uid as a string, with method "instructions", and the call-related ones
 * also carry a room id and token.
 */
package com.fenletia.pillowlove.ui.pair

import android.view.View
import androidx.fragment.app.activityViewModels
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.OtherUserInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.socket.OkHttpWebSocketClient
import com.fenletia.pillowlove.data.socket.SendSocketMessage
import com.fenletia.pillowlove.data.socket.SocketSendMessageData
import com.fenletia.pillowlove.databinding.FgtPairContentBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.PopUtil
import solbevel.solution.delegate.fragmentArgument

class FgtPairContent : BaseBindingFragment<FgtPairContentBinding>() {
    /**
     * Scoped to the hosting activity, so FgtPairData and other fragments there get this same
     * instance; the factory is used only when the activity has none yet.
     */
    private val pairContentViewModel by activityViewModels<PairContentViewModel> { PairContentViewModelFactory() }
    /**
     * Stored in the fragment's arguments rather than a plain field; newInstance is the only shown
     * place that sets it.
     */
    private var uID by fragmentArgument<Int>()

    override fun lazyInit() {
        super.lazyInit()
        // Copies the uid into the shared view model before the request, so later screens read it
        // from there instead of from this fragment's arguments.
        pairContentViewModel.uid = uID

        getUserInfo()
    }

    private fun getUserInfo() {
        // Turns on the progress view returned by baseNetLoadingProgressView; onFinish below turns
        // it off again.
        baseNetLoading.postValue(true)

        http {
            url = "v1/otherUserInfo"
            // The numeric uid goes out as a string request parameter.
            params.put("uid", uID.toString())
            onFinish {
                baseNetLoading.postValue(false)
            }
            onSuccessJustDataPart {
                // Only the data part of the response reaches here, and it is parsed with the
                // shared Gson instance.
                val ret = netGson.fromJson<OtherUserInfo>(it, OtherUserInfo::class.java)
                // Set at once (answers arrive on the main thread): FgtPairData reads it as it
                // starts, which can be before a posted value would arrive.
                pairContentViewModel.otherUserInfo.value = ret

                // Opens the profile screen in place of this loading fragment, so going back skips
                // it.
                startWithPop(FgtPairData())
            }
            // Shows the server's message in a dialog with only a confirm button; tapping it pops
            // this fragment and then dismisses the dialog.
            onFail { code, msg ->
                PopUtil.createTextDialog(requireContext(), "确定", msg, showCancel = false, clickListener = { _, dialog ->
                    pop()
                    dialog.dismiss()
                }).show()
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fgt_pair_content
    /**
     * Tells the base class to leave the status bar alone for this screen.
     */
    override val needSetStatusBarByBase: Boolean
        get() = false

    companion object {
        const val videoFeePerMin = 60
        const val audioFeePerMin = 30

        /**
         * Sets the uid on a fresh instance so it is stored before the fragment is attached.
         */
        fun newInstance(uID: Int) = FgtPairContent().apply {
            this.uID = uID
        }

        /**
         * Asks the peer to join a voice call; the room id and token are packed into the message
         * data, and openPairAudioCancel sends the same fields to withdraw the request.
         */
        fun openPairAudio(uID: Int, callToken: String, callRoomId: Int) {
            OkHttpWebSocketClient.getInstance().send(
                SendSocketMessage(
                    SocketSendMessageData(
                        "openPairAudio",
                        callRoomId,
                        callToken
                    )
                        .toData(), uID.toString(), method = "instructions"
                )
            )
        }

        fun openPairAudioCancel(uID: Int, callToken: String, callRoomId: Int) {
            OkHttpWebSocketClient.getInstance().send(
                SendSocketMessage(
                    SocketSendMessageData(
                        "openPairAudioCancel",
                        callRoomId,
                        callToken
                    )
                        .toData(), uID.toString(), method = "instructions"
                )
            )
        }


        /**
         * Like and dislike carry only the instruction name; the target is the uid passed as the
         * message's second argument.
         */
        fun reqLike(uID: Int) {
            OkHttpWebSocketClient.getInstance().send(
                SendSocketMessage(
                    SocketSendMessageData(
                        "likeUser",
                    ).toData(), uID.toString(), method = "instructions"
                )
            )
        }

        fun reqDisLike(uID: Int) {
            OkHttpWebSocketClient.getInstance().send(
                SendSocketMessage(
                    SocketSendMessageData(
                        "dislikeUser",
                    ).toData(), uID.toString(), method = "instructions"
                )
            )
        }

        /**
         * Unlike the block-bodied helpers, this one and openMatchCancel return whatever send
         * returns.
         */
        fun openMatch(uID: Int) = OkHttpWebSocketClient.getInstance().send(
            SendSocketMessage(
                SocketSendMessageData(
                    "openMatch",
                ).toData(), uID.toString(), method = "instructions"
            )
        )

        fun openMatchCancel(uID: Int) = OkHttpWebSocketClient.getInstance().send(
            SendSocketMessage(
                SocketSendMessageData(
                    "openMatchCancel",
                ).toData(), uID.toString(), method = "instructions"
            )
        )

        /**
         * agreeMatch, ignoreMatch and matchNoChoose each send a different name, so the receiver
         * tells the three answers apart only by that name.
         */
        fun agreeMatch(uID: Int) {
            OkHttpWebSocketClient.getInstance().send(
                SendSocketMessage(
                    SocketSendMessageData(
                        "agreeMatch",
                    ).toData(), uID.toString(), method = "instructions"
                )
            )
        }

        fun ignoreMatch(uID: Int) {
            OkHttpWebSocketClient.getInstance().send(
                SendSocketMessage(
                    SocketSendMessageData(
                        "matchIngore",
                    ).toData(), uID.toString(), method = "instructions"
                )
            )
        }

        fun matchNoChoose(uID: Int) {
            OkHttpWebSocketClient.getInstance().send(
                SendSocketMessage(
                    SocketSendMessageData(
                        "matchNoChoose",
                    ).toData(), uID.toString(), method = "instructions"
                )
            )
        }

        // 请求视频通话
        fun openPairVideo(uID: Int, roomID: Int, roomToken: String) {
            // Sends the room id and token with the video request; the matching agree, refuse and
            // ignore replies below send the name alone.
            OkHttpWebSocketClient.getInstance()
                .send(
                    SendSocketMessage(
                        SocketSendMessageData(
                            "openPairVideo",
                            roomID,
                            roomToken
                        ).toData(), uID.toString(), method = "instructions"
                    )
                )
        }

        fun agreePairVideo(uID: Int) {
            OkHttpWebSocketClient.getInstance().send(
                SendSocketMessage(
                    SocketSendMessageData(
                        "agreePairVideo",
                    ).toData(), uID.toString(), method = "instructions"
                )
            )
        }

        fun refusePairVideo(uID: Int) {
            OkHttpWebSocketClient.getInstance().send(
                SendSocketMessage(
                    SocketSendMessageData(
                        "refusePairVideo",
                    ).toData(), uID.toString(), method = "instructions"
                )
            )
        }

        fun ignorePairVideo(uID: Int) {
            OkHttpWebSocketClient.getInstance().send(
                SendSocketMessage(
                    SocketSendMessageData(
                        "ignorePairVideo",
                    ).toData(), uID.toString(), method = "instructions"
                )
            )
        }
    }

    /**
     * The pb progress bar from the binding is what baseNetLoading shows and hides.
     */
    override val baseNetLoadingProgressView: View?
        get() = binding.pb
}

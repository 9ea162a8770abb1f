/*
 * Shows the matched user's profile during pairing and lets the local user like or reject them
 * before a countdown runs out. The activity-scoped PairContentViewModel supplies the uid, room
 * info and profile. lazyInit fetches room info when none is stored, renders the profile and
 * subscribes to socket events about this uid. render fills the views, wires the like, reject and
 * audio buttons, then starts the ticker either at once or after the first-run guide is tapped
 * away. FgtMain.isPairCalling is set in lazyInit and cleared by back() or by onDestroy when the
 * activity finishes.
 */
package com.fenletia.pillowlove.ui.pair

import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.OtherUserInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.socket.SocketReceiveMessage
import com.fenletia.pillowlove.databinding.FgtPairDataBinding
import com.fenletia.pillowlove.layoutManager.StackLayoutManager
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.FgtMain
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.call.CallDialog
import com.fenletia.pillowlove.ui.call.RoomInfoBean
import com.fenletia.pillowlove.ui.call.getRoomInfo
import com.fenletia.pillowlove.ui.pair.item.PairContentFriendTagRvItem
import com.fenletia.pillowlove.ui.pair.item.PairContentImageRvItem
import com.fenletia.pillowlove.utils.PlayAudio
import com.fenletia.pillowlove.utils.roundStrokeShape
import com.fenletia.pillowlove.utils.show
import com.fenletia.pillowlove.utils.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.dsl.recycleview.withItems
import solbevel.solution.event.LiveDataBus

class FgtPairData : BaseBindingFragment<FgtPairDataBinding>() {

    companion object {
        /**
         * Countdown budget in seconds. startTicker pre-decrements tickerTime once per second, so
         * starting from 30 the label shows 29 down to 1, and the timeout fires on the 30th tick.
         */
        const val waitTime = 30
    }

    /**
     * Scoped to the activity, so the other pair screens hosted by it read and write the same uid,
     * roomInfo and otherUserInfo.
     */
    private val pairContentViewModel by activityViewModels<PairContentViewModel> { PairContentViewModelFactory() }
    /**
     * Read once per fragment instance and defaulting to true, so the guide appears on first use;
     * renderGuide stores false so later instances skip it.
     */
    private val showPairGuide: Boolean by lazy {
        SPUtils.getInstance("reg").getBoolean("showPairGuide", true)
    }

    override val needSetStatusBarByBase: Boolean get() = false

    override val layoutId: Int get() = R.layout.fgt_pair_data

    /**
     * Set when a like or open-audio socket event arrives from this uid, and handed to FgtPairCall
     * when the local user likes back.
     */
    private var otherLikeMe = false
    private var tickerTime = waitTime
    /**
     * Filled by the first playback callback and used as the seek bar's maximum.
     */
    private var storyDuration = 0

    override fun lazyInit() {
        super.lazyInit()
        // An id of 0 means no room is known yet. On failure the match is ignored, and users with
        // sex 1 also get the message and the not-enough-coin dialog; on success the room is stored
        // for the like flow.
        if (pairContentViewModel.roomInfo.id == 0) {
            getRoomInfo(pairContentViewModel.uid, {
                FgtPairContent.ignoreMatch(pairContentViewModel.uid)
                if (UserInfoLiveData.getInstance().value?.sex == 1) {
                    Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
                    CallDialog.showNotEnoughCoin2StartCall(requireActivity(), true)
                }
            }, {
                pairContentViewModel.roomInfo = it
            })
        }

        // Rendered only if the profile is already loaded; there is no observer, so a value set
        // later is not drawn.
        pairContentViewModel.otherUserInfo.value?.let {
            render(it)
        }

        // Observers follow the view lifecycle, and each one filters on fromUser.id so events about
        // other users are ignored.
        LiveDataBus.with<SocketReceiveMessage>("event_other_dislike_user").observe(viewLifecycleOwner, Observer {
            if (it.fromUser.id == pairContentViewModel.uid) {
                PairDialog.showDisLikeYou(requireActivity(), pairContentViewModel.uid) {
                    back()
                }
            }
        })

        LiveDataBus.with<SocketReceiveMessage>("event_other_match_no_choose").observe(viewLifecycleOwner, Observer {
            if (it.fromUser.id == pairContentViewModel.uid) {
                Toast.makeText(requireActivity(), "对方超时未选择", Toast.LENGTH_SHORT).show()
                back()
            }
        })

        LiveDataBus.with<SocketReceiveMessage>("event_other_like_user").observe(viewLifecycleOwner, Observer {
            if (it.fromUser.id == pairContentViewModel.uid) {
                otherLikeMe = true
            }
        })

        LiveDataBus.with<SocketReceiveMessage>("event_pair_open_audio").observe(viewLifecycleOwner, Observer {
            if (it.fromUser.id == pairContentViewModel.uid) {
                // The event carries its own room id and token, which replace any room fetched in
                // lazyInit.
                pairContentViewModel.roomInfo = it.data.socketSendData.run {
                    RoomInfoBean(this.roomID, this.token)
                }

                otherLikeMe = true
            }
        })
        // back() clears this flag before finishing; onDestroy clears it when the activity finishes otherwise.
        FgtMain.isPairCalling = true
    }

    private fun render(otherUserInfo: OtherUserInfo) {
        binding.tvName.text = "${otherUserInfo.nick},${otherUserInfo.age}"
        binding.clAudio.background = roundStrokeShape(24f, "#33FFFFFF", "#FFB2B2B2", 1f)

        // Each tag keeps its list index, passed to the item alongside the tag text and count.
        binding.rvFriendImpression.withItems {
            this.addAll(
                otherUserInfo.tags.mapIndexed { index, s ->
                    PairContentFriendTagRvItem(s.tag, s.num,index)
                }
            )
        }

        val rv = binding.root.findViewById<RecyclerView>(R.id.rv)
        val layoutManager = StackLayoutManager(requireContext(), -75)
        layoutManager.setOnStackListener(object : StackLayoutManager.OnStackListener {
            override fun onFocusAnimEnd(focusPosition: Int) {}
        })
        rv.layoutManager = layoutManager

        // The main image goes first, so it is position 0 in the stack, followed by the album paths
        // in order.
        rv.withItems {
            this.add(PairContentImageRvItem(otherUserInfo.image))
            this.addAll(otherUserInfo.album.map { PairContentImageRvItem(it.path) })
        }

        binding.clAudio.visible(otherUserInfo.story.isNotBlank())

        binding.audioSeek.minValue = 0
        binding.ivAudioAction.onClick {
            // Acts as a toggle keyed on this story's path. Stopping resets the icon and seek bar.
            // Starting passes four callbacks: the first sets the duration as the seek maximum, the
            // next two set the pause and play icons, and the last moves the seek bar to the
            // reported position.
            if (PlayAudio.isPlaying(otherUserInfo.story)) {
                binding.ivAudioAction.setImageResource(R.drawable.icon_pair_audio_play)
                PlayAudio.stop()
                binding.audioSeek.currentValue = 0
            } else {
                binding.ivAudioAction.setImageResource(R.drawable.icon_me_audio_pause)
                PlayAudio.playAudio(otherUserInfo.story,
                    {
                        storyDuration = it
                        binding.audioSeek.maxValue = storyDuration
                    }, {
                        binding.ivAudioAction.setImageResource(R.drawable.icon_me_audio_pause)
                    }, {
                        binding.ivAudioAction.setImageResource(R.drawable.icon_pair_audio_play)
                        binding.audioSeek.currentValue = 0
                    }) { position, _ ->
                    binding.audioSeek.currentValue = position
                }
            }
        }

        binding.rvFriendImpression.visible(otherUserInfo.tags.isNotEmpty())
        binding.ivMakeFriendLabel.visible(otherUserInfo.userData.sign.isNotBlank())
        binding.tvMakeFriend.visible(otherUserInfo.userData.sign.isNotBlank())
        binding.tvMakeFriend.text = otherUserInfo.userData.sign

        binding.ivLike.onClick {
            http {
                url = "v1/addLike"
                params["likeUid"] = pairContentViewModel.uid.toString()

                onHttpSuccess { _, _, _, data ->
                    if (data.toIntOrNull() == 1 && pairContentViewModel.roomInfo.id == 0) {
                        AtyContainer.start(requireActivity(), FgtPairOtherLikeYouToo.newInstance(pairContentViewModel.uid.toString(),
                            pairContentViewModel.otherUserInfo.value?.nick ?: "",
                            pairContentViewModel.otherUserInfo.value?.image ?: ""))
                        FgtPairContent.ignoreMatch(pairContentViewModel.uid)
                        back()
                    } else {
                        FgtPairContent.reqLike(pairContentViewModel.uid)
                        // Sends the room token and id so the other side can join the same call
                        // before this fragment is replaced by FgtPairCall.
                        FgtPairContent.openPairAudio(pairContentViewModel.uid, pairContentViewModel.roomInfo.token, pairContentViewModel.roomInfo.id)
                        startWithPop(FgtPairCall.newInstance(otherLikeMe))
                    }
                }
            }
        }

        //点击排斥
        binding.ivNotLike.onClick {
            http {
                url = "v1/setLikeStatus"
                params["id"] = pairContentViewModel.uid.toString()
                // Status 3 marks the rejection; the success handler does nothing, and the dislike
                // notice and exit happen in onFinish.
                params["status"] = 3.toString()

                onSuccessWithMsg { _, _ ->

                }

                onFinish {
                    FgtPairContent.reqDisLike(pairContentViewModel.uid)
                    back()
                }
            }
        }


        // With the guide showing, the countdown waits for the tap that dismisses it.
        if (showPairGuide) {
            renderGuide()
        } else {
            startTicker()
        }

    }

    private fun startTicker() {
        // Each tick is a new coroutine that waits on IO and then switches to Main for the UI, and
        // it schedules the next tick itself. lifecycleScope cancels the pending tick when the
        // fragment is destroyed, which ends the chain.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                if (--tickerTime <= 0) {
                    // On timeout the server is told that no choice was made, and then the screen
                    // closes.
                    FgtPairContent.matchNoChoose(pairContentViewModel.uid)
                    Toast.makeText(requireActivity(), "超时未做出选择", Toast.LENGTH_SHORT).show()
                    back()
                } else {
                    binding.tvTimeLeft.text = "${tickerTime}s"
                    startTicker()
                }
            }
        }
    }

    private fun dealGuide(hide: Boolean) {
        // The five guide views share one visibility, so passing true hides all of them together.
        binding.vGuideMask.show(!hide)
        binding.ivMaskSwipe.show(!hide)
        binding.tvMaskSwipe.show(!hide)
        binding.ivMaskClick.show(!hide)
        binding.tvMaskClick.show(!hide)
    }

    private fun renderGuide() {
        // The flag is saved before the guide is shown, so leaving without tapping still counts as
        // having seen it.
        SPUtils.getInstance("reg").put("showPairGuide", false)
        dealGuide(false)
        binding.clRoot.setOnClickListener {
            // dismiss the guide only once so that a single ticker runs
            binding.clRoot.setOnClickListener(null)
            dealGuide(true)
            startTicker()
        }
    }

    private fun back() {
        // Cleared before finishing so that the main screen stops treating a pair call as active.
        FgtMain.isPairCalling = false
        requireActivity().finish()
    }

    override fun onDestroyView() {
        // Stops playback only when this user's story is the one playing, leaving other audio
        // alone.
        pairContentViewModel.otherUserInfo.value?.story?.let {
            if (PlayAudio.isPlaying(it)) {
                PlayAudio.stop()
            }
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Leaving by any path that finishes the activity ends the pair state as well.
        if (activity?.isFinishing == true) {
            FgtMain.isPairCalling = false
        }
        super.onDestroy()
    }

}

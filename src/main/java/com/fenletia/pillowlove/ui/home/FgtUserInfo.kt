/*
 * Shows another user's profile screen for the uID passed in as a fragment argument. When the
 * screen first initialises, a loading state covers the scroll view while getInfo asks the server
 * for "v1/otherUserInfo". On success the JSON is parsed into OtherUserInfo, the content view is
 * shown, the blacklist flag is stored, and renderTop then renderInfo fill the header and the
 * sections below it. On failure the more button is hidden and an empty view shows the server
 * message. isInBlackList and storyDuration are fragment fields read later by the menu and the
 * voice-story player.
 */
package com.fenletia.pillowlove.ui.home

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.OtherUserInfo
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtUserInfoBinding
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.FgtReport
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.base.viewer.MediaViewer
import com.fenletia.pillowlove.ui.base.viewer.ViewerItem
import com.fenletia.pillowlove.ui.gift.AtySendGift
import com.fenletia.pillowlove.ui.home.item.AlbumRvItem
import com.fenletia.pillowlove.ui.home.item.FriendRvItem
import com.fenletia.pillowlove.ui.home.item.ReceiveGiftRvItem
import com.fenletia.pillowlove.ui.me.FgtAlbum
import com.fenletia.pillowlove.ui.message.chat.AtyChat
import com.fenletia.pillowlove.ui.pageStatusAdapter.changeEmptyInfo
import com.fenletia.pillowlove.utils.A_MediaType
import com.fenletia.pillowlove.utils.PlayAudio
import com.fenletia.pillowlove.utils.getSvgName
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.isFromMarry
import com.fenletia.pillowlove.utils.show
import com.fenletia.pillowlove.utils.showCanNotPlayStoryDlg
import com.fenletia.pillowlove.view.FlowViewGroup
import com.fenletia.pillowlove.view.FriendsImpressionTag
import com.lxj.xpopup.XPopup
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.delegate.fragmentArgument
import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.dsl.recycleview.withItems
import solbevel.solution.utils.StatusHelper

class FgtUserInfo : BaseBindingFragment<FgtUserInfoBinding>() {
    companion object {
        /**
         * Builds the fragment, stores uID as a string argument and hands it to AtyContainer; aty
         * may be null and isClearStack is passed through unchanged.
         */
        fun start(aty: FragmentActivity? = null, uID: Int, isClearStack: Boolean = false) {
            AtyContainer.start(aty, FgtUserInfo().also { it.uID = uID.toString() }, isClearStack)
        }
    }

    /**
     * The setter is private, so start is the only place that sets the id; it is kept as a String
     * and converted back with toInt for reporting.
     */
    var uID: String by fragmentArgument()
        private set

    /**
     * Returns false so the base class leaves the status bar alone; onViewCreated styles it with
     * UltimateBarX instead.
     */
    override val needSetStatusBarByBase: Boolean
        get() = false

    /**
     * Lazy, so binding.scrollView is first read in lazyInit, after the view exists.
     */
    private val loadingHelper: StatusHelper by lazy { StatusHelper(binding.scrollView) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the status bar transparent with light styling, then pads the two top buttons so
        // they sit below it.
        UltimateBarX.with(this).transparent().light(true).applyStatusBar()
        UltimateBarX.addStatusBarTopPadding(binding.ivReturn)
        UltimateBarX.addStatusBarTopPadding(binding.ivMore)
    }

    override val layoutId: Int get() {
        return R.layout.fgt_user_info
    }

    /**
     * Set from the server response; showMenu also checks CommonInfo.localBlackList, so either
     * source hides the blacklist option.
     */
    var isInBlackList = false
    override fun lazyInit() {
        super.lazyInit()
        binding.ivReturn.setOnClickListener {
            atySupportBack()
        }
        binding.ivMore.setOnClickListener {
            showMenu()
        }
        // The loading view stays up until getInfo swaps it for content or the empty view.
        loadingHelper.showLoadingView()
        getInfo()
    }

    /**
     * Example: if the user is already blacklisted the array is ["", "举报"], and only "举报" is shown.
     */
    private fun showMenu() {
        // leading blank entries (the hidden blacklist option) are dropped
        var arr = arrayOf(
            if (CommonInfo.localBlackList.contains(uID) || isInBlackList) "" else "加入黑名单",
            "举报"
        ).dropWhile { i -> i.isBlank() }.toTypedArray()

        // The list is anchored to the more button and has no icons; the chosen entry is matched by
        // its text.
        XPopup.Builder(requireActivity())
            .atView(binding.ivMore)
            .asAttachList(
                arr, intArrayOf()
            ) { _, text ->
                if (text.contains("加入黑名单")) {
                    http {
                        setUrl("v1/addBlack")
                        params.put("uid", uID)
                        // The uid is added to the local blacklist so the next time the menu opens
                        // it no longer offers the option.
                        onSuccessWithMsg { data, msg ->
                            Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                            CommonInfo.addBlack(uID)
                        }
                    }
                } else if (text.contains("举报")) {
                    // The string id is turned back into an Int for the report fragment, which is
                    // pushed with start.
                    FgtReport.newInstance(uID.toInt()).let {
                        start(it)
                    }
                }
            }
            .show()
    }

    /**
     * Fills the header: avatar, nickname, VIP and verified badges, age and job, the voice story,
     * and the gift and chat buttons.
     */
    fun renderTop(userInfo: OtherUserInfo) {
        binding.ivHeader.glideLoad(userInfo.image, placeholderRes = R.drawable.icon_header_placeholder_squre)
        binding.llTop.background = ShapeBuilder().apply {
            corner(0f)
            gradient(270, "#05ffffff", "#e6000000")
        }.build()
        binding.tvNick.text = userInfo.nick
        binding.ivVip.apply {
            show(userInfo.showVip())
            setImageResource(userInfo.getVipRes())
        }
        binding.ivReal.show(userInfo.isAuthenticated())
        // The age is followed by the job name looked up from the occupation id; age 25 gives
        // "25岁，" plus that name.
        binding.tvAgeDes.text = "${userInfo.age}岁，${CommonInfo.getJobNameByID(userInfo.occupation)}"
        // Visibility depends on baseInfo, but the text shown comes from infoDes.
        binding.clBaseInfo.show(userInfo.baseInfo.isNotBlank())
        binding.tvBaseDes.text = userInfo.infoDes

        binding.llAudio.apply {
            show(userInfo.story.isNotBlank())
            background = ShapeBuilder().apply {
                corner(16f)
                solid("#fff4f4f4")
            }.build()
            // Playback is allowed only if the logged-in user has their own story or VIP time left;
            // otherwise a dialog is shown.
            binding.ivAudio.onClick {
                val user = UserInfoLiveData.getInstance().value
                if (!user?.story.isNullOrBlank() || CommonInfo.getVipIsHasTime(user?.vip)) {
                    // Tapping while this story is playing stops it, restores the play icon and
                    // shows the full duration again.
                    if (PlayAudio.isPlaying(userInfo.story)) {
                        PlayAudio.stop()
                        binding.ivAudio.setImageResource(R.drawable.icon_home_play)
                        binding.tvAudioDuration.text = "${storyDuration}s"
                    } else {
                        // The callbacks, in order, store and show the duration, switch to the
                        // pause icon, switch back to the play icon, and show the remaining
                        // seconds.
                        PlayAudio.playAudio(userInfo.story, {
                            storyDuration = it
                            binding.tvAudioDuration.text = "${storyDuration}s"
                        }, {
                            binding.ivAudio.setImageResource(R.drawable.icon_home_pause)
                        }, {
                            binding.ivAudio.setImageResource(R.drawable.icon_home_play)
                        }, { _, remaining ->
                            binding.tvAudioDuration.text = "${remaining}s"
                        })
                    }
                } else {
                    this@FgtUserInfo.showCanNotPlayStoryDlg(user.isFromMarry())
                }

            }
        }
        // A storyDuration of 0 means the length is not known yet, so the length is fetched only
        // once for a non-blank story.
        if (userInfo.story.isNotBlank() && storyDuration == 0) {
            PlayAudio.getAudioDuration(userInfo.story) {
                storyDuration = it
                binding.tvAudioDuration.text = "${storyDuration}s"
            }
        }

        binding.ivGiftTop.setOnClickListener {
            AtySendGift.start(requireActivity(), userInfo.id)
        }
        binding.ivChat.setOnClickListener {
            AtyChat.show(requireActivity(), userInfo.id, userInfo.nick, userInfo.image)
        }
    }

    /**
     * Holds the story length in seconds for the duration label; 0 means not yet known.
     */
    var storyDuration = 0
    /**
     * Fills the lower sections from the same response: signature, base info, tag cloud, album,
     * received gifts and close friends.
     */
    fun renderInfo(userInfo: OtherUserInfo) {
        binding.clMeetFriend.show(userInfo.userData.sign.isNotBlank())
        binding.tvMeetFriendContent.text = userInfo.userData.sign
        binding.tvBaseInfoContent.text = userInfo.baseInfo

        binding.clFriendReview.show(userInfo.tags.isNotEmpty())
        // The adapter reports one tag per entry and builds each tag view from its text, count and
        // position.
        binding.lineFriendImpression.adapter = object : FlowViewGroup.TagFlowAdapter() {
            override fun getCount(): Int {
                return userInfo.tags.size
            }

            override fun getView(position: Int): View {
                return FriendsImpressionTag(requireContext()).newTag(
                    userInfo.tags[position].tag, userInfo.tags[position].num, position
                )
            }
        }


        binding.clAlbum.show(userInfo.album.isNotEmpty())
        // Opens the full album page for this same uid.
        binding.vAlbum.onClick {
            FgtAlbum.newInstance(uID).let { start(it) }
        }
        binding.rvAlbum.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvAlbum.withItems {
            // Tapping an item opens the viewer on the whole album at that item's index. For
            // example, in [image, video, image], tapping the third opens at index 2. Type 1
            // becomes an image and any other type a video.
            userInfo.album.forEachIndexed { index, album ->
                add(AlbumRvItem(album.path) {
                    MediaViewer.with(requireContext())
                        .setDataList(userInfo.album.map {
                            ViewerItem(
                                if (it.type == 1) A_MediaType.IMAGE else A_MediaType.VIDEO,
                                it.path
                            )
                        }.toMutableList())
                        .setCurrent(index)
                        .show()
                })
            }
        }

        binding.clGift.show(userInfo.gift.isNotEmpty())
        // The arrow is hidden and the click handler is empty, so the gift section only displays
        // its list.
        binding.ivGiftEnter.show(false)
        binding.vGift.onClick {
        }
        binding.rvGift.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvGift.withItems {
            userInfo.gift.forEach {
                add(
                    ReceiveGiftRvItem(
                        it.showPath.getSvgName(),
                        it.name, it.num
                    )
                )
            }
        }

        binding.clFriend.show(userInfo.closeFriends.isNotEmpty())
        // As with gifts, the arrow is hidden, and each friend item gets an empty click handler.
        binding.ivFriendEnter.show(false)
        binding.rvFriend.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvFriend.withItems {
            userInfo.closeFriends.forEach {
                add(
                    FriendRvItem(
                        it.id, it.image
                    ) {

                    }
                )
            }
        }
    }

    /**
     * Posts the uid to "v1/otherUserInfo"; the onFinish handler does nothing, so all UI changes
     * happen in the success and failure branches.
     */
    private fun getInfo() {
        http {
            setUrl("v1/otherUserInfo")
            params.put("uid", uID)
            onFinish {

            }
            onSuccessJustDataPart { data ->
                // The answer can come after the screen was left; its views are gone by then.
                if (view == null) return@onSuccessJustDataPart
                // The data part is parsed with the shared netGson instance into OtherUserInfo.
                val userInfo = netGson.fromJson(data, OtherUserInfo::class.java)
                loadingHelper.showContentView()
                // Stored before rendering so the more menu reflects the server's blacklist state.
                isInBlackList = userInfo.isInBlackList()
                renderTop(userInfo)
                renderInfo(userInfo)
            }
            onFail { code, msg ->
                if (view == null) return@onFail
                // The menu is hidden so a profile that failed to load cannot be blacklisted or
                // reported, and the empty view shows the server's message.
                binding.ivMore.show(false)
                loadingHelper.showEmptyView()
                loadingHelper.changeEmptyInfo(msg = msg)
            }
        }
    }


}

/*
 * Shows other users one card at a time. Cards are paged from the "v1/index" endpoint into the
 * leftList queue, and the user can like or dislike the card on screen with an animation that then
 * moves to the next card. Disliked users go into notLikeList, which is loaded from SPUtils under a
 * per-UID key in lazyInit and saved in onDestroyView; the toolbar's left button steps back through
 * that list. getHomeInfo fills the queue and sets the daily quota leftPairNum, and next() either
 * fetches another page or calls render. render picks the card, charges the quota once per user,
 * and then either fills the card through renderTop and renderInfo or shows one of the lazily
 * inflated empty-state overlays.
 */
package com.fenletia.pillowlove.ui.home

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SPUtils
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.HomeIndexBean
import com.fenletia.pillowlove.bean.OtherUserInfo
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.http.toGsonStr
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtHomeBinding
import com.fenletia.pillowlove.ui.FgtReport
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.gift.AtySendGift
import com.fenletia.pillowlove.ui.me.FgtDiamondVip
import com.fenletia.pillowlove.utils.MediaUpload
import com.fenletia.pillowlove.utils.PlayAudio
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.blueGradientShape
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.isFromMarry
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.setStopFastClickListener
import com.fenletia.pillowlove.utils.show
import com.fenletia.pillowlove.utils.showCanNotPlayStoryDlg
import com.fenletia.pillowlove.view.FlowViewGroup
import com.fenletia.pillowlove.view.FriendsImpressionTag
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.ktx.setBackgroundColorInt
import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.event.LiveDataBus

class FgtHome : BaseBindingFragment<FgtHomeBinding>() {

    /**
     * Zero-based page index sent to v1/index. A page 0 response replaces the queue and later pages
     * append to it; only onVisible resets it to 0.
     */
    private var page = 0
    /**
     * Set from each response: true when the server quota num exceeds the size of the returned
     * list. next() fetches again only when the queue is empty and this is true.
     */
    private var canHasNextPage = false
    /**
     * Cards the user may still view. Each response overwrites it with num, and render decrements
     * it once per user. While it is 0 or less, moving forward shows an out-of-pairs overlay
     * instead of a card.
     */
    private var leftPairNum = 0

    /**
     * Inflated roots of the ViewStub overlays, null until first shown. A ViewStub can be inflated
     * only once, so the render* methods reuse these roots afterwards.
     */
    private var noHeaderView: View? = null
    private var noMoreCardView: View? = null
    private var noLeftPairView: View? = null
    private var noLeftPairCanUpgradeVipView: View? = null

    override val titleStr: String
        get() = "枕爱"

    override val showLeft: Boolean
        get() = true

    /**
     * Steps back through notLikeList through pre().
     */
    override val leftClick: () -> Unit
        get() = { pre() }

    override val leftRes: Int
        get() = R.drawable.icon_home_pre
    override val titleStrColor: Int
        get() = Color.BLACK

    override val needSetStatusBarByBase: Boolean
        get() = false

    override val rightRes: Int
        get() = R.drawable.icon_home_setting

    override val rightClick: () -> Unit
        get() = {
            startBrotherFgt(FgtHomeMatch())
        }

    /**
     * The card on screen. doLike and doNotLike act on it, and render looks it up with indexOf to
     * find its place in the dislike history.
     */
    private var currentShowUser = OtherUserInfo()
    /**
     * Queue of cards not yet decided; the first element is the next card render shows going
     * forward.
     */
    val leftList = mutableListOf<OtherUserInfo>()
    /**
     * Disliked users in the order they were disliked; pre() walks this list backwards.
     */
    private val notLikeList = mutableListOf<OtherUserInfo>()

    // Kept from the load: logout blanks the UID before this view is destroyed.
    private var notLikeListKey = ""

    /**
     * A concrete subclass gives Gson a non-generic class to read the stored JSON array into.
     * ArrayList<OtherUserInfo>::class.java would lose the element type to erasure.
     */
    class NotLikeListBean : ArrayList<OtherUserInfo>()

    override fun lazyInit() {
        super.lazyInit()
        val toolbar = binding.toolbar!!.toolbar
        addStatusBarTopPadding(toolbar)
        binding.flRank.setBackgroundResource(R.drawable.icon_bg_home_rich_rank)

        binding.flRank.setOnClickListener {
            startBrotherFgt(FgtRank.newInstance())
        }
        binding.ivRank.setImageResource(R.drawable.icon_home_rank_rick)
        /**
         * The rank label depends on the user's own sex field: 1 gets the charm ranking label, any
         * other value gets the wealth ranking label.
         */
        UserInfoLiveData.simpleObserver(viewLifecycleOwner) {
            binding.tvRank.text = if (it.sex == 1) "魅力榜" else "财富榜"
        }

        binding.flCard.apply {
            setBackground(
                ShapeBuilder().apply {
                    corner(25f)
                    solid("#FFF3E2FF")
                }.build()
            )
            setRadius(context.dip(25f))
            binding.leftPair.setRadius(context.dip(25))
        }

        binding.scrollBar.setScrollView(binding.scrollView)



        /**
         * The first tap ever shows an explainer dialog instead of acting, and the flag is cleared
         * at once. The dislike then happens only if the dialog is confirmed, and later taps call
         * doNotLike directly.
         */
        binding.ivNotLike.setStopFastClickListener {
            if (KApplication.sp.getBoolean("isFirstNotLike", true)) {
                showNotLikeDialog()
                KApplication.sp.edit().putBoolean("isFirstNotLike", false).apply()
            } else {
                doNotLike()
            }
        }
        /**
         * Same first-use pattern as the dislike button, with its own flag and doLike.
         */
        binding.ivLike.setStopFastClickListener {
            if (KApplication.sp.getBoolean("isFirstLike", true)) {
                showLikeDesDialog()
                KApplication.sp.edit().putBoolean("isFirstLike", false).apply()
            } else {
                doLike()
            }
        }

        /**
         * Delegates to the top gift button, whose listener renderTop sets; until a card has been
         * rendered, the click does nothing.
         */
        binding.ivGiftBottom.setOnClickListener {
            binding.ivGiftTop.performClick()
        }
        /**
         * Shows the upload-avatar overlay while the user's own image is blank and hides it once an
         * image exists.
         */
        UserInfoLiveData.instance.simpleObserver(viewLifecycleOwner) {
            if (it.image.isBlank()) {
                renderNoHeader()
            } else {
                noHeaderView?.show(false)
            }
        }

        /**
         * A successful diamond membership purchase also dismisses the avatar overlay.
         */
        LiveDataBus.with<Boolean>("diamond_event_open_success")
            .observe(viewLifecycleOwner) {
                if (it) {
                    noHeaderView?.show(false)
                }
            }
        /**
         * The overlay stays up until the first v1/index request finishes; onVisible checks it to
         * decide whether to reload.
         */
        binding.flLoading.show(true)

        //获取不喜欢的数据
        notLikeListKey = "notLikeList-${CommonInfo.UID}"
        /**
         * The history is read before getHomeInfo so that the first render already knows whether to
         * offer the back button.
         */
        val notLikeListSpStr = SPUtils.getInstance("app").getString(
            notLikeListKey,
            ""
        )
        if (!notLikeListSpStr.isNullOrBlank()) {
            //已经有本地存的数据了。
            val notLikeListBean = netGson.fromJson(
                notLikeListSpStr,
                NotLikeListBean::class.java
            )
            notLikeList.addAll(notLikeListBean)
        }

        getHomeInfo()
    }

    /**
     * Writes the dislike history back as JSON under the same key, so it survives the view being
     * recreated.
     */
    override fun onDestroyView() {
        //本地缓存 不喜欢 列表.
        SPUtils.getInstance("app").put(notLikeListKey, notLikeList.toGsonStr())
        super.onDestroyView()

    }

    /**
     * The request goes out immediately, but the queue changes only when the animation ends.
     * Removing the user from notLikeList means liking a card reached through pre() takes it out of
     * the dislike history.
     */
    fun doLike() {
        binding.scrollView.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.home_like
            )
        )
        // scrollView.animation is the animation just started above, so the listener fires at the
        // end of this swipe.
        binding.scrollView.animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

                try {
                    leftList.remove(currentShowUser)
                    notLikeList.remove(currentShowUser)
                } catch (e: Exception) {
                }
                //加载下一个数据

                next()
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        //请求接口
        http {
            url = "v1/addLike"
            params["likeUid"] = currentShowUser.id.toString()
            IS_SHOW_MSG = false
            // The response is ignored; the card has already been advanced locally.
            onSuccessWithMsg { _, _ ->

            }
        }
    }

    fun doNotLike() {

        binding.scrollView.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.home_not_like
            )
        )
        binding.scrollView.animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                try {
                    // There is no duplicate check, so disliking a card reached through pre()
                    // appends it again, and indexOf will later find its first position.
                    notLikeList.add(currentShowUser)
                    leftList.remove(currentShowUser)
                } catch (e: Exception) {
                }
                //加载下一个数据
                next()
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        //请求接口
        http {
            url = "v1/addLike"
            params["likeUid"] = currentShowUser.id.toString()
            // Same endpoint as doLike; status 3 records a dislike instead of a like.
            params["status"] = 3.toString()//不喜欢
            IS_SHOW_MSG = false
            onSuccessWithMsg { _, _ ->

            }
        }
    }

    /**
     * Explainer shown on the first dislike tap. Cancel only dismisses; the right button dismisses
     * and then calls doNotLike.
     */
    private fun showNotLikeDialog() {
        AnyLayer.dialog()
            .contentView(R.layout.dialog_like_not_like_introduce)
            .backgroundColorInt(Color.parseColor("#85000000"))
            .bindData { layer ->
                val cl = layer.child.findViewById<ConstraintLayout>(R.id.cl_root)
                cl.setBackground(roundShape(15f, "#ffffff"))

                //change image res
                layer.child.findViewById<ImageView>(R.id.iv)
                    .setImageResource(R.drawable.icon_home_not_like_yet)

                //change Text
                layer.child.findViewById<TextView>(R.id.tv_text).setText("表示不感兴趣")
                layer.child.findViewById<TextView>(R.id.tv_left).apply {
                    setText("取消")
                    setTextColor(Color.parseColor("#808080"))
                    setBackground(roundShape())
                    setStopFastClickListener {
                        layer.dismiss()
                    }
                }
                layer.child.findViewById<TextView>(R.id.tv_right).apply {
                    setText("不感兴趣")
                    setTextColor(Color.WHITE)
                    setBackground(blueGradientShape())
                    setStopFastClickListener {
                        layer.dismiss()
                        doNotLike()
                    }
                }
            }
            .show()
    }

    /**
     * Like counterpart of showNotLikeDialog: same layout, but centred, with the root left
     * unstyled, and confirming calls doLike.
     */
    private fun showLikeDesDialog() {
        AnyLayer.dialog()
            .contentView(R.layout.dialog_like_not_like_introduce)
            .gravity(Gravity.CENTER)
            .setBackgroundColorInt(Color.parseColor("#85000000"))
            .bindData { layer ->
                //change image res
                layer.child.findViewById<ImageView>(R.id.iv)
                    .setImageResource(R.drawable.icon_home_like_yet)

                //change Text
                layer.child.findViewById<TextView>(R.id.tv_text).setText("表示对TA感兴趣")
                layer.child.findViewById<TextView>(R.id.tv_left).apply {
                    setBackground(roundShape())
                    setText("取消")
                    setTextColor(Color.parseColor("#808080"))
                    setStopFastClickListener {
                        layer.dismiss()
                    }
                }
                layer.child.findViewById<TextView>(R.id.tv_right).apply {
                    setBackground(blueGradientShape())
                    setText("感兴趣")
                    setTextColor(Color.WHITE)
                    setStopFastClickListener {
                        layer.dismiss()
                        doLike()
                    }
                }
            }
            .show()
    }

    private fun renderTop(item: OtherUserInfo) {
        // Listeners are reassigned on every render so they capture the card now shown.
        binding.ivHeader.setStopFastClickListener {
            FgtUserInfo.start(requireActivity(), item.id)
        }

        binding.ivHeader.glideLoad(item.image, false, 0, true)
        binding.llTop.setBackground(
            ShapeBuilder().apply {
                corner(0f)
                gradient(270, "#05ffffff", "#e6000000")
            }.build()
        )

        binding.ivVip.apply {
            show(item.showVip())
            setImageResource(item.getVipRes())
        }
        binding.ivReal.show(item.isAuthenticated())

        binding.tvNick.setText(item.nick)
        // For example, age 25 gives "25岁，" followed by the job name looked up from the occupation
        // id.
        binding.tvAgeDes.setText(item.age.toString() + "岁，" + CommonInfo.getJobNameByID(item.occupation))

        binding.tvBaseDes.setText(item.infoDes)

        binding.llAudio.apply {
            setBackground(
                ShapeBuilder().apply {
                    corner(16f)
                    solid("#fff4f4f4")
                }.build()
            )
            show(item.story.isNotBlank())

            setStopFastClickListener {
                val currentUserInfo = UserInfoLiveData.instance.value
                // A user with neither their own story nor active VIP time gets a dialog instead of
                // playback; everyone else toggles playback.
                if (currentUserInfo?.story.isNullOrBlank() && !CommonInfo.getVipIsHasTime(
                        currentUserInfo?.vip
                    )
                ) {
                    this@FgtHome.showCanNotPlayStoryDlg(
                        currentUserInfo.isFromMarry()
                    )
                } else if (PlayAudio.isPlaying(item.story)) {
                    PlayAudio.stop()
                    binding.ivAudio.setImageResource(R.drawable.icon_home_play)
                    binding.tvAudioDuration.setText(storyDuration.toString() + "s")
                } else {
                    // The callbacks store the duration, switch to the pause icon, switch back to
                    // the play icon and show the seconds remaining, in the order PlayAudio invokes
                    // them.
                    PlayAudio.playAudio(item.story, {
                        storyDuration = it
                        binding.tvAudioDuration.setText(storyDuration.toString() + "s")
                    }, {
                        binding.ivAudio.setImageResource(R.drawable.icon_home_pause)
                    }, {
                        binding.ivAudio.setImageResource(R.drawable.icon_home_play)
                    }, { position, remaining ->
                        binding.tvAudioDuration.setText(remaining.toString() + "s")
                    })
                }
            }

            // render resets storyDuration to 0 before calling renderTop, so the duration is looked
            // up once for each card that has a story.
            if (item.story.isNotBlank() && storyDuration == 0) {
                PlayAudio.getAudioDuration(
                    item.story
                ) {
                    storyDuration = it
                    binding.tvAudioDuration.setText(it.toString() + "s")
                }
            }
        }

        binding.ivGiftTop.setOnClickListener {
            // Uses currentShowUser, which render sets to the same item just before calling
            // renderTop.
            AtySendGift.start(requireActivity(), currentShowUser.id)
        }
    }

    /**
     * Length in seconds of the current card's story; 0 means not yet known.
     */
    var storyDuration = 0

    private fun renderInfo(item: OtherUserInfo) {
        binding.clMeetFriend.show(item.sign.isNotBlank())
        binding.tvMeetFriendContent.setText(item.sign)

        binding.clBaseInfo.show(item.baseInfo.isNotBlank())
        binding.tvBaseInfoContent.setText(item.baseInfo)

        val llPhoto = binding.llPhoto
        // Clears the previous card's photos first. Each new image is MATCH_PARENT wide (-1) and
        // WRAP_CONTENT tall (-2), with adjustViewBounds keeping its aspect ratio.
        llPhoto.removeAllViews()
        item.album.forEach {
            llPhoto.addView(ImageView(llPhoto.context).apply {
                adjustViewBounds = true
                glideLoad(it.path)
            }, LinearLayout.LayoutParams(-1, -2))
        }

        binding.clFriendReview.show(!item.tags.isNullOrEmpty())

        binding.lineFriendImpression.apply {
            // A new adapter is built per card; each tag shows the tag text, its count and its
            // position.
            adapter = object : FlowViewGroup.TagFlowAdapter() {
                override fun getCount(): Int {
                    return item.tags.size
                }

                override fun getView(position: Int): View {
                    val tag = item.tags[position]
                    return FriendsImpressionTag(requireContext()).newTag(
                        tag.tag,
                        tag.num,
                        position
                    )
                }
            }

        }
        binding.tvReport.setStopFastClickListener {
            // Only after the server accepts the block is the user recorded in CommonInfo, removed
            // from the queue, and the screen advanced.
            fun addBlack() {
                http {
                    url = "v1/addBlack"
                    params["uid"] = item.id.toString()
                    onSuccessWithMsg { res, msg ->
                        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                        CommonInfo.addBlack(item.id.toString())
                        leftList.remove(item)
                        next()
                    }
                }
            }

            PopUtil.createBottomSheetDialog(
                requireContext(), listOf("拉黑", "举报"),
                {
                    // Option 0 blocks the user; the other option opens the report screen for this
                    // user.
                    if (it == 0) {
                        addBlack()
                    } else {
                        startBrotherFgt(FgtReport.newInstance(item.id))
                    }
                })
                .show()
        }
    }

    private fun renderNoHeader() {
        (noHeaderView ?: binding.clNoHeader.viewStub?.inflate())?.apply {
            noHeaderView = this
            visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_upload).setStopFastClickListener {

                // After a successful upload, refreshing UserInfoLiveData lets the observer in
                // lazyInit hide this overlay.
                MediaUpload.uploadHeader(requireActivity(), {
                    UserInfoLiveData.refresh()
                })
            }
        }
    }


    private fun renderNoLeftPairCanUpgradeVip() {
        (noLeftPairCanUpgradeVipView ?: binding.clHomeNoPairCanUpgradeVip.viewStub?.inflate())?.apply {
            noLeftPairCanUpgradeVipView = this
            visibility = View.VISIBLE

            // The empty handler consumes taps so they do not reach the card underneath.
            findViewById<ConstraintLayout>(R.id.cl_root).onClick { }
            findViewById<TextView>(R.id.tv_upgrade).setStopFastClickListener {
                startBrotherFgt(FgtDiamondVip())
            }

            findViewById<TextView>(R.id.tv_des).setText(
                "每天只能查看${if (UserInfoLiveData.instance.value?.isPayThresholdOrder == 1) 60 else 30}个卡片，明天再来吧!"
            )
        }
    }

    private fun renderNoMoreCard() {
        (noMoreCardView ?: binding.clHomeNoMoreCard.viewStub?.inflate())?.apply {
            noMoreCardView = this
            visibility = View.VISIBLE

            // Tapping hides the other overlays but not this one; render hides it the next time a
            // card is shown.
            findViewById<ConstraintLayout>(R.id.cl_root).setStopFastClickListener {
                noHeaderView?.visibility = View.GONE
                noLeftPairCanUpgradeVipView?.visibility = View.GONE
                noLeftPairView?.visibility = View.GONE
            }
        }
    }

    private fun renderNoLeftPair() {
        (noLeftPairView ?: binding.clHomeNoLeftPair.viewStub?.inflate())?.apply {
            noLeftPairView = this
            visibility = View.VISIBLE

            findViewById<ConstraintLayout>(R.id.cl_root).setStopFastClickListener {
                // With history available, steps back to a disliked card and clears the overlays;
                // otherwise shows a "no data" toast.
                if (notLikeList.isNotEmpty()) {
                    pre()

                    noHeaderView?.visibility = View.GONE
                    noLeftPairCanUpgradeVipView?.visibility = View.GONE
                    noLeftPairView?.visibility = View.GONE
                } else {
                    Toast.makeText(requireActivity(), "没有相关数据", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun pre() {
        render(true)
    }

    fun next() {
        // render already handles an empty queue by showing renderNoMoreCard, so a fetch is made
        // only when more cards may exist.
        if (leftList.isEmpty() && canHasNextPage) {
            page++
            getHomeInfo()
        } else {
            render()
        }
    }

    private fun render(isPre: Boolean = false) {
        binding.toolbar!!.ivLeftToolbar.show(notLikeList.isNotEmpty())
        // Mixed && and || parse as (no quota left and moving forward) or (moving back with no
        // dislike history). Either case shows an out-of-pairs view instead of a card.
        if (leftPairNum <= 0 && !isPre || isPre && notLikeList.isEmpty()) {
            val userInfo = UserInfoLiveData.instance.value
            if (CommonInfo.getVipIsHasTime(userInfo?.vip)) {
                renderNoLeftPair()
            } else {
                renderNoLeftPairCanUpgradeVip()
            }
            return
        }

        // An empty queue here means the server sent no further cards.
        if (leftList.isNullOrEmpty() && isPre != true) {
            renderNoMoreCard()
            return
        }

        noMoreCardView?.show(false)

        // Example: with notLikeList [A, B, C], a fresh card (not in the list) steps back to C, C
        // steps back to B, and A (index 0) returns to the head of the queue.
        val item = if (isPre == true && !notLikeList.isNullOrEmpty()) {
            val currentIndex = notLikeList.indexOf(currentShowUser)
            if (currentIndex == -1) {
                notLikeList.lastOrNull()
            } else if (currentIndex - 1 >= 0) {
                notLikeList[currentIndex - 1]
            } else {
                leftList.firstOrNull()
            }
        } else {
            leftList.firstOrNull()
        }

        if (item == null) {
            return
        }

        currentShowUser = item

        // The flag lives on the user object, so revisiting an already counted card costs nothing.
        // For example, with a quota of 30, the first card shown leaves 29.
        if (!currentShowUser.isCalcLeftNum) {
            currentShowUser.isCalcLeftNum = true
            leftPairNum--
        }

        // The counter never displays below 0, even though leftPairNum can go negative.
        binding.leftPair.setNum(if (leftPairNum > 0) leftPairNum else 0)

        val indexOfOldUser = notLikeList.indexOf(currentShowUser)
        // The back button shows when the card has an earlier entry in the history, or when it is a
        // queue card and the history is non-empty. At index 0 it is hidden, because pre would
        // leave the history. This overrides the value set at the top of render.
        val showLeftPre = if (indexOfOldUser == -1 || indexOfOldUser - 1 < 0) {
            indexOfOldUser == -1 && !notLikeList.isNullOrEmpty()
        } else {
            true
        }
        binding.toolbar!!.ivLeftToolbar.show(showLeftPre)

        // Cleared so that renderTop fetches the duration of the new card's story.
        storyDuration = 0
        renderTop(currentShowUser)

        renderInfo(currentShowUser)
        // Each new card starts scrolled to the top.
        binding.scrollView.scrollTo(0, 0)

    }

    private fun getHomeInfo() {
        http {
            url = "v1/index"
            params["page"] = page.toString()
            onFinish {
                // Hides the loading overlay on success and on failure alike.
                binding.flLoading.show(false)
            }
            onSuccessJustDataPart {
                if (page == 0) {
                    leftList.clear()
                }
                val homeIndexBean = netGson.fromJson(it, HomeIndexBean::class.java)
                // For example, num 30 with 10 cards gives true, while num 10 with 10 cards gives
                // false.
                canHasNextPage = homeIndexBean.num > homeIndexBean.list.size
                leftPairNum = homeIndexBean.num
                leftList.addAll(homeIndexBean.list)
                render()
            }
            // On failure the quota is left unchanged, so with its initial 0, render shows an
            // out-of-pairs overlay rather than a blank card.
            onFail { statusCode, errorMsg ->

                if (page == 0) {
                    leftList.clear()
                }

                render()
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fgt_home

    override fun onVisible() {
        super.onVisible()
        // Reloads from page 0 only while the loading overlay has not been set to GONE and the
        // queue is still empty.
        if (binding.flLoading.visibility != View.GONE && leftList.isEmpty()) {
            page = 0
            getHomeInfo()
        }
    }
}

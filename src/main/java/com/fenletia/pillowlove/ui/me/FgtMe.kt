/*
 * Shows the signed-in user's profile page: coin counters, a blurred header with avatar and status
 * badges, a recorded-story audio strip, menu entries and a horizontal album strip. The data comes
 * from UserInfoLiveData. lazyInit subscribes to it, and refreshUserInfo, run on pull-to-refresh
 * and each time the page becomes visible, reloads it, re-renders and refetches the album. Every
 * render sets all views and click listeners again, so each listener captures the newest
 * UserInfoBean. storyDuration is shared by renderAudio and showAudioMenu and caches the story's
 * length between renders.
 */
package com.fenletia.pillowlove.ui.me

import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.AlbumListBean
import com.fenletia.pillowlove.bean.UserInfoBean
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtMeBinding
import com.fenletia.pillowlove.glide.BlurTransformation
import com.fenletia.pillowlove.ui.ShowVipUpgrade
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.me.item.MeAlbumRvItem
import com.fenletia.pillowlove.ui.register.FgtLoveStory
import com.fenletia.pillowlove.utils.MediaUpload
import com.fenletia.pillowlove.utils.PlayAudio
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.roundGradientShape
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.show
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.dsl.recycleview.withItems

class FgtMe : BaseBindingFragment<FgtMeBinding>() {

    override val layoutId get()= R.layout.fgt_me
    /**
     * Returns false; lazyInit pads the toolbar below the status bar itself.
     */
    override val needSetStatusBarByBase get() = false

    override fun lazyInit() {
        super.lazyInit()
        binding.toolbar.addStatusBarTopPadding()
        binding.root.setBackgroundColor(resources.getColor(R.color.colorBg))

        binding.srl.apply {
            // Load-more is off because the page has nothing to page through. A pull only runs
            // refreshUserInfo.
            setEnableLoadMore(false)
            setOnRefreshListener { refreshUserInfo() }
        }

        binding.ivVipUpgrade.onClick {
            startBrotherFgt(FgtDiamondVip())
        }

        // Bound to viewLifecycleOwner, so any later update of the shared user info re-renders the
        // page. This includes the refresh started after an avatar upload.
        UserInfoLiveData.instance.simpleObserver(viewLifecycleOwner) {
            renderData(it)//考虑放到看不到不渲染，只加载数据处理
        }
    }

    /**
     * Both pull-to-refresh and onVisible come through here. The spinner is stopped in the
     * user-info callback, so it does not wait for the album request that getAlbum starts next.
     */
    private fun refreshUserInfo() {
        UserInfoLiveData.refresh {
            binding.srl.finishRefresh()
            renderData(it)
        }
        getAlbum()
    }

    /**
     * Runs each time the page is shown again, so changes made in pushed fragments, such as edits
     * or a new recording, appear on return.
     */
    override fun onVisible() {
        super.onVisible()
        refreshUserInfo()
    }

    private fun renderData(userInfo: UserInfoBean) {
        renderTop(userInfo)
        renderBottom(userInfo)
    }


    private fun renderTop(userInfoBean: UserInfoBean) {
        //top
        binding.tvCoin.text = userInfoBean.pillowAmountNice

        binding.llCoin.apply {
            // The rounded background is posted to the view's queue and applied 50 ms later, not
            // set at once. In #55ffffff the alpha byte 0x55 (85 of 255) makes the white about
            // one-third opaque.
            postDelayed({
                background = ShapeBuilder().apply {
                    corner(16.5f)
                    solid("#55ffffff")
                }.build()
            }, 50)
            onClick {
                startBrotherFgt(FgtMyCoin())
            }
        }

        binding.tvCoinGive.text = userInfoBean.getPillowAmountGive()
        binding.llCoinGive.apply {
            postDelayed({
                background = ShapeBuilder().apply {
                    corner(16.5f)
                    solid("#55ffffff")
                }.build()
            }, 50)
            // The given-coin pill shows only when sex is 2, the same value that picks the female
            // gender icon below.
            show(userInfoBean.sex == 2)
        }
        binding.ivGift.onClick {
            startBrotherFgt(FgtGift())
        }
        binding.ivView.onClick {
            startBrotherFgt(FgtVisitor())
        }

        binding.ivFriend.onClick {
            startBrotherFgt(FgtFriend.newInstance())
        }
        binding.ivLike.onClick {
            startBrotherFgt(FgtLike())
        }

        //center
        binding.ivTop.glideLoad(userInfoBean.image) {
            transition(DrawableTransitionOptions.withCrossFade())
            apply(RequestOptions.bitmapTransform(BlurTransformation(requireContext())))
        }

        binding.ivHeader.apply {
            circleHeaderLoad(userInfoBean.image)
            onClick {
                // After a successful upload, refresh() gets no callback. The observer from
                // lazyInit renders the new user info.
                MediaUpload.uploadHeader(requireActivity(), {
                    UserInfoLiveData.refresh()
                })
            }
        }
        // The marker and the under-review label both show for any imageStatus other than 1,
        // including unset or unknown values.
        binding.ivHeaderNotPass.show(userInfoBean.imageStatus != 1)
        //头像审核不通过
        binding.tvHeaderUnderReview.show(userInfoBean.imageStatus != 1)

        binding.ivGender.setImageResource(
            if (userInfoBean.sex == 2)
                R.drawable.icon_me_gender_female
            else
                R.drawable.icon_me_gender_male
        )
        binding.tvNick.text = userInfoBean.getNickWithReviewStatus()

        binding.ivAuth.apply {
            background = roundShape(45f, "#ffffffff")
            setImageResource(
                if (userInfoBean.isAuthenticated) R.drawable.icon_me_auth
                else R.drawable.icon_me_auth_gray
            )
            // A badge click only acts while the badge is gray. Authenticated users get no action
            // here.
            onClick {
                if (!userInfoBean.isAuthenticated)
                    startBrotherFgt(FgtFaceAuthDes())
            }
        }

        binding.ivVip.apply{
            // The VIP badge is visible only when sex is 1. Its colour follows isVip, and a click
            // offers the upgrade dialog only to non-VIP users.
            show(userInfoBean.sex == 1)
            background = roundShape(45f, "#ffffffff")
            setImageResource(
                if (userInfoBean.isVip) R.drawable.icon_me_vip
                else R.drawable.icon_me_vip_gray
            )
            onClick {
                if (!userInfoBean.isVip)
                    ShowVipUpgrade.showVipUpgradeDlg()
            }
        }

        binding.ivDiamond.apply {
            background = roundShape(45f, "#ffffffff")
            setImageResource(
                if (CommonInfo.getVipIsHasTime(userInfoBean.vip)) R.drawable.icon_me_diamon
                else R.drawable.icon_me_diamond_gray
            )
            onClick {
                if (!CommonInfo.getVipIsHasTime(userInfoBean.vip))
                    startBrotherFgt(FgtDiamondVip())
            }
        }



        //bottom
        binding.flAudio.background = roundGradientShape(22.5f, "#FBC09F", "#FD6691")
        renderAudio(userInfoBean)
    }

    private fun renderAudio(userInfoBean: UserInfoBean) {
        // A blank story, empty or whitespace only, counts as not recorded. The strip then offers
        // recording instead of playback.
        if (userInfoBean.story.isBlank()) {//未录制
            binding.ivAudioWave.show(false)
            binding.tvAudioDuration.show(false)
            binding.tvRecord.show(true)
            binding.ivAudioAction.setImageResource(R.drawable.icon_me_audio_record)
            binding.flAudio.onClick {
                startBrotherFgt(FgtLoveStory.newInstance(fromMarry = CommonInfo.isMarried(userInfoBean.maritalStatus), fromRegister = false))
            }
        } else {
            binding.ivAudioWave.show(true)
            binding.tvAudioDuration.show(true)
            binding.tvRecord.show(false)
            binding.ivAudioAction.setImageResource(R.drawable.icon_me_audio_play)
            binding.flAudio.onClick {
                showAudioMenu(userInfoBean)
            }
        }
        // The length is probed only while storyDuration is 0, so later renders reuse the cached
        // value. Example: after a 12 s story is probed, each render keeps "12s". Choosing
        // re-record resets the value to 0, so the next render after returning probes the new
        // story.
        if (storyDuration == 0 && !userInfoBean.story.isBlank()) {
            PlayAudio.getAudioDuration(userInfoBean.story) {
                storyDuration = it
                binding.tvAudioDuration.text = "${storyDuration}s"
            }
        }
    }

    /**
     * 0 means "not yet known". It is set from the length probe and the play callback, and cleared
     * on re-record.
     */
    private var storyDuration = 0

    private fun showAudioMenu(userInfoBean: UserInfoBean) {
        //可以播放、重新录制
        val playAudioInvoke = {

            if (PlayAudio.isPlaying(userInfoBean.story)) {
                PlayAudio.stop()
                binding.tvAudioDuration.text = "${storyDuration}s"
            } else {
                // The callbacks, in order: the total length, playback start (show pause), playback
                // end (show play), and progress (show the seconds remaining).
                PlayAudio.playAudio(
                    userInfoBean.story,
                    {
                        storyDuration = it
                        binding.tvAudioDuration.text =
                            "${storyDuration}s"
                    },
                    {
                        binding.ivAudioAction.setImageResource(
                            R.drawable.icon_me_audio_pause
                        )
                    },
                    {
                        binding.ivAudioAction.setImageResource(
                            R.drawable.icon_me_audio_play
                        )
                    },
                    { _, remaining ->
                        binding.tvAudioDuration.text =
                            "${remaining}s"
                    }
                )
            }
        }
        // Option index 0 plays the story. Any other index, here the only other one, re-records and
        // first clears the cached length.
        PopUtil.createBottomSheetDialog(requireContext(), listOf("播放", "重新录制"),{
            if(it==0)
                playAudioInvoke()
            else {
                storyDuration = 0
                startBrotherFgt(FgtLoveStory.newInstance(fromMarry = CommonInfo.isMarried(userInfoBean.maritalStatus), fromRegister = false))
            }
        }).show()

    }

    /**
     * Only sets backgrounds and navigation; the userInfoBean argument is not read. The album entry
     * always opens the current user's own album (CommonInfo.UID).
     */
    private fun renderBottom(userInfoBean: UserInfoBean) {
        binding.vAlbum.apply {
            background = roundShape(10f, "#ffffffff")
            onClick {
                startBrotherFgt(
                    FgtAlbum.newInstance(CommonInfo.UID, true)
                )
            }
        }
        binding.vEditInfo.apply {
            background = ShapeBuilder().apply {
                corner(10f, 10f, 0f, 0f)
                solid("#ffffffff")
            }.build()
            onClick {
                startBrotherFgt(FgtEditUserInfo())
            }
        }
        binding.vAuth.onClick {
            startBrotherFgt(FgtFaceAuthDes())
        }
        binding.vSetting.apply {
            background = ShapeBuilder().apply {
                corner(0f, 0f, 10f, 10f)
                solid("#ffffffff")
            }.build()
            onClick {
                startBrotherFgt(FgtSetting())
            }
        }

    }

    /**
     * Requests page "0" with status "0" of the current user's album, with IS_SHOW_MSG turned off
     * for this request. The result rebuilds the horizontal strip. The layout manager is set again
     * on every call.
     */
    fun getAlbum(){
        http {
            url = "v1/getAlbum"
            params["uid"] = CommonInfo.UID
            params["page"] = "0"
            params["status"] = "0"

            IS_SHOW_MSG = false

            onSuccessJustDataPart {
                val beans = netGson.fromJson(it, AlbumListBean::class.java)
                binding.rvAlbum.apply {
                    layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

                    withItems {
                        // clear() is needed because this runs on every visible/refresh. Without it
                        // the add tile and photos would pile up with each call.
                        clear()
                        add(
                            MeAlbumRvItem(isAdd = true) {
                                MediaUpload.uploadAlbum(requireActivity(),
                                afterSuccess = { getAlbum() })
                            }
                        )
                        // Each AlbumListBean entry becomes one tile, in server order, after the
                        // add tile.
                        addAll(beans.map {
                            MeAlbumRvItem(
                                id = it.id, path = it.path,
                                status = it.status, type = it.type)
                        }
                        )
                    }
                }
            }

            // On failure the strip still gets rebuilt with only the add tile. Old photos are
            // cleared, but uploading stays possible.
            onFail { code, msg ->
                binding.rvAlbum.apply {
                    layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

                    withItems {
                        clear()
                        add(
                            MeAlbumRvItem(
                                isAdd = true,
                                addClick = {
                                    MediaUpload.uploadAlbum(
                                        requireActivity(),
                                        afterSuccess = { getAlbum() })
                                }
                            )
                        )
                    }
                }
            }
        }
    }

}

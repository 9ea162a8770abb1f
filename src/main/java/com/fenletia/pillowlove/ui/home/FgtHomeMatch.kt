/*
 * Shows the match filters for display city, age range and date intention, filled from the
 * user-info live data, and saves them when the title bar's right button is tapped. Each emission
 * from the observer in lazyInit copies the server values into fields. Those fields set the widgets
 * and also serve as the baseline that doSet compares against, so it sends only what changed. Users
 * without diamond VIP get overlays that open the upgrade dialog, and they can only narrow the age
 * range.
 */
package com.fenletia.pillowlove.ui.home

import android.app.Dialog
import android.graphics.Color
import android.view.MotionEvent
import android.widget.TextView
import android.widget.Toast

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.UserInfoBean
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtHomeMatchBinding
import com.fenletia.pillowlove.ui.AtyContainer
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.me.FgtDiamondVip
import com.fenletia.pillowlove.utils.CityInfo
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.blueGradientShape
import com.fenletia.pillowlove.utils.blueStrokeShape
import com.fenletia.pillowlove.utils.show

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onTouch

import solbevel.solution.dsl.drawable.ShapeBuilder

class FgtHomeMatch : BaseBindingFragment<FgtHomeMatchBinding>() {
    override val rightStrColor get() = resources.getColor(R.color.cff783cf9)
    /**
     * The right title-bar text ("确定") runs doSet, which is the only path that sends the filters.
     */
    override val rightClick: () -> Unit get() = { doSet() }

    override val baseNetLoadingProgressView get() = binding.clPb.vgRoot

    override fun lazyInit() {
        super.lazyInit()

        binding.tvLocationContent.apply {
            background = ShapeBuilder().apply {
                corner(20f)
                stroke("#FFE6E6E6", 1.5f)
            }.build()

            // The picker callback updates only the local city field; it stays unsaved until doSet
            // sends it because it differs from defCity.
            onClick {
                CityInfo.showCity(requireActivity()) {
                    city = it
                    setText(city)
                }
            }
        }


        // Runs again on every refresh, including the one doSet triggers after saving, so all
        // baselines and widgets are reset from the latest server data.
        UserInfoLiveData.getInstance().simpleObserver(viewLifecycleOwner) {
            defConfig = it
            // defCity is the baseline; city is the editable copy that the picker changes.
            defCity = it.getShowCity()
            city = defCity

            binding.tvLocationContent.apply {
                setText(city)
            }

            showMinAge = it.userData.showMinAge
            showMaxAge = it.userData.showMaxAge
            binding.ageSeek.setMinValue(showMinAge)
            binding.ageSeek.setMaxValue(showMaxAge)

            // Index into tvList (0 to 3), stored as the server's appointment intention value.
            checkedPos = it.appointmentIntention
            isDiamondVip = it.isDiamondVip

            // The overlay covers the location row for non-VIP users and turns a finished tap into
            // the upgrade prompt instead of opening the city picker.
            binding.flCatchLocation.apply {
                show(!isDiamondVip)
                onTouch { v, event ->
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        showUpgradeDlg()
                    }
                }
            }

            binding.flCatchDate.apply {
                show(!isDiamondVip)
                onTouch { v, event ->
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        showUpgradeDlg()
                    }
                }
            }

            renderDate()
        }
    }

    var checkedPos = 0
    var isDiamondVip = false
    var defCity = "全国"
    var city: String = "全国"

    /**
     * The last received user info; doSet compares checkedPos with its appointmentIntention.
     */
    var defConfig = UserInfoBean()
    var showMinAge = 18
    var showMaxAge = 60
    private var dlg: Dialog? = null

    internal fun showUpgradeDlg() {
        // Stops a second dialog from stacking when several overlay taps or doSet calls happen
        // while one is open.
        if (dlg != null && dlg!!.isShowing) {
            return
        }

        dlg = PopUtil.createOneLineTwoButtonDialog(requireActivity(), "至尊会员才可调整",
                leftText = "我再想想", leftTextColor = Color.parseColor("#FF783CF9"),
                leftBg = blueStrokeShape(),
                rightText = "立刻升级",
                rightTextColor = Color.parseColor("#ffffff"),
                rightBg = blueGradientShape(),
                rightClick = {
                    AtyContainer.start(requireActivity(), FgtDiamondVip())
                })

        dlg?.show()
    }

    private val tvList = mutableListOf<TextView>()
    internal fun renderDate() { // 0.不限 1.恋爱聊天    2.深度约会    3.婚姻对象

        // This runs on each observer emission, so clearing stops the same four views from being
        // added again and shifting the indices.
        tvList.clear()
        binding.apply {
            tvList.add(tvDateNoLimit)
            tvList.add(tvDateChat)
            tvList.add(tvDateDate)
            tvList.add(tvDateMarry)
            tvList.forEachIndexed { index, textView ->
                textView.setOnClickListener {
                    setChecked(index)
                }
            }
        }
        // Restyles the views to the server's choice; until this runs, tvList is empty and
        // setChecked styles nothing.
        setChecked(checkedPos)
    }

    /**
     * Built lazily once and shared by every unchecked view.
     */
    private val normalBg by lazy {
        ShapeBuilder().apply {
            corner(20f)
            solid(android.R.color.transparent)
            stroke("#FFE0E0E0", 1f)
        }.build()
    }
    private val checkedBg by lazy {
        ShapeBuilder().apply {
            corner(20f)
            solid("#FF783CF9")
        }.build()

    }

    /**
     * Any index outside 0 to 3 leaves every option unselected but is still stored and sent.
     */
    internal fun setChecked(pos: Int) {
        checkedPos = pos

        tvList.forEachIndexed { index, textView ->
            textView.apply {
                background = if (index == checkedPos) checkedBg else normalBg
                setTextColor(if (index == checkedPos) Color.WHITE else Color.parseColor("#FF4D4D4D"))
            }
        }
    }

    /**
     * Example: with a saved range of 18 to 60, a non-VIP user who drags the max to 65 is reset to
     * 18 to 60 and shown the dialog. Choosing 20 to 50 passes, and both ages are sent.
     */
    private fun doSet() {

        val minAge = binding.ageSeek.getMinValue()
        val maxAge = binding.ageSeek.getMaxValue()

        // Without the diamond VIP the age range can't be widened: restore it and offer the upgrade
        if (!isDiamondVip
                &&
                (
                        maxAge > showMaxAge
                        ||
                        minAge < showMinAge
                        )
        ) {
            binding.ageSeek.setMinValue(showMinAge)
            binding.ageSeek.setMaxValue(showMaxAge)
            showUpgradeDlg()
            return
        }

        // Shows the loading view on the progress view above; onFinish hides it again.
        baseNetLoading.postValue(true)
        http {
            setUrl("v1/editUserData")

            // Only changed fields go into params; if nothing changed, the request is sent with no
            // filter parameters.
            if (city != defCity) {
                params.put("show_city", city)
            }

            if (minAge != showMinAge) {
                params.put("show_min_age", minAge.toString())
            }

            if (maxAge != showMaxAge) {
                params.put("show_max_age", maxAge.toString())
            }

            if (checkedPos != defConfig.appointmentIntention) {
                params.put("appointment_intention", "$checkedPos")
            }

            onFinish { baseNetLoading.postValue(false) }

            onSuccessWithMsg { d, msg ->
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                UserInfoLiveData.refresh()
                // The short delay lets the toast appear before the fragment is popped.
                binding.root.postDelayed({
                    pop()
                }, 200)
            }
        }


    }

    override val showLeft get() = true

    override val leftRes get() = R.drawable.btn_back_black

    override val titleStr: String get() = "筛选"

    override val titleStrColor get() = Color.BLACK

    override val rightStr: String get() = "确定"

    override val layoutId get() = R.layout.fgt_home_match
}

/*
 * Walks the user through five profile choices during registration and writes each one into the
 * activity-scoped RegisterViewModel. The five choices are height on a vertical ruler, then body
 * type, income, marital status and friendship intention as tappable lists. A row of five icons
 * acts as a step bar, and renderIvs is the one entry point that switches the step, swaps icon
 * images and backgrounds, and rebuilds the toolbar title. The next button moves forward one step;
 * on the last step it asks the view model to save, and a true saveMatchInfoSuccess then moves on
 * to FgtLoveStoryDes. A location update also uploads the first comma-separated part of the
 * location string as the city.
 */
package com.fenletia.pillowlove.ui.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.databinding.FgtRegInfoPickBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.base.configToolBar
import com.fenletia.pillowlove.ui.register.vm.RegisterViewModel
import com.fenletia.pillowlove.ui.register.vm.RegisterViewModelFactory
import com.fenletia.pillowlove.utils.LocationLiveData
import com.fenletia.pillowlove.utils.show
import com.fenletia.pillowlove.view.VerticalRulerView
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.dsl.drawable.Shape
import solbevel.solution.dsl.drawable.ShapeBuilder

class FgtRegInfoPick : BaseBindingFragment<FgtRegInfoPickBinding>() {
    override val layoutId: Int get() {
        return R.layout.fgt_reg_info_pick
    }

    override val showLeft: Boolean get() {
        return true
    }

    /**
     * Both icon lists are read by the same index as ivList, so all three must keep the same order
     * and the same length of five.
     */
    private val ivResList = listOf(
        R.drawable.icon_reg_info_picker_height_check,
        R.drawable.icon_reg_info_picker_body_type_check,
        R.drawable.icon_reg_info_picker_salery_check,
        R.drawable.icon_reg_info_picker_marry_check,
        R.drawable.icon_reg_info_picker_like_check,
    )
    private val ivResWhiteList = listOf(
        R.drawable.icon_reg_info_picker_height,
        R.drawable.icon_reg_info_picker_body_type,
        R.drawable.icon_reg_info_picker_salery,
        R.drawable.icon_reg_info_picker_marry,
        R.drawable.icon_reg_info_picker_like,
    )
    private val ivList = arrayListOf<ImageView>()
    /**
     * Current step, 0 to 4; only renderIvs assigns it.
     */
    private var checkIndex = 0
    /**
     * Scoped to the activity, so values picked here stay in the same view model as the other
     * registration fragments that use it.
     */
    val registerViewModel: RegisterViewModel by activityViewModels {
        RegisterViewModelFactory()
    }

    override val leftRes: Int get() {
        return R.drawable.btn_back_black
    }

    override val rightStr: String get() {
        return "帮助"
    }

    override val rightClick: () -> Unit get() {
        return {
            start(FgtHelpAndFeedback.newInstance())
        }
    }

    override val titleStr: String get() {
        return "你的身高"
    }

    override val titleStrColor: Int get() {
        return Color.BLACK
    }

    override fun lazyInit() {
        super.lazyInit()
        registerViewModel.loading.observe(viewLifecycleOwner) {
            binding.clPb.vgRoot.show(it)
        }
        // The loading overlay starts hidden until loading emits true.
        binding.clPb.vgRoot.show(false)
        ivList.add(binding.ivHeight)
        ivList.add(binding.ivBodyType)
        ivList.add(binding.ivIncome)
        ivList.add(binding.ivMarry)
        ivList.add(binding.ivLike)
        // Tapping any icon jumps straight to that step, so steps can be visited out of order.
        ivList.forEachIndexed { index, imageView ->
            imageView.onClick {
                renderIvs(index)
            }
        }
        renderIvs(checkIndex)
        binding.tvNext.onClick {
            // With five icons lastIndex is 4; from step 2, for example, next calls renderIvs(3),
            // while on step 4 it saves instead.
            if (checkIndex == ivList.lastIndex) {
                //最后了,保存一下
                registerViewModel.saveMatchInfo()
            } else {
                renderIvs(checkIndex + 1)
            }
        }
        registerViewModel.saveMatchInfoSuccess.observe(viewLifecycleOwner) {
            // Only a true value navigates; false leaves the user on this screen.
            if (it) {
                startWithPop(FgtLoveStoryDes())
            }
        }
        LocationLiveData.observe(viewLifecycleOwner) {
            // Only strings with a comma are used, and only the part before the first comma is
            // sent; for "A,B", city is "A".
            if (it.isNotBlank() && it.contains(",")) {
                val split = it.split(",")
                val city = split[0]
                //上传所在城市
                http {
                    url = "v1/editUser"
                    params["city"] = city
                }
            }
        }
        LocationLiveData.reqLocation()
    }

    /**
     * The parameter shadows the field and is copied into it first, so this.checkIndex and
     * checkIndex agree in the loop below.
     */
    fun renderIvs(checkIndex: Int) {
        this.checkIndex = checkIndex
        // This default title is kept for index 4 and any other value not matched below, and any
        // such value also renders the like list.
        var title = "您的交友意向"
        when (checkIndex) {
            0 -> {
                renderHeight()
                title = "您的身高"
            }
            1 -> {
                renderBodyType()
                title = "您的体型"
            }
            2 -> {
                renderIncome()
                title = "您的年收入状况"
            }
            3 -> {
                renderMarry()
                title = "请如实选择您的婚姻状态"
            }
            else -> {
                renderLike()
            }
        }
        ivList.forEachIndexed { index, imageView ->
            imageView.setImageResource(
                if (this.checkIndex == index) ivResWhiteList[index] else ivResList[index]
            )
            // Only the selected icon gets the rounded gradient background; every other icon gets
            // plain white.
            imageView.background = if (checkIndex != index) {
                ColorDrawable(Color.WHITE)
            } else {
                ShapeBuilder().apply {
                    shape(Shape.RECTANGLE)
                    corner(34.5f)
                    gradient(
                        0, "#FFB87AE6", "#FF3E4FDA"
                    )
                }.build()
            }
        }
        // The toolbar is rebuilt on each step so its title follows the step; titleStr only
        // supplies the first title.
        clToolbar = configToolBar(binding.root,
            title,
            titleStrColor,
            showLeft,
            leftRes,
            leftStr,
            leftStrColor,
            leftClick
        )
    }

    private fun renderHeight() {
        binding.clHeight.visibility = View.VISIBLE
        binding.ll.visibility = View.GONE
        val ruleHeight = binding.ruleHeight
        // Ruler runs 110 to 210 with an interval of 10, starting at 175 when gender is 1 and at
        // 160 otherwise.
        ruleHeight.setMin(110)
        ruleHeight.setMax(210)
        ruleHeight.setInterval(10)
        ruleHeight.setNumber(if (CommonInfo.loginInfo?.gender == 1) 175 else 160)
        // Height is written only when the ruler reports a selection; the starting number set above
        // is not stored here.
        ruleHeight.setRuleListener(object : VerticalRulerView.AllRulerCallback {
            override fun onRulerSelected(index: Int, value: Int) {
                registerViewModel.height = value
            }
        })
    }

    private fun renderBodyType() {
        binding.clHeight.visibility = View.GONE
        binding.ll.visibility = View.VISIBLE
        renderItemInLL(CommonInfo.bodyTypeStrList, 1)
    }

    private fun renderIncome() {
        binding.clHeight.visibility = View.GONE
        binding.ll.visibility = View.VISIBLE
        renderItemInLL(CommonInfo.incomeStrList, 2)
    }

    private fun renderMarry() {
        binding.clHeight.visibility = View.GONE
        binding.ll.visibility = View.VISIBLE
        renderItemInLL(CommonInfo.marryStrList, 3)
    }

    private fun renderLike() {
        binding.clHeight.visibility = View.GONE
        binding.ll.visibility = View.VISIBLE
        renderItemInLL(CommonInfo.likeStrList, 4)
    }

    //step 1为体型 2 年收入状况 3 结婚状态,4 喜欢类型
    var itemCheckIndex = 0
    /**
     * For steps 1 to 3 the view model holds 1-based values, so one is subtracted to get the row
     * index: income 3 highlights the third row, and a value of 0 gives -1, which highlights no
     * row. For step 4 friendsIntention is used as the index directly.
     */
    private fun renderItemInLL(strList: List<String>, step: Int) {
        itemCheckIndex = when (step) {
            1 -> {
                registerViewModel.shape - 1
            }
            2 -> {
                registerViewModel.income - 1
            }
            3 -> {
                registerViewModel.maritalStatus - 1
            }
            else -> {
                registerViewModel.friendsIntention
            }
        }

        // One params object is shared by all rows: full width, 47dp tall, with 28dp side margins
        // and a 25dp top margin.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, requireActivity().dip(47))
        params.setMargins(requireActivity().dip(28), requireActivity().dip(25), requireActivity().dip(28), 0)

        // Clears and rebuilds every row from strList, so calling it again after a tap moves the
        // highlight to the new itemCheckIndex.
        fun renderItems() {
            binding.ll.removeAllViews()
            strList.forEachIndexed { index, s ->
                binding.ll.addView(
                    TextView(requireContext()).apply {
                        text = s
                        gravity = Gravity.CENTER
                        setTextColor(if (index == itemCheckIndex) Color.WHITE else Color.BLACK)
                        background = ShapeBuilder().apply {
                            shape(Shape.RECTANGLE)
                            corner(10f)
                            gradient(
                                0,
                                if (index == itemCheckIndex) "#FFB87AE6" else "#ffffffff",
                                if (index == itemCheckIndex) "#FF3E4FDA" else "#ffffffff"
                            )
                        }.build()
                        onClick {
                            // The write-back mirrors the read above: it adds one for steps 1 to 3
                            // and stores the raw index for step 4.
                            itemCheckIndex = index
                            when (step) {
                                1 -> {
                                    registerViewModel.shape = itemCheckIndex + 1
                                }
                                2 -> {
                                    registerViewModel.income = itemCheckIndex + 1
                                }
                                3 -> {
                                    registerViewModel.maritalStatus = itemCheckIndex + 1
                                }
                                else -> {
                                    registerViewModel.friendsIntention = itemCheckIndex
                                }
                            }
                            // The rows are rebuilt on each tap rather than restyled in place, so
                            // old views and their click handlers are discarded.
                            renderItems()
                        }
                    }, params
                )
            }
        }
        renderItems()
    }
}

/*
 * Shows an intro screen in the registration flow on a vertical gradient background. Its skip
 * button opens AtyMain and finishes the host activity. Its next button pushes FgtLoveStory and
 * tells it whether the shared view model's marital status counts as married.
 */
package com.fenletia.pillowlove.ui.register

import androidx.fragment.app.activityViewModels
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.databinding.FgtLoveStoryDesBinding
import com.fenletia.pillowlove.ui.AtyMain
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.register.vm.RegisterViewModel
import com.fenletia.pillowlove.ui.register.vm.RegisterViewModelFactory
import com.fenletia.pillowlove.utils.setStopFastClickListener
import solbevel.solution.dsl.drawable.ShapeBuilder

/**
 * 真爱故事介绍
 */
class FgtLoveStoryDes : BaseBindingFragment<FgtLoveStoryDesBinding>() {

    /**
     * Scoped to the activity, so fragments of the same activity share one instance and its values.
     */
    private val registerViewModel by activityViewModels<RegisterViewModel>() {
        RegisterViewModelFactory()
    }


    override val layoutId: Int get() {
        return R.layout.fgt_love_story_des
    }

    override fun lazyInit() {
        super.lazyInit()
        // 跳过按钮避开状态栏
        binding.tvJump.apply {
            // Padding sits at the top so the skip button is not drawn under the status bar.
            addStatusBarTopPadding(this)
        }

        // 背景
        binding.clRoot.background = ShapeBuilder().apply { gradient(270, "#FFB87AE6", "#FF3E4FDA") }.build()

        binding.tvJump.setStopFastClickListener {
            AtyMain.start(requireActivity())
            // Finishing the activity removes these registration screens, so pressing back from the
            // main screen cannot return here.
            requireActivity().finish()
        }

        val nextBackGroundShape =
            ShapeBuilder().apply {
                corner(26f)
                gradient(0, "#FFFBC09F", "#FFFD6691")
            }.build()
        binding.tvNext.apply {
            background = nextBackGroundShape
            setStopFastClickListener {
                // maritalStatus is read when the button is tapped, not in lazyInit, so the latest
                // value in the view model is passed on.
                start(FgtLoveStory.newInstance(CommonInfo.isMarried(registerViewModel.maritalStatus)))
            }
        }

    }
}

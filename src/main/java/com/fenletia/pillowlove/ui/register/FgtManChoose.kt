/*
 * Runs one step of a three-step registration questionnaire in which the user picks one of three
 * images. The step number comes from the fragment arguments and chooses the image set and prompt
 * text. Tapping an image shows its checked variant and arms the Next button. Next records the pick
 * in the activity-scoped RegisterViewModel, so each stacked step fragment adds to the same set of
 * choices. Steps 1 and 2 push a new instance for the following step. Step 3 sends all three picks
 * to the server, updates the cached login info and moves on.
 */
package com.fenletia.pillowlove.ui.register

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.databinding.FgtManChooseBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.register.vm.RegisterViewModel
import com.fenletia.pillowlove.ui.register.vm.RegisterViewModelFactory
import com.fenletia.pillowlove.utils.setStopFastClickListener
import com.fenletia.pillowlove.utils.visible
import com.noober.background.drawable.DrawableCreator
import org.jetbrains.anko.sdk27.coroutines.onClick

class FgtManChoose : BaseBindingFragment<FgtManChooseBinding>() {

    /**
     * Read once from the arguments, with 1 as the default when there are none. Any value other
     * than 1 or 2 gets the step-3 images and prompt.
     */
    private val step by lazy {
        arguments?.getInt("step") ?: 1
    }

    companion object {

        /**
         * The step is stored in the argument bundle rather than a field, so it survives fragment
         * recreation. check chains the screens by calling this with step + 1.
         */
        fun newInstance(step: Int = 1) = FgtManChoose().apply {
            arguments = Bundle().apply {
                putInt("step", step)
            }
        }
    }

    /**
     * These are the unselected images, where index 0..2 matches option positions 1..3.
     */
    private val imgList by lazy {
        if (step == 1) {
            listOf(
                R.drawable.man_choose_step_1_1,
                R.drawable.man_choose_step_1_2,
                R.drawable.man_choose_step_1_3
            )
        } else if (step == 2) {
            listOf(
                R.drawable.man_choose_step_2_1,
                R.drawable.man_choose_step_2_2,
                R.drawable.man_choose_step_2_3
            )
        } else {
            listOf(
                R.drawable.man_choose_step_3_1,
                R.drawable.man_choose_step_3_2,
                R.drawable.man_choose_step_3_3
            )
        }
    }

    /**
     * This list must keep the same order as imgList, because renderRes swaps between the two lists
     * index by index.
     */
    private val imgCheckList by lazy {
        if (step == 1) {
            listOf(
                R.drawable.man_choose_step_1_1_check,
                R.drawable.man_choose_step_1_2_check,
                R.drawable.man_choose_step_1_3_check
            )
        } else if (step == 2) {
            listOf(
                R.drawable.man_choose_step_2_1_check,
                R.drawable.man_choose_step_2_2_check,
                R.drawable.man_choose_step_2_3_check
            )
        } else {
            listOf(
                R.drawable.man_choose_step_3_1_check,
                R.drawable.man_choose_step_3_2_check,
                R.drawable.man_choose_step_3_3_check
            )
        }
    }

    /**
     * This ViewModel is scoped to the activity, so every step fragment shares one instance. That
     * lets step 3 read the choices made on the earlier screens.
     */
    private val registerViewModel by activityViewModels<RegisterViewModel> { RegisterViewModelFactory() }

    override val layoutId get() = R.layout.fgt_man_choose

    override fun lazyInit() {
        super.lazyInit()
        binding.apply {
            ivReturn.apply {
                // There is no back button on the first step.
                visible(step != 1)
                onClick {
                    atySupportBack()
                }
            }
            addStatusBarTopPadding(ivReturn)
            tvDes.apply {
                when (step) {
                    1 -> {
                        // Only the app-name segment is coloured, because the span covers 0 until
                        // the length of that SpannableString alone.
                        text = SpannableStringBuilder().apply {
                            append(SpannableString("您在"))
                            append(SpannableString(getString(R.string.app_name)).apply {
                                setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FF783CF9")),
                                    0,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            })
                            append(SpannableString("想认识哪种类型的女生："))
                        }
                    }
                    2 -> {
                        text = "您喜欢什么职业的女生："
                    }
                    else -> {
                        text = "您想要什么关系："
                    }
                }
            }
            iv1.onClick {
                check(1)
            }
            iv2.onClick {
                check(2)
            }
            iv3.onClick {
                check(3)
            }
        }
        // No selection is passed here (checkPos 0), so all three options start unselected.
        renderRes()
    }

    // Stores the choice for the current step; the last step submits all choices
    private fun check(pos: Int) {
        // Before any tap, this code sets no listener on tvNext. Each tap replaces the listener, so
        // Next uses only the most recently tapped position.
        binding.tvNext.apply {
            gravity = Gravity.CENTER
            background = DrawableCreator.Builder()
                .setGradientColor(
                    Color.parseColor("#FFB87AE6"),
                    Color.parseColor("#FF3E4FDA")
                )
                .setCornersRadius(26f)
                .build()
            setStopFastClickListener {
                // The picked position is written to the ViewModel field that belongs to this step.
                when (step) {
                    1 -> {
                        registerViewModel.wantWomanType = pos
                    }
                    2 -> {
                        registerViewModel.wantWomanJob = pos
                    }
                    3 -> {
                        registerViewModel.wantWomanRelationship = pos
                    }
                }
                // Only the final step submits. The other two fields hold whatever the earlier step
                // screens stored.
                if (step == 3) {
                    doSetManWantType {
                        CommonInfo.loginInfo?.updateManWantTypes(
                            registerViewModel.wantWomanType,
                            registerViewModel.wantWomanJob,
                            registerViewModel.wantWomanRelationship
                        )

                        // The showRegFee flag on the cached login info decides the next screen.
                        // startWithPop replaces this fragment instead of stacking on top of it.
                        if (CommonInfo.loginInfo?.showRegFee == true) {
                            startWithPop(FgtRegFee())
                        } else {
                            startWithPop(FgtCompleteInfo())
                        }
                    }
                } else {
                    // For example, step 1 opens newInstance(2), which shows the job images and
                    // prompt.
                    start(newInstance(step + 1))
                }
            }
        }
        renderRes(pos)
    }

    /**
     * Passing checkPos 0 selects nothing. With checkPos 2, iv2 gets imgCheckList[1] while iv1 and
     * iv3 keep imgList[0] and imgList[2]. The iv*B views always get the unselected images.
     */
    private fun renderRes(checkPos: Int = 0) {
        binding.apply {
            iv1B.setImageResource(imgList[0])
            iv2B.setImageResource(imgList[1])
            iv3B.setImageResource(imgList[2])
            iv1.setImageResource((if (checkPos == 1) imgCheckList else imgList)[0])
            iv2.setImageResource((if (checkPos == 2) imgCheckList else imgList)[1])
            iv3.setImageResource((if (checkPos == 3) imgCheckList else imgList)[2])
        }
    }

    /**
     * The three choices are sent as string params. afterSuccess runs only on success. On failure
     * the server message is shown as a toast and the user stays on this step, so tapping Next
     * again retries.
     */
    private fun doSetManWantType(afterSuccess: () -> Unit) {
        http {
            url = "v1/editUser"
            params["want_type"] = registerViewModel.wantWomanType.toString()
            params["want_occupation"] = registerViewModel.wantWomanJob.toString()
            params["want_relationship"] = registerViewModel.wantWomanRelationship.toString()

            onSuccessWithMsg { res, msg ->
                afterSuccess.invoke()
            }

            onFail { code, msg ->
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

}

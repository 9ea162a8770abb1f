/*
 * Registration step where the user sets an avatar and nickname before completing their profile. A
 * tap on the avatar opens the picker tip and passes the chosen image to MediaUpload.checkFace, and
 * only its success callback stores and shows the path. Nickname edits are checked after a
 * half-second pause and posted to the shared RegisterViewModel. The next button re-checks the
 * nickname and submits. Observers on that view model drive the loading overlay, the default avatar
 * and navigation to the next step.
 */
package com.fenletia.pillowlove.ui.register

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.databinding.FgtCompleteInfoBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.base.mediaPicker.AtyMediaPicker
import com.fenletia.pillowlove.ui.register.vm.RegisterViewModel
import com.fenletia.pillowlove.ui.register.vm.RegisterViewModelFactory
import com.fenletia.pillowlove.utils.MediaUpload
import com.fenletia.pillowlove.utils.checkLegalNick
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.setStopFastClickListener
import com.fenletia.pillowlove.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.dsl.drawable.Shape
import solbevel.solution.dsl.drawable.ShapeBuilder

class FgtCompleteInfo : BaseBindingFragment<FgtCompleteInfoBinding>() {

    override val layoutId: Int
        get() = R.layout.fgt_complete_info

    override val includeToolBar: Boolean
        get() = true

    override val titleStr: String
        get() = "完善资料"

    override val rightStr: String
        get() = "帮助"

    override val rightClick: () -> Unit
        get() = {
            //帮助
            start(FgtHelpAndFeedback.newInstance())
        }

    override val showLeft: Boolean
        get() = false

    /**
     * Scoped to the activity, so every registration fragment in it shares one instance and its
     * state.
     */
    private val registerViewModel by activityViewModels<RegisterViewModel> { RegisterViewModelFactory() }

    override fun lazyInit() {
        super.lazyInit()
        binding.registerViewModel = registerViewModel
        binding.clRoot.background = ShapeBuilder().apply {
            shape(Shape.RECTANGLE)
            gradient(270, "#FF8B6AE1", "#FF3E4FDA")
        }.build()

        binding.ivHeader.onClick {
            KeyboardUtils.hideSoftInput(binding.ivHeader)
            //展示上传头像提醒
            AtyMediaPicker.showUploadHeaderTip(requireActivity(), CommonInfo.loginInfo?.gender!!) {
                // Only the first picked item is used.
                val item = it[0]
                MediaUpload.checkFace(
                    requireActivity(),
                    item.realFilePath,
                    CommonInfo.loginInfo?.gender == 1,
                    {
                        // The path is stored only here; the failure callback is empty, so a
                        // rejected image leaves the earlier avatar in place.
                        registerViewModel.headerFilePath = item.realFilePath
                        binding.ivHeader.circleHeaderLoad(registerViewModel.headerFilePath, true)
                    },
                    {}
                )
            }
        }

        binding.etNick.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // The text is copied before the delay, so each coroutine checks the value as
                    // it was at its own edit.
                    val str = s.toString()
                    // Each edit starts its own coroutine, which waits until the fragment is
                    // resumed and then 500 ms before checking.
                    lifecycleScope.launchWhenResumed {
                        delay(500)
                        withContext(Dispatchers.Main) {
                            str.checkLegalNick {
                                // postValue is used, so observers see the value on a later
                                // main-thread pass rather than at once.
                                registerViewModel.customNickname.postValue(str)
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.tvNext.background = ShapeBuilder().apply {
            corner(26f)
            solid("#FF6768DF")
        }.build()

        binding.tvNext.setStopFastClickListener {
            // Without a nickname value, submission goes ahead without the legality check.
            val curNick = registerViewModel.customNickname.value
            if (curNick != null) {
                curNick.checkLegalNick {
                    registerViewModel.completeInfoByEditUser()
                }
            } else {
                registerViewModel.completeInfoByEditUser()
            }
        }
        registerViewModel.headerUrl.observe(viewLifecycleOwner) {
            // A blank header URL resets the avatar to the default drawable.
            if (it.isBlank()) {
                binding.ivHeader.setImageResource(R.drawable.icon_register_normal_icon)
            }
        }

        registerViewModel.loading.observe(viewLifecycleOwner) {
            binding.clPb.vgRoot.show(it)
        }

        registerViewModel.completeInfoResult.observe(viewLifecycleOwner) {
            if (it) {
                // The next step replaces this fragment, so going back does not return here.
                startWithPop(FgtMatchDes())
            }
        }

        // Requests a random nickname each time lazyInit runs.
        registerViewModel.randomNickname()
        // Marks a fresh registration in shared preferences, and apply writes asynchronously.
        KApplication.sp.edit().putBoolean("is_new_register",true).apply()
    }
}

/*
 * Lets the user pick a gender during registration and saves it to the server. Tapping either the
 * icon or the view below it sets `gender`, repaints both icons and opens a confirm dialog.
 * Submitting in that dialog calls `setGender`, which posts the choice. On success the cached login
 * info is updated and the screen is replaced by the next registration screen. On first load it
 * also fetches the version config to refresh registration-fee flags.
 */
package com.fenletia.pillowlove.ui.register

import android.graphics.Color
import android.view.View
import android.widget.Toast
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.VersionConfigBean
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.databinding.FgtGenderPickBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.blueFullBgShape
import com.fenletia.pillowlove.utils.setStopFastClickListener
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.ktx.setBackgroundColorInt

class FgtGenderPick:BaseBindingFragment<FgtGenderPickBinding>() {

    /**
     * 0 means nothing chosen yet, 1 is man and 2 is woman, as read by `render` and the routing
     * after submit.
     */
    var gender = 0

    override val titleStr get() = "性别选择"

    override val showLeft get() = false

    override val includeToolBar get() = true

    override val rightStr get() = "帮助"

    override val rightClick get() = {
        start(FgtHelpAndFeedback.newInstance())
    }

    override val layoutId get() = R.layout.fgt_gender_pick

    override fun lazyInit() {
        super.lazyInit()
        binding.clRoot.background = blueFullBgShape()
        // Both the man icon and the view below it share this lambda, so either tap has the same
        // effect.
        val renderMan = {
            gender = 1
            render()
            showLayer()
        }
        val renderWoman = {
            gender = 2
            render()
            showLayer()
        }
        binding.ivMan.setStopFastClickListener { renderMan() }
        binding.ivManBelow.setStopFastClickListener { renderMan() }
        binding.ivWoman.setStopFastClickListener { renderWoman() }
        binding.ivWomanBelow.setStopFastClickListener { renderWoman() }
        // At startup `gender` is 0, so both icons show their hint images.
        render()

        // Runs independently of the picker, and its result is only stored if `loginInfo` is not
        // null.
        http {
            setUrl("v1/getVersionConfig")
            onSuccessJustDataPart { s ->
                val obj = netGson.fromJson(s, VersionConfigBean::class.java)
                CommonInfo.loginInfo?.updateRegFee(obj.showRegFee(), obj.showCloseBtnWhenRegFee())
            }
        }
    }

    fun render() {
        // With `gender` 2, the man icon shows its hint image and the woman icon shows the full
        // image.
        binding.ivMan.setImageResource(if (gender == 1) R.drawable.icon_man else R.drawable.icon_man_hint)
        binding.ivWoman.setImageResource(if (gender == 2) R.drawable.icon_woman else R.drawable.icon_woman_hint)
    }

    fun showLayer() {
        val layer = AnyLayer.dialog().contentView(R.layout.layout_dialog_confirm_gender)
            .setBackgroundColorInt(Color.parseColor("#76000000")).bindData { layer ->
                layer.child.findViewById<View>(R.id.tv_submit).setStopFastClickListener {
                    // Blocks submission while no gender is set.
                    if (gender == 0) {
                        Toast.makeText(requireActivity(), "请选择性别", Toast.LENGTH_SHORT).show()
                        return@setStopFastClickListener
                    }
                    setGender({
                        layer.dismiss()
                        CommonInfo.loginInfo?.updateGender(gender)
                        // Routes by the cached value, so if `loginInfo` is null the flow falls
                        // through to `FgtCompleteInfo`.
                        if (CommonInfo.loginInfo?.gender == 1) {
                            startWithPop(FgtManChoose.newInstance(1))
                        } else {
                            startWithPop(FgtCompleteInfo())
                        }
                    }, {})
                }
                layer.child.findViewById<View>(R.id.tv_reset).setStopFastClickListener {
                    layer.dismiss()
                }
            }

        layer.show()
    }

    fun setGender(afterSuccess: () -> Unit, failed: () -> Unit) {
        http {
            setUrl("v1/editUser")
            // The current field value is sent as a string, so it must be set before this call.
            getParams().put("sex", gender.toString())
            onSuccessJustDataPart {
                afterSuccess()
            }
            // Shows the server's message, then calls `failed` instead of `afterSuccess`.
            onFail { _, s ->
                Toast.makeText(requireActivity(), s, Toast.LENGTH_SHORT).show()
                failed()
            }
        }
    }
}

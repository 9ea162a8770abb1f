/*
 * Phone-number login screen: the user requests an SMS code through v1/sendCode, submits it to
 * v1/checkCode with Next, and on success v1/login is called. Two text watchers copy the inputs
 * into phoneStr and codeStr and recolor the Next button. A shared loading LiveData shows a
 * progress overlay: it is set true before each request and cleared when the request finishes. On
 * verify success it stays on until the login call ends. Login results are stored in CommonInfo,
 * and then the user either opens the main activity or moves to a further login step.
 */
package com.fenletia.pillowlove.ui.register

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.databinding.FgtPhoneLoginBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.SmsTimeUtils
import com.fenletia.pillowlove.utils.SupportUtil
import com.fenletia.pillowlove.utils.setStopFastClickListener
import com.fenletia.pillowlove.utils.show
import com.fenletia.pillowlove.bean.LoginBean
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.ui.AtyMain
import java.lang.ref.WeakReference
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 手机登录
 */
class FgtPhoneLogin : BaseBindingFragment<FgtPhoneLoginBinding>() {

    override val layoutId: Int
        get() = R.layout.fgt_phone_login

    override val rightClick: () -> Unit
        get() = {
            start(FgtHelpAndFeedback.newInstance())
        }

    override val titleStr: String
        get() = "其他手机登录"

    override val rightStr: String
        get() = "帮助"

    override val showLeft: Boolean
        get() = true
    /**
     * Mirrors the phone input on every edit; an 11-character length check is the only phone
     * validation done here.
     */
    var phoneStr = ""
    /**
     * Used only to style the Next button; verifyCode reads the code input directly.
     */
    private var codeStr = ""
    val loading = MutableLiveData(false)

    override fun lazyInit() {
        super.lazyInit()

        // Bound to viewLifecycleOwner so the overlay observer is removed when the fragment's view
        // is destroyed.
        loading.observe(this.viewLifecycleOwner, Observer {
            show(binding.clPb.vgRoot, it)
        })
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                s.toString().let {
                    // INVISIBLE rather than GONE keeps the clear icon's space in the layout.
                    binding.ivPhoneClear.visibility =
                        if (it.isBlank()) View.INVISIBLE else View.VISIBLE
                    phoneStr = it
                    renderNextBg()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                s.toString().let {
                    codeStr = it
                    renderNextBg()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.ivPhoneClear.setStopFastClickListener {
            binding.etPhone.setText("")
        }
        binding.tvGetCode.setStopFastClickListener {
            // Only length is checked, so a 10-digit number such as 1380013800 gets the toast.
            if (phoneStr.length == 11){
                SmsTimeUtils.startCountdown(WeakReference(binding.tvGetCode))
            }else{
                Toast.makeText(requireActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        binding.tvNext.setStopFastClickListener {
           verifyCode()
        }
        // Sends v1/sendCode for an 11-character number, and the countdown starts only after the
        // server reports success.
        binding.tvGetCode.onClick {
            if (phoneStr.length == 11) {
                loading.postValue(true)
                http {
                    url = "v1/sendCode"
                    params["phone"] = phoneStr
                    onFinish {
                        loading.postValue(false)
                    }
                    // The label is passed as a WeakReference, so the countdown holds no strong
                    // reference to the view.
                    onSuccessWithMsg { res, msg ->
                        SmsTimeUtils.startCountdown(WeakReference(binding.tvGetCode))

                    }
                }
            } else {
                Toast.makeText(requireActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The button looks active only when both fields are non-blank; for example, 13800138000 with
     * an empty code keeps the normal drawable. It is purely visual and does not block clicks.
     */
    private fun renderNextBg() {
        if (phoneStr.isBlank() || codeStr.isBlank()) {
            binding.tvNext.setBackgroundResource(R.drawable.bg_login_next_step_normal)
        } else {
            binding.tvNext.setBackgroundResource( R.drawable.bg_login_next_step)
        }
    }

    /**
     * 校验验证码
     */
    private fun verifyCode() {
        if (phoneStr.length != 11){
            Toast.makeText(requireActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT)
                .show()
            return
        }
        // Read from the view itself, so the check does not depend on the watcher having run.
        var code =binding.etCode.text.toString()

        if (code.isBlank()) {
            Toast.makeText(requireActivity(), "请输入验证码", Toast.LENGTH_SHORT).show()
            return
        }
        // On success this stays true through checkIsLogin, whose onFinish clears it.
        loading.postValue(true)
        http {
            url = "v1/checkCode"
            params["phone"] = phoneStr
            params["code"] = code
            // This request has no onFinish, so the overlay is cleared here on failure.
            onFail { _, msg ->
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                loading.postValue(false)
            }
            onSuccessWithMsg { res, msg ->
                hideSoftInput()
                checkIsLogin()
            }
        }
    }

    /**
     * 判断是否登录
     */
    fun checkIsLogin() {
        http {
            url = "v1/login"
            // The device ID and phone type are sent together with the phone number.
            params["modelID"] = SupportUtil.getDeviceID()
            params["model"] = SupportUtil.getPhoneType()
            params["phone"] = phoneStr
            onFinish {
                loading.postValue(false)
            }
            onSuccessJustDataPart { res ->
                netGson.fromJson(res, LoginBean::class.java).let { bean ->
                    //获取appkey和用户信息（存到CommonInfo）
                    CommonInfo.loginInfo = bean.userData.apply {
                        this.regPhone = phoneStr
                    }
                    // The app key is stored before the branch, so it is kept even when the user is
                    // routed to the next login step.
                    CommonInfo.appKey = bean.appKey
                    when {
                        // Opens the main screen only if the login flag is set and either gender is
                        // non-zero or status is 0; for example, with the flag set, gender 0 and
                        // status 1, the user goes to the else branch.
                        bean.isLogin() && (bean.userData.gender != 0 || bean.userData.status ==0) -> {
                            CommonInfo.loginInfo = bean.userData.apply {
                                this.regPhone = phoneStr
                            }
                            AtyMain.start(requireActivity())
                            // Finishing the host activity keeps Back from returning to this login
                            // screen.
                            requireActivity().finish()
                        }
                        else -> {
                            // Replaces this fragment with the one returned by
                            // AtyLogin.dealLoginLogic.
                            startWithPop(AtyLogin.dealLoginLogic())
                        }
                    }
                }
            }
            // Only shows the message; onFinish above already clears loading.
            onFail { _, msg ->
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

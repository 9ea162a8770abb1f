/*
 * Shows the user's four notification preferences as switches and saves each toggle to the server.
 * UserInfoLiveData supplies the stored values; a change posts only that one flag to the edit-user
 * endpoint. On success the data is refreshed, so the observer fires again, the switches are
 * re-rendered and the listeners are attached anew.
 */
package com.fenletia.pillowlove.ui.me

import android.widget.CompoundButton
import android.widget.Toast
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.UserInfoBean
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtPushSettingBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment

class FgtPushSetting: BaseBindingFragment<FgtPushSettingBinding>() {
    private lateinit var userData:UserInfoBean.UserData
    override fun lazyInit() {
        super.lazyInit()

        // Runs on every emission, including the one that follows a successful save, so the
        // switches always reflect the latest server data.
        UserInfoLiveData.simpleObserver(viewLifecycleOwner){
            userData = it.userData
            renderInfo()
        }

    }
    private fun renderInfo(){
        // Flags arrive as ints and only 1 counts as on; 0 or any other value shows the switch off.
        // The checked states are set before the listeners are attached, so the first render sends
        // no request.
        binding.sChatMsg.isChecked = userData.messageNotice == 1
        binding.sLike.isChecked = userData.likeNotice == 1
        binding.sPair.isChecked = userData.matchNotice == 1
        binding.sVisitor.isChecked = userData.visitorNotice == 1

        // Each listener sets only its own flag and leaves the rest at their defaults, so they are
        // skipped. For example, turning sLike off sends just like_notice=0.
        binding.sChatMsg.setOnCheckedChangeListener { compoundButton, b -> set(compoundButton, b, message_notice = if (b) 1 else 0) }
        binding.sLike.setOnCheckedChangeListener { compoundButton, b -> set(compoundButton,b,like_notice = if(b) 1 else 0) }
        binding.sPair.setOnCheckedChangeListener { compoundButton, b -> set(compoundButton,b,match_notice = if(b) 1 else 0) }
        binding.sVisitor.setOnCheckedChangeListener { compoundButton, b -> set(compoundButton,b,visitor_notice = if(b) 1 else 0) }

        binding.tvDes.text = "提示：如果你的打开了通知，仍未收到以上通知，请检查手机设置是否已对【${binding.tvDes.resources.getString(R.string.app_name)}】开放通知权限。"
    }
    // Only parameters that are not blank / not negative are sent to the server
    private fun set(btn:CompoundButton,isChecked:Boolean, sign:String = "", show_close_friend:Int = -1, message_notice: Int = -1, like_notice:Int = -1, match_notice:Int = -1, visitor_notice:Int = -1){
        http {
            setUrl("v1/editUserData")
            if (sign.isNotBlank())
                params.put("sign",sign)
            if (show_close_friend > -1)
                params.put("show_close_friend",show_close_friend.toString())
            if (message_notice > -1)
                params.put("message_notice",message_notice.toString())
            if (like_notice > -1)
                params.put("like_notice",like_notice.toString())
            if (match_notice > -1)
                params.put("match_notice",match_notice.toString())
            if (visitor_notice > -1)
                params.put("visitor_notice",visitor_notice.toString())
            // Toasts the server's message and then refreshes the user data, which re-runs
            // renderInfo through the observer in lazyInit.
            onSuccessWithMsg { res, msg ->
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                UserInfoLiveData.refresh()
            }
            onFail { _, _ ->
            }
        }
    }
    override val layoutId: Int get() =R.layout.fgt_push_setting

    override val titleStr: String get() ="消息通知"
    override val blackToolBar: Boolean get() =true

    override val showLeft: Boolean get() =true

    override val autoSetBackgroundColor: Boolean get() =true
}

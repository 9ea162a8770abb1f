/*
 * Lets the user toggle whether close friends are shown, using one switch. Its initial state comes
 * from the cached user data, and each user toggle sends the new value to the server. A failed
 * request flips the switch back, guarded by reverting so that flip sends nothing. Leaving the
 * screen refreshes the cached user.
 */
package com.fenletia.pillowlove.ui.me

import android.widget.Toast
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtFriendShowSettingBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment

class FgtFriendShowSetting : BaseBindingFragment<FgtFriendShowSettingBinding>() {

    override val showLeft: Boolean
        get() = true
    override val blackToolBar: Boolean
        get() = true
    override val titleStr: String
        get() = "展示设置"
    override val autoSetBackgroundColor: Boolean
        get() = true
    override val layoutId: Int
        get() = R.layout.fgt_friend_show_setting


    /**
     * True only while onFail flips the switch back, telling the listener to skip that programmatic
     * change.
     */
    private var reverting = false

    override fun lazyInit() {
        super.lazyInit()


        // Set before the listener is attached, so restoring the saved state sends no request; with
        // no cached user the switch keeps its layout default.
        UserInfoLiveData.instance.value?.let {
            binding.sShowFriend.isChecked = it.userData.showCloseFriend == 1
        }


        binding.run {
            sShowFriend.setOnCheckedChangeListener { buttonView, isChecked ->
                if (reverting) return@setOnCheckedChangeListener
                http {
                    url = "v1/editUserData"
                    // Sends 1 when on and 0 when off, matching the showCloseFriend == 1 check used
                    // when loading.
                    params.put("show_close_friend", (if (isChecked) 1 else 0).toString())
                    onSuccessWithMsg { _, msg ->
                        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                    }
                    // Revert the switch when the request fails, without sending the old value again
                    onFail { _, _ ->
                        reverting = true
                        buttonView.isChecked = !isChecked
                        reverting = false
                    }
                }
            }
        }

    }

    override fun onInvisible() {
        super.onInvisible()
        // Switch changes are only sent to the server, so refreshing here brings the cached
        // showCloseFriend up to date.
        UserInfoLiveData.refresh()
    }

}

/*
 * Edits the user's nickname. The field is prefilled from the cached user info. The toolbar's save
 * action trims the text, checks it with checkLegalNick and posts it to v1/editUser. On success it
 * shows the server's message, refreshes the user info and closes the page.
 */
package com.fenletia.pillowlove.ui.me

import android.widget.Toast
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtEditNickBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.checkLegalNick

/**
 * 修改昵称(至尊会员)
 */
class FgtEditNick : BaseBindingFragment<FgtEditNickBinding>() {
    override val layoutId get() = R.layout.fgt_edit_nick
    override val blackToolBar get() = true
    override val autoSetBackgroundColor get() = true
    override val showLeft get() = true
    override val titleStr get() = "修改昵称"
    override val rightStr get() = "保存"
    override val rightClick: () -> Unit get() = { save() }

    override fun lazyInit() {
        super.lazyInit()
        // Shows an empty field when no user info is loaded yet.
        binding.et.setText(UserInfoLiveData.instance.value?.nick ?: "")
        binding.tvDes.text = "昵称长度为2到6个字符，且不包含空格和特殊字符"
    }

    private fun save() {
        // The trimmed text is what is checked and sent.
        val nick = binding.et.text.toString().trim()
        nick.checkLegalNick {
            http {
                url = "v1/editUser"
                // The same value is sent under two keys.
                params["nick"] = nick
                params["editNick"] = nick
                onSuccessWithMsg { _, msg ->
                    Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                    // The refresh makes other screens reading UserInfoLiveData pick up the new
                    // nick.
                    UserInfoLiveData.refresh()
                    pop()
                }
            }
        }
    }
}

/*
 * Edits the user's sign, kept in userData. The field is prefilled from the cached user info. The
 * toolbar's save action posts the trimmed text to v1/editUserData. On success it shows the
 * server's message, refreshes the user info and closes the page.
 */
package com.fenletia.pillowlove.ui.me

import android.widget.Toast
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtEditSignBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment

/**
 * 编辑交友宣言
 */
class FgtEditSign : BaseBindingFragment<FgtEditSignBinding>() {
    override val layoutId get() = R.layout.fgt_edit_sign
    override val blackToolBar get() = true
    override val autoSetBackgroundColor get() = true
    override val showLeft get() = true
    override val titleStr get() = "交友宣言"
    override val rightStr get() = "保存"
    override val rightClick: () -> Unit get() = { save() }

    override fun lazyInit() {
        super.lazyInit()
        // Either a missing user or missing userData leaves the field empty.
        binding.et.setText(UserInfoLiveData.instance.value?.userData?.sign ?: "")
        binding.tvDes.text = "交友宣言审核通过后展示"
    }

    private fun save() {
        val sign = binding.et.text.toString().trim()
        // The text was trimmed, so input of spaces only is rejected here with a toast and no
        // request.
        if (sign.isBlank()) {
            Toast.makeText(requireActivity(), "请输入交友宣言", Toast.LENGTH_SHORT).show()
            return
        }
        http {
            url = "v1/editUserData"
            params["sign"] = sign
            onSuccessWithMsg { _, msg ->
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                // The refresh lets other screens read the new sign from UserInfoLiveData.
                UserInfoLiveData.refresh()
                pop()
            }
        }
    }
}

/*
 * initBinding runs in BaseActivity.onCreate before init and sets the content view from
 * contentViewID through DataBindingUtil. isBind tells whether binding exists yet.
 */
package com.fenletia.pillowlove.ui.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<B : ViewDataBinding> : BaseActivity() {
    protected lateinit var binding: B
    final override val useBinding = true

    fun isBind() = ::binding.isInitialized

    override fun initBinding() {
        super.initBinding()
        binding = DataBindingUtil.setContentView(this, contentViewID)
    }
}

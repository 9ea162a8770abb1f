/*
 * Activity base that inflates contentViewID through data binding in onCreate and keeps the
 * generated binding; useBinding is fixed to true so the parent skips its own setContentView.
 */
package solbevel.solution.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 通用 activity 基类, 设置了 dataBinding
 */
abstract class BaseBindingSupportActivity<B : ViewDataBinding> : BaseSupportActivity() {

    protected lateinit var binding: B

    final override val useBinding = true

    /**
     * False until onCreate assigns the binding.
     */
    fun isBind(): Boolean = this::binding.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, contentViewID)
    }

}

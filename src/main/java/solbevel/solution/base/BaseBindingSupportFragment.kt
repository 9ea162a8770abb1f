/*
 * Fragment base that inflates layoutId through data binding, replacing the parent's plain
 * inflation, and keeps the binding. It sets the fragment itself as lifecycle owner for
 * LiveData-bound expressions. When swipe-back is on, it returns the root wrapped in the swipe-back
 * container.
 */
package solbevel.solution.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 通用 fragment 基类, 设置了 dataBinding
 */
abstract class BaseBindingSupportFragment<B : ViewDataBinding> : BaseSupportFragment() {

    protected lateinit var binding: B

    /**
     * False until onCreateView has run.
     */
    fun isBind(): Boolean = this::binding.isInitialized

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        return if (swipeBack) {
            attachToSwipeBack(binding.root)
        } else {
            binding.root
        }

    }

}

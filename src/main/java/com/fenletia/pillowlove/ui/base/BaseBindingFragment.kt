/*
 * Replaces BaseFragment's plain inflation with data binding. onCreateView inflates layoutId
 * through DataBindingUtil, casts it to B unchecked and sets this fragment as lifecycle owner so
 * LiveData bindings update. It returns the root, wrapped by attachToSwipeBack when swipeBack is
 * set. isBind tells whether binding has been assigned yet.
 */
package com.fenletia.pillowlove.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<B : ViewDataBinding> : BaseFragment() {
    lateinit var binding: B
        protected set

    fun isBind() = ::binding.isInitialized

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, layoutId, container, false
        ) as B

        binding.lifecycleOwner = this

        return if (this.swipeBack) {
            attachToSwipeBack(binding.root)
        } else {
            binding.root
        }
    }
}

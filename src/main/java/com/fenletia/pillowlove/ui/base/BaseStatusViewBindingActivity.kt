/*
 * Shows a shared status layout whose StatusView switches between load states driven by the view
 * model's uiState, and inflates the subclass's content binding into it the first time CONTENT
 * arrives. onCreate sets the base layout and wires the retry and content-shown callbacks. It then
 * gets the view model from onLoad, starts netLoad and observes uiState. onBindAfter and
 * subscribeUI run only after the binding exists.
 */
package com.fenletia.pillowlove.ui.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.annotation.UiStatus
import com.fenletia.pillowlove.view.StatusView

/**
 * The content binding is inflated lazily, only once the view model's state first reaches
 * UiStatus.CONTENT, not in onCreate.
 */
abstract class BaseStatusViewBindingActivity<T : ViewDataBinding> : BaseBindingActivity<T>() {
    private lateinit var viewModel: BaseLoadingViewModel
    protected lateinit var statusView: StatusView

    open fun onErrorPageClick() {
    }

    open val baseLayoutId = R.layout.base_layout

    abstract fun onBindAfter()

    abstract fun onLoad(): BaseLoadingViewModel

    open fun subscribeUI() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseLayoutId)
        statusView = findViewById(R.id.status_view)
        statusView.setOnStateChangeListener(object : StatusView.OnStateChangeListener {
            override fun onErrorClick() {
                viewModel.netLoad()
                onErrorPageClick()
            }

            override fun onContentShow() {
                // Once StatusView reports the content as shown, isFinish stays true, which the
                // observer uses to avoid inflating a second binding on later CONTENT emissions.
                viewModel.isFinish = true
            }
        })
        viewModel = onLoad()
        viewModel.netLoad()
        viewModel.uiState.observe(this, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                if (!viewModel.isFinish && integer != null && UiStatus.CONTENT == integer) {
                    // Inflated without attaching to a parent because StatusView.setContent
                    // attaches the root itself; contentViewID must be non-null here.
                    binding = DataBindingUtil.inflate<T?>(layoutInflater, contentViewID!!, null, false)!!
                    binding?.lifecycleOwner = this@BaseStatusViewBindingActivity
                    statusView.setContent(binding!!.root)
                    onBindAfter()
                    subscribeUI()
                }
                // The state is set after the content is installed, so the content view already
                // exists when StatusView switches to it; a null emission throws here.
                statusView.state = integer!!
            }
        })
    }
}

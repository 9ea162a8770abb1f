/*
 * Base fragment that puts its data-bound layout inside a StatusView and mirrors the view model's
 * uiState onto it. lazyInit takes the view model from onInit and starts observing it, and
 * onVisible starts the first netLoad once. doFirstNetLoad reads viewModel, so lazyInit must have
 * run first. Pages that override needCustomDealLocation wait for location data before loading.
 */
package com.fenletia.pillowlove.ui.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.annotation.UiStatus
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.utils.LocationLiveData
import com.fenletia.pillowlove.view.StatusView

abstract class BaseStatusBindingFragment<T: ViewDataBinding>:BaseBindingFragment<T>() {

    private lateinit var viewModel:BaseLoadingViewModel
    protected lateinit var stateView: StatusView
    private var isFirstNetLoadRequest = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent because the root is placed inside StatusView, not the
        // container.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            layoutId,
            null,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        stateView = StatusView(requireContext(), binding.root).apply {
            setOnStateChangeListener(object : StatusView.OnStateChangeListener{
                override fun onErrorClick() {
                    // A retry calls netLoad directly, skipping the first-load checks.
                    viewModel.netLoad()
                    onErrorPageClick()
                }

                override fun onContentShow() {
                    // Makes canFirstNetLoad return false from now on.
                    viewModel.isFinish = true
                }
            })
        }
        return if(swipeBack){
            attachToSwipeBack(stateView)
        }else stateView
    }


    abstract fun onInit(): BaseLoadingViewModel

    override fun lazyInit() {
        super.lazyInit()
        viewModel = onInit()
        setListener()
        subscribeUi()
        // Bound to the view lifecycle so observers are dropped when the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            stateView.state = state
        }

        if(needCustomDealLocation()){
            dealCustomLocation()
        }

    }


    // State 7 is the page with the open-location button
    private fun dealCustomLocation(){
        LocationLiveData.reqLocationSuccess.observe(viewLifecycleOwner){
            Log.e("baseFgt-定位结果","$viewLifecycleOwner-$it")
            if(it){
                // Recovers only from the location error page, then retries the first load.
                if(stateView.state == UiStatus.LOCATION_ERROR){
                    stateView.state = UiStatus.LOADING
                    doFirstNetLoad()
                }

            }else{
                // A failure reported while a request is still running is ignored.
                if(LocationLiveData.isInReq)
                    return@observe

                stateView.state = UiStatus.LOCATION_ERROR
                stateView.findViewById<Button>(R.id.btn_open_location).apply {
                    text="手动设置位置"
                    setOnClickListener {

                    }
                }
            }
        }
    }

    open fun needCustomDealLocation():Boolean{
        return false
    }

    override fun onVisible() {
        super.onVisible()
        doFirstNetLoad()
    }

    private fun doFirstNetLoad(){
        if(canFirstNetLoad()){
            if(needCustomDealLocation()){
                // No load while the location error page is showing; a later success clears it.
                if(stateView.state == UiStatus.LOCATION_ERROR)
                    return
            }

            if(needCustomDealLocation()){
                CommonInfo.let {
                    // Missing coordinates or city reschedule this check every 1200 ms until
                    // CommonInfo is filled, and each retry checks canFirstNetLoad again.
                    if(it.lat <=0 || it.lng <= 0 || it.city.isBlank()){
                        stateView.postDelayed(object :Runnable{
                            override fun run() {
                                doFirstNetLoad()
                            }
                        },1000 + 200)


                        return
                    }
                }
            }

            // Cleared before netLoad, so later onVisible calls do not load again.
            isFirstNetLoadRequest = false
            viewModel.netLoad()
        }
    }

    open fun canFirstNetLoad():Boolean{
        // True only before the first load and before content has been shown.
        return !viewModel.isFinish && isFirstNetLoadRequest
    }

    open fun setListener(){}

    open fun subscribeUi(){}

    open fun onErrorPageClick(){}
}

/*
 * Base view model that publishes a page's loading state as UiStatus Int codes in uiState and maps
 * a BaseResponse to CONTENT or LOAD_ERROR; subclasses fetch data in netLoad.
 */
package com.fenletia.pillowlove.ui.base

import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.annotation.UiStatus
import com.fenletia.pillowlove.data.net.BaseResponse

abstract class BaseLoadingViewModel:AndroidViewModel(KApplication.instance) {

    val uiState = MutableLiveData<Int>()

    /**
     * The fragment sets this to true once content is shown, which stops any further first-load
     * attempt.
     */
    var isFinish = false

    fun toast(msg:String){
        Toast.makeText(getApplication<KApplication>(),msg,Toast.LENGTH_SHORT).apply {
            show()
        }
    }

    /**
     * Uses setValue, so it must run on the main thread; dispatchUiStatus uses postValue and can
     * run on any thread.
     */
    protected fun showLoading(){
        uiState.value = UiStatus.LOADING_WITH_OTHER
    }

    protected fun hideLoading(){
        uiState.value = UiStatus.HIDE_LOADING
    }

    // Posts CONTENT on success, LOAD_ERROR on failure (after showing the response message)
    protected fun dispatchUiStatus(res: BaseResponse<out Any>, success:(()->Unit)? = null, error:(()->Unit)? = null){
        // The callbacks run at once, before the posted state reaches observers.
        if(res.getSuccess()){
            uiState.postValue(UiStatus.CONTENT)
            success?.invoke()
        }else{
            uiState.postValue(UiStatus.LOAD_ERROR)
            toast(res.msg)
            error?.invoke()
        }
    }

    abstract fun netLoad()
}

/*
 * ViewModel base that takes its Application from KApplication.getInstance(), so subclasses need no
 * constructor argument. It adds a loading flag and short toasts.
 */
package com.fenletia.pillowlove.ui.base

import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenletia.pillowlove.KApplication

open class BaseAndroidViewModel : AndroidViewModel(KApplication.getInstance()) {
    val loading = MutableLiveData<Boolean>(false)
    fun toast(msg: String) {
        Toast.makeText(getApplication<KApplication>(), msg, Toast.LENGTH_SHORT).show()
    }
}

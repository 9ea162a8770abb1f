/*
 * Holds one app-wide live value for the diamond VIP status. update runs on the application
 * coroutine scope, posts a changed status, copies the current user with the new vip into
 * UserInfoLiveData, then calls back on the main thread, while simpleObserver lets a lifecycle
 * owner watch it.
 */
package com.fenletia.pillowlove.data.liveData

import android.content.SharedPreferences

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.data.CommonInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiamondVipStatusLiveData private constructor() :
    MutableLiveData<DiamondVipStatusLiveData.DiamondStatus>() {

    private val sp: SharedPreferences by lazy { KApplication.sp }

    data class DiamondStatus(val vip: String? = null) {
        fun isInTime() = CommonInfo.getVipIsHasTime(vip)
    }

    companion object {
        private const val STORE_KEY = "DiamondVipStatusLiveData"

        /**
         * Built on first use; the private constructor makes this the only instance.
         */
        private val sInstance: DiamondVipStatusLiveData by lazy { DiamondVipStatusLiveData() }

        fun update(newStatus: DiamondStatus, callback: (DiamondStatus) -> Unit={}) {
            KApplication.appScope.launch {
                // A null vip, or one equal to the current value, posts nothing and never reaches
                // the callback.
                if (sInstance.value?.vip != newStatus.vip && newStatus.vip != null) {
                    // 更新store
                    sInstance.postValue(newStatus)

                    // update UserInfo: CommonInfo holds the latest user at once, while a posted
                    // LiveData value may not have landed yet
                    CommonInfo.userInfo?.let { user ->
                        user.copy(vip = newStatus.vip).also {
                            UserInfoLiveData.update(it)
                        }
                    }

                    // callback
                    withContext(Dispatchers.Main) {
                        // Switched to the main thread so the callback can touch UI.
                        callback(newStatus)
                    }
                }
            }
        }

        fun simpleObserver(owner: LifecycleOwner, then: (DiamondStatus) -> Unit) {
            // Null values are dropped before reaching then.
            sInstance.observe(owner, Observer { it?.let(then) })
        }
    }
}

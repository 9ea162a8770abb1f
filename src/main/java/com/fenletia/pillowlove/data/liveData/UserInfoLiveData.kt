/*
 * Keeps the current user's info as one shared LiveData, saved as a JSON string in a SPUtils store
 * under STORE_KEY. When the instance is created it reads the saved JSON and publishes it.
 * setToString saves a bean and then calls update, and refresh fetches "v1/getUserInfo" and goes
 * through setToString. update copies the bean into CommonInfo and DiamondVipStatusLiveData, and
 * notifies observers only when the bean has changed.
 */
package com.fenletia.pillowlove.data.liveData

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.bean.UserInfoBean
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.http.toGsonStr
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the only instance is the one built lazily as sInstance.
 */
class UserInfoLiveData private constructor() : MutableLiveData<UserInfoBean>() {

    init {
        // getFromString's return value is dropped here; any saved user is published through the
        // update that getFromString launches itself.
        KApplication.appScope.launch {
            getFromString()
        }
    }

    fun simpleObserver(owner: LifecycleOwner, then: (UserInfoBean) -> Unit) {
        observe(owner, Observer {
            // Null values are skipped, so then only ever gets a non-null bean.
            if (it != null)
                then(it)
        })
    }

    private suspend fun updateJPush(userInfo: UserInfoBean) {
        KApplication.appScope.launch {

        }
    }

    companion object {
        private const val STORE_KEY = "UserInfoLiveData"

        private val sInstance: UserInfoLiveData by lazy {
            UserInfoLiveData()
        }
        val instance get() = sInstance
        @JvmName("sharedInstance")
        fun getInstance() = sInstance

        fun setToString(userInfo: UserInfoBean) {
            KApplication.appScope.launch {
                SPUtils.getInstance(STORE_KEY).put(STORE_KEY, toGsonStr(userInfo))
                update(userInfo)
            }
        }

        fun getFromString(): UserInfoBean {
            val storedJson = SPUtils.getInstance(STORE_KEY).getString(STORE_KEY)
            // A missing or blank entry gives a default bean and does not call update.
            return if (storedJson.isNullOrBlank()) UserInfoBean()
            else {
                val storedUser = netGson.fromJson(storedJson, UserInfoBean::class.java)
                KApplication.appScope.launch {
                    update(storedUser)
                }
                storedUser
            }
        }



        suspend fun update(newData: UserInfoBean) {
            CommonInfo.userInfo = newData
            CommonInfo.UID = newData.id.toString()
            DiamondVipStatusLiveData.update(DiamondVipStatusLiveData.DiamondStatus(newData.vip))
            // postValue can be called off the main thread, and the equality check stops an
            // unchanged bean from being posted again.
            if (sInstance.value != newData) {
                instance.postValue(newData)
                instance.updateJPush(newData)
            }
        }

        //从服务器刷新用户信息
        fun refresh(callback: (UserInfoBean) -> Unit = {}) {
            http {
                url = "v1/getUserInfo"
                onSuccessJustDataPart {
                    val userInfo = netGson.fromJson(it, UserInfoBean::class.java)
                    setToString(userInfo)
                    callback(userInfo)
                }
            }
        }

        fun clear() {
            SPUtils.getInstance(STORE_KEY).clear()
            instance.postValue(
                UserInfoBean()
            )
        }

        fun simpleObserver(owner: LifecycleOwner, then: (UserInfoBean) -> Unit)
                = instance.simpleObserver(owner, then)

    }

}

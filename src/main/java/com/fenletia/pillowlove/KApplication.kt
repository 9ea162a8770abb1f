package com.fenletia.pillowlove

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.Utils
import com.fenletia.pillowlove.ui.pageStatusAdapter.EmptyAdapter
import com.fenletia.pillowlove.ui.pageStatusAdapter.LoadingAdapter
import com.fenletia.pillowlove.wxapi.WXPayEntryActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import solbevel.solution.utils.StatusHelper

/**
 * The application: holds the app-wide singletons, tracks the activity in front (lastAty) for the
 * dialogs and floats shown over any screen, and makes the WeChat API.
 */
class KApplication : Application() {

    /** The activity last resumed, null once it is destroyed. */
    var lastAty: FragmentActivity? = null

    lateinit var iWxApi: IWXAPI

    override fun onCreate() {
        super.onCreate()
        app = this
        // SPUtils, ThreadUtils and the other utilcode helpers need the application.
        Utils.init(this)
        // The loading and empty pages of the lists that register none of their own.
        StatusHelper.registerDefault(StatusHelper.ViewType.LOADING) { LoadingAdapter() }
        StatusHelper.registerDefault(StatusHelper.ViewType.EMPTY) { EmptyAdapter() }
        // The pull-to-refresh header and load-more footer of every list (the layouts hold none).
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        iWxApi = WXAPIFactory.createWXAPI(this, WXPayEntryActivity.APP_ID, true)
        iWxApi.registerApp(WXPayEntryActivity.APP_ID)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (activity is FragmentActivity) lastAty = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (lastAty === activity) lastAty = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }

    companion object {
        private lateinit var app: KApplication

        val instance: KApplication
            @JvmName("instance") get() = app

        @JvmStatic
        fun getInstance(): KApplication = app

        /**
         * Background work that outlives a screen (callers switch to Main for the UI); cancelled when the
         * app process ends (AppLifecycleObserver).
         */
        val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        val sp: SharedPreferences by lazy { app.getSharedPreferences("app", Context.MODE_PRIVATE) }

        val gson = Gson()

        private val mainHandler = Handler(Looper.getMainLooper())

        /** Shows msg on the main thread, from any thread. */
        fun toast(msg: String) {
            mainHandler.post { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
        }
    }
}

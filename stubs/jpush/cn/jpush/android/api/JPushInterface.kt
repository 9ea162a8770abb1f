// Plain stand-in for the JPush push service: no push server here, so these only log.
package cn.jpush.android.api

import android.content.Context
import android.util.Log

object JPushInterface {
    private const val TAG = "JPushInterface"

    fun setDebugMode(debug: Boolean) {
        Log.d(TAG, "setDebugMode($debug): no push service in this build")
    }

    fun init(context: Context) {
        Log.d(TAG, "init: no push service in this build")
    }
}

/*
 * Watches the app's lifecycle. On start it reconnects the socket singleton if that socket was
 * created before but is not connected. On destroy it logs the socket out and then cancels the
 * app-wide coroutine scope.
 */
package com.fenletia.pillowlove

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fenletia.pillowlove.data.socket.OkHttpWebSocketClient
import kotlinx.coroutines.cancel

class AppLifecycleObserver :
    LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Log.d("App", "onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppShow() {
        Log.d("App", "onAppShow")

        // Reconnects only when the client was created and is in any state other than CONNECTED.
        if (OkHttpWebSocketClient.getInstance().isCreate && OkHttpWebSocketClient.getInstance().state != OkHttpWebSocketClient.SocketState.CONNECTED)
            OkHttpWebSocketClient.getInstance().reConnect()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppClose() {
        Log.d("App", "onAppClose")
        OkHttpWebSocketClient.getInstance().logout()
        // Once cancelled, the scope's job is done, so any coroutine launched in it later is
        // cancelled at once.
        KApplication.appScope.cancel()
    }

}

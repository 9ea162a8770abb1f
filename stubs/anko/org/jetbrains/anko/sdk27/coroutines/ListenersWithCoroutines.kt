// Stand-in for Anko's sdk27-coroutines listeners (org.jetbrains.anko.sdk27.coroutines): handlers run in a coroutine on the main thread.
package org.jetbrains.anko.sdk27.coroutines

import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Each click starts [handler] in a new coroutine on the main thread, after the click returns. */
@OptIn(DelicateCoroutinesApi::class)
fun View.onClick(handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v -> GlobalScope.launch(Dispatchers.Main) { handler(v) } }
}

/**
 * Each touch event starts [handler] in a new coroutine on the main thread with a copy of the
 * event (the original is recycled once dispatch returns). The listener consumes the touch when
 * [returnValue] is true, so the view keeps receiving the rest of the gesture.
 */
@OptIn(DelicateCoroutinesApi::class)
fun View.onTouch(
    returnValue: Boolean = true,
    handler: suspend CoroutineScope.(v: View, event: MotionEvent) -> Unit
) {
    setOnTouchListener { v, event ->
        val copy = MotionEvent.obtain(event)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                handler(v, copy)
            } finally {
                copy.recycle()
            }
        }
        returnValue
    }
}

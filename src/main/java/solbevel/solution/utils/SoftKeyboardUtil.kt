package solbevel.solution.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import kotlin.math.max

/**
 * Watches an activity's visible window frame for the soft keyboard: the keyboard height is how far
 * the frame's bottom has moved up from the lowest bottom seen. On open the moved view is lifted by
 * that height, on close it goes back.
 */
class SoftKeyboardUtil private constructor(private val activity: Activity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    interface OnSoftInputListener {
        fun onOpen(keyboardHeight: Int)
        fun onClose()
    }

    private var moveView: View? = null
    private var listener: OnSoftInputListener? = null
    private var maxBottom = 0
    private var keyboardHeight = 0
    private var decorHeight = 0

    fun move(view: View) = apply { moveView = view }

    fun listener(listener: OnSoftInputListener) = apply { this.listener = listener }

    override fun onGlobalLayout() {
        val decorView = activity.window.decorView
        val frame = Rect()
        decorView.getWindowVisibleDisplayFrame(frame)
        if (decorView.height != decorHeight) { decorHeight = decorView.height; maxBottom = 0 }
        maxBottom = max(maxBottom, frame.bottom)
        // Less than a fifth of the window is a bar (status or navigation), not a keyboard.
        val height = (maxBottom - frame.bottom).takeIf { it > decorView.height / 5 } ?: 0
        if (height == keyboardHeight) return
        keyboardHeight = height
        moveView?.translationY = -height.toFloat()
        if (height > 0) listener?.onOpen(height) else listener?.onClose()
    }

    companion object {

        fun attach(activity: Activity): SoftKeyboardUtil =
            SoftKeyboardUtil(activity).also {
                activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(it)
            }

        fun hideSoftInput(activity: Activity) {
            val view = activity.currentFocus ?: activity.window.decorView
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

/*
 * Shows one of several stacked layers (loading indicator, network or load error, location error,
 * empty, a caller-supplied content view, or a one-off special layout) according to an integer
 * state. Assigning `state` hides the layer of the old state through `hideView`, then makes the new
 * state's layer visible and records it in `currentState`. The error, location-error and empty
 * layers come from ViewStubs that are inflated only the first time a state needs them. Content and
 * special layouts are both added at child index 0, and leaving SPECIAL_VIEW removes child 0 again.
 * A listener hears about state changes, taps on the error layer and the content becoming visible.
 */
package com.fenletia.pillowlove.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.annotation.UiStatus

class StatusView @JvmOverloads constructor (context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    // 1 loading, 2/3 error, 4 empty, 6 content, 7 location error, 8 pull refreshing, 9 refreshing done, 10 special view
    var state: Int
        get() = currentState
        set(value) {
            // Assigning the current state again does nothing, so the listener is not notified
            // twice.
            if (value == state) return
            when (value) {
                // Only the spinner is hidden; the previous state's layer stays as it is and the
                // listener is not called.
                UiStatus.HIDE_LOADING -> {
                    progressBar.visibility = View.GONE
                    currentState = value
                    return
                }
                UiStatus.LOADING_WITH_OTHER -> {
                    // keep the current view while pull refreshing
                }
                else -> {
                    hideView(state)
                    onStateChangeListener?.onStateChange(value)
                }
            }
            // States with no branch here, such as SPECIAL_VIEW, only hide the old layer and record
            // the new value.
            when (value) {
                UiStatus.LOADING, UiStatus.LOADING_WITH_OTHER -> progressBar.visibility =
                    View.VISIBLE
                UiStatus.NETWORK_ERROR, UiStatus.LOAD_ERROR -> error.visibility = View.VISIBLE
                UiStatus.LOCATION_ERROR -> locationError.visibility = View.VISIBLE
                UiStatus.EMPTY -> emptyView.visibility = View.VISIBLE
                UiStatus.CONTENT -> {
                    // Content that is already visible, for example after `setContent(view,
                    // View.VISIBLE)`, does not fire `onContentShow` a second time.
                    if (contentView?.visibility == View.VISIBLE) {
                        currentState = value
                        return
                    }
                    contentView?.visibility = View.VISIBLE
                    onStateChangeListener?.onContentShow()
                }
            }
            currentState = value
        }

    private val progressBar: View by lazy { findViewById<View>(R.id.view_stub_loading) }
    private val locationError: View by lazy { findViewById<ViewStub>(R.id.view_stub_location_error).inflate() }
    /**
     * `inflate()` replaces the stub in its parent, so this lazy holder is what keeps each inflated
     * layer reachable and inflated only once.
     */
    private val error: View by lazy {
        val inflate = findViewById<ViewStub>(R.id.view_stub_network_error).inflate()
        inflate.setOnClickListener {
            // The tap switches back to loading before asking the listener to retry.
            state = UiStatus.LOADING
            onStateChangeListener?.onErrorClick()
        }
        inflate
    }
    private val emptyView: View by lazy { findViewById<ViewStub>(R.id.view_stub_empty).inflate() }
    private var contentView: View? = null

    constructor(context: Context, contentView: View) : this(context) {
        setContent(contentView)
    }

    init {
        // The `view_status` layout must contain every stub id looked up above.
        LayoutInflater.from(context).inflate(R.layout.view_status, this)
        setBackgroundColor(Color.WHITE)
    }

    /**
     * The default of GONE keeps the content hidden until the state becomes CONTENT; index 0 puts
     * it below the status layers.
     */
    fun setContent(contentView: View, status: Int = View.GONE) {
        this.contentView = contentView
        contentView.visibility = status
        super.addView(contentView, 0)
    }

    /**
     * Swaps in a custom layout without notifying the listener; leaving SPECIAL_VIEW later removes
     * it through child index 0.
     */
    fun addSpecView(layoutId: Int) {
        hideView(currentState)
        currentState = UiStatus.SPECIAL_VIEW
        super.addView(LayoutInflater.from(context).inflate(layoutId, null, false), 0)
    }

    private fun hideView(state: Int) {
        when (state) {
            UiStatus.LOADING, UiStatus.LOADING_WITH_OTHER -> progressBar.visibility =
                View.GONE
            UiStatus.NETWORK_ERROR, UiStatus.LOAD_ERROR -> error.visibility = View.GONE
            UiStatus.EMPTY -> emptyView.visibility = View.GONE
            UiStatus.CONTENT -> contentView?.visibility = View.GONE
            UiStatus.LOCATION_ERROR -> locationError.visibility = View.GONE
            UiStatus.SPECIAL_VIEW -> removeViewAt(0)
        }
    }

    private var onStateChangeListener: OnStateChangeListener? = null

    /**
     * Starting at LOADING means a first assignment of LOADING returns early, so the spinner's
     * initial visibility comes from the layout.
     */
    private var currentState = UiStatus.LOADING

    fun setOnStateChangeListener(onStateChangeListener: OnStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener
    }

    interface OnStateChangeListener {
        /**
         * Only this callback has an empty default; the other two must be implemented.
         */
        fun onStateChange(state: Int){}
        fun onErrorClick()
        fun onContentShow()
    }

}

/*
 * Base fragment and a shared toolbar helper. onCreateView inflates layoutId, optionally wrapped by
 * attachToSwipeBack, and onViewCreated styles the status bar and pads R.id.toolbar. initView calls
 * setToolBar when includeToolBar or showLeft is set, and lazyInit ties baseNetLoading to
 * baseNetLoadingProgressView. configToolBar, also used by BaseActivity, fills the toolbar's title,
 * left and right views from the getters' values and wires the click lambdas.
 */
package com.fenletia.pillowlove.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.utils.SupportUtil
import com.fenletia.pillowlove.utils.show
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import solbevel.solution.base.BaseSupportFragment
import android.widget.ImageView
import android.widget.TextView
import com.fenletia.pillowlove.utils.setStopFastClickListener

abstract class BaseFragment : BaseSupportFragment() {

    //是否用父view, 即一个xml管全部
    open val includeToolBar = false
    open val blackToolBar = false //沉浸式toolbar显示黑色

    /**
     * 子类独立使用toolbar
     */
    open val showLeft = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself. When
        // swipe-back is on, the wrapper becomes the returned root.
        var rootView: View = inflater.inflate(layoutId, container, false)
        if (this.swipeBack) {
            rootView = attachToSwipeBack(rootView)
        }
        return rootView
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        super.initData(view, savedInstanceState)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        if (includeToolBar || showLeft)
            setToolBar()


    }

    override val autoSetBackgroundColor: Boolean
        get() = false

    override val defaultBackgroundColorRes: Int
        get() = R.color.cwhite


    /**
     * This stays null by default, and then changes to baseNetLoading show nothing.
     */
    open val baseNetLoadingProgressView: View? = null

    //网络加载loading , observe中对本字段赋值，页面将根据改变量自动show/hide baseNetLoadingProgressView
    val baseNetLoading = MutableLiveData(false)

    open val leftRes: Int
        get() {
            return R.drawable.btn_toolbar_back
        }

    open val leftStr: String
        get() {
            return ""
        }

    open val leftStrColor: Int
        get() {
            return -1
        }

    open val titleStr: String
        get() {
            return ""
        }

    open val titleStrColor
        get() = -1

    open val rightRes: Int
        get() { // -1
            return -1
        }

    open val rightLeftRes: Int
        get() { // -1
            return -1
        }

    open val rightStr: String
        get() {
            return ""
        }

    open val rightStrColor: Int
        get() {
            return -1
        }

    /**
     * The lambda is captured when setToolBar runs, so overriding this getter affects only toolbars
     * configured afterwards.
     */
    open val leftClick: () -> Unit
        get() {
            return {
                if (topFragment == this) {
                    atySupportBack()
                } else {
                    pop()
                }
            }
        }

    open val rightClick: () -> Unit
        get() = {}

    protected var clToolbar: ConstraintLayout? = null


    open fun setToolBar() {
        // requireView throws IllegalStateException before the view is created or after it is
        // destroyed, so setToolBar only works while the view exists.
        val root = requireView()

        clToolbar = configToolBar(root,
            titleStr, if (blackToolBar) Color.BLACK else titleStrColor,

            showLeft, if (blackToolBar) R.drawable.btn_back_black else leftRes,
            leftStr,
            if (blackToolBar) Color.BLACK else leftStrColor,
            leftClick,

            rightRes,
            rightLeftRes,
            rightStr, if (blackToolBar) Color.BLACK else rightStrColor,
            rightClick
        )
    }


    open val setStatusBarLightMode: Boolean = true
    open val setStatusBarTransparent: Boolean = true
    open val needSetStatusBarByBase: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike BaseActivity, this runs in onViewCreated and searches the fragment's own view for
        // R.id.toolbar. With needSetStatusBarByBase false, the toolbar gets no top padding.
        if (needSetStatusBarByBase) {
            val operate = UltimateBarX.with(this)

            if (setStatusBarTransparent) {
                operate.transparent()
            } else {
                operate.colorRes(R.color.colorStatusBar)
            }
            operate.light(
                setStatusBarLightMode
            ).applyStatusBar()

            view.findViewById<ConstraintLayout>(R.id.toolbar)?.let { toolBar ->
                UltimateBarX.addStatusBarTopPadding(toolBar)
            }
        }
    }

    open fun addStatusBarTopPadding(view: View) {
        UltimateBarX.addStatusBarTopPadding(view)
    }

    /**
     * JvmName keeps this member extension from clashing on the JVM with
     * addStatusBarTopPadding(View), since both take one View. It routes to the open method, so an
     * override applies to both forms.
     */
    @JvmName("addViewStatusBarTopPadding") fun View.addStatusBarTopPadding() = addStatusBarTopPadding(this)

    override fun lazyInit() {

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // LiveData delivers the current value on subscribe, so the progress view matches
        // baseNetLoading at once.
        baseNetLoading.observe(viewLifecycleOwner, Observer {
            baseNetLoadingProgressView?.show(it)
        })
    }

    override fun onInvisible() {
        // This uses requireView, so it expects the fragment's view to still exist.
        SupportUtil.hideKeyboard(requireView())
    }

    override fun onVisible() {
    }

}

/**
 * Every lookup is null-safe, so a root without R.id.toolbar, or a toolbar missing some child,
 * leaves those parts untouched; the function returns the toolbar or null. A value of -1 for
 * rightRes or rightLeftRes, or a blank leftStr or rightStr, hides the matching view.
 */
fun configToolBar(
    rootView: View,
    titleStr:String,
    titleStrColor:Int,
    showLeft:Boolean,
    leftRes:Int,
    leftStr:String = "",
    leftStrColor:Int ? = null,
    leftClick:() -> Unit,
    rightRes:Int = -1,
    rightLeftRes:Int = -1,
    rightStr:String = "",
    rightStrColor:Int? = null,
    rightClick:() -> Unit = {}
): ConstraintLayout? {
    val toolbar = rootView.findViewById<ConstraintLayout>(R.id.toolbar)
    toolbar?.findViewById<TextView>(R.id.tv_title_toolbar)?.apply {
        setTextColor(titleStrColor)
        text = titleStr
    }


    toolbar?.findViewById<ImageView>(R.id.iv_left_toolbar)?.apply {
        // The left icon and the left text both call leftClick, so either one triggers it when both
        // are visible.
        visibility = if(showLeft){
            setImageResource(leftRes)
            setStopFastClickListener { leftClick() }
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    toolbar?.findViewById<ImageView>(R.id.iv_right_to_left_tv)?.apply {
        if(rightLeftRes != -1){
            setImageResource(rightLeftRes)
        }
        show(rightLeftRes != -1)
    }
    toolbar?.findViewById<TextView>(R.id.tv_left_toolbar)?.apply {
        // isNotBlank treats whitespace-only text as empty, so "  " hides the view. The color falls
        // back to titleStrColor only when leftStrColor is null. The base classes always pass an
        // Int, so for them this fallback never applies.
        visibility = if(leftStr.isNotBlank()){
            setTextColor(leftStrColor?:titleStrColor)
            text = leftStr
            setStopFastClickListener { leftClick() }
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    toolbar?.findViewById<ImageView>(R.id.iv_right_toolbar)?.apply {
        // For example, rightRes = -1 with rightStr = "Save" hides this icon and shows the right
        // text, which then carries rightClick.
        visibility = if(rightRes != -1){
            setImageResource(rightRes)
            setStopFastClickListener { rightClick() }
            View.VISIBLE
        }else{
            View.GONE
        }
    }
    toolbar?.findViewById<TextView>(R.id.tv_right_toolbar)?.apply {
        visibility = if(rightStr.isNotBlank()){
            setTextColor(rightStrColor?:titleStrColor)
            text = rightStr
            setStopFastClickListener { rightClick() }
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    return toolbar
}

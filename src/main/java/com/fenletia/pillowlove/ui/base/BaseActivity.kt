/*
 * Base activity that, after super.onCreate, runs initBinding and then init, where it styles the
 * status bar through UltimateBarX and, when a toolbar is wanted, fills the layout's R.id.toolbar
 * via configToolBar. Subclasses change its behavior by overriding the open flags and the left,
 * title and right getters. setToolBar reads those getters once.
 */
package com.fenletia.pillowlove.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.fenletia.pillowlove.R
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import solbevel.solution.base.BaseSupportActivity

abstract class BaseActivity : BaseSupportActivity() {
    //是否用父view, 即一个xml管全部
    open val includeToolBar = false
    open val blackToolBar = false //沉浸式toolbar显示黑色

    /**
     * 子类独立使用toolbar
     */
    open val showLeft = false

    protected val baseNetLoading = MutableLiveData(false)

    open val setStatusBarLightMode: Boolean = true
    open val setStatusBarTransparent: Boolean = true
    open val needSetStatusBarByBase: Boolean = true

    /**
     * initBinding must come before init because init looks for the toolbar under the content
     * view's first child. If no content view is set yet, both lookups find nothing and are
     * skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setDefaultFragmentBackground(R.color.cwhite)
        init()
    }

    /**
     * 子类重写本初始化函数
     */
    open fun init() {
        // Subclasses that override init must call super to keep this status bar setup and the
        // toolbar. With needSetStatusBarByBase false, the toolbar also gets no status bar top
        // padding.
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

            val view: View = findViewById(android.R.id.content)//这是activity的根view

            (view as? ViewGroup)?.getChildAt(0)?.let {//虽然是contentView的child,但还是根view
                it.findViewById<ConstraintLayout>(R.id.toolbar)?.let { toolBar ->
                    UltimateBarX.addStatusBarTopPadding(toolBar)
                }
            }
        }

        // Either flag turns on the toolbar, so showLeft alone is enough when only the left button
        // is wanted.
        if (includeToolBar || showLeft)
            setToolBar()
    }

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
     * The getter builds a new lambda on each read, and setToolBar reads it once, so a later change
     * needs another setToolBar call.
     */
    open val leftClick: () -> Unit
        get() {
            return {
                finish()
            }
        }

    open val rightClick: () -> Unit
        get() = {}

    protected var clToolbar: ConstraintLayout? = null

    open fun setToolBar() {
        val view: View = findViewById(android.R.id.content)//这是activity的根view

        (view as? ViewGroup)?.getChildAt(0)?.let {// 虽然是contentView的child,但还是根view

            // blackToolBar replaces all three text colors with Color.BLACK and the left icon with
            // btn_back_black, ignoring leftRes. titleStrColor, leftStrColor and rightStrColor take
            // effect only when blackToolBar is false.
            clToolbar = configToolBar(it,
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
    }

    open fun initBinding() {}

}

package com.fenletia.pillowlove.ui.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.utils.setStopFastClickListener
import com.fenletia.pillowlove.utils.show

/**
 * Fills the shared toolbar inside rootView. Every view lookup is null-safe, so a layout without a
 * toolbar returns null and a missing child is skipped.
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


    // The left icon and the left text both call leftClick. showLeft controls only the icon, and
    // the text appears whenever leftStr is not blank.
    toolbar?.findViewById<ImageView>(R.id.iv_left_toolbar)?.apply {
        visibility = if(showLeft){
            setImageResource(leftRes)
            setStopFastClickListener { leftClick() }
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    // -1 means no image. This icon is shown only when a resource is passed.
    toolbar?.findViewById<ImageView>(R.id.iv_right_to_left_tv)?.apply {
        if(rightLeftRes != -1){
            setImageResource(rightLeftRes)
        }
        show(rightLeftRes != -1)
    }
    toolbar?.findViewById<TextView>(R.id.tv_left_toolbar)?.apply {
        visibility = if(leftStr.isNotBlank()){
            // A null colour falls back to the title colour.
            setTextColor(leftStrColor?:titleStrColor)
            text = leftStr
            setStopFastClickListener { leftClick() }
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    // The right icon and the right text both call rightClick. Either one is hidden when its own
    // argument is left at the default.
    toolbar?.findViewById<ImageView>(R.id.iv_right_toolbar)?.apply {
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

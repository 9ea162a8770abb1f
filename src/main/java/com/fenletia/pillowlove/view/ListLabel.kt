/*
 * A horizontal settings row that inflates item_setting into itself, with 20dp side padding. It
 * fills in the label, an optional sub-label and a next arrow from XML attributes. The sub-label
 * keeps its layout-defined visibility until text arrives from XML or from setSubText.
 */
package com.fenletia.pillowlove.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenletia.pillowlove.R
import org.jetbrains.anko.dip

class ListLabel : LinearLayout {
    private lateinit var subLabelTextView: TextView
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(getContext().dip(20), 0, getContext().dip(20), 0)
        val v = View.inflate(context, R.layout.item_setting, this)

        val labelTextView = v.findViewById<TextView>(R.id.tv_label)
        subLabelTextView = v.findViewById(R.id.tv_subLabel)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListLabel)
            val label = typedArray.getString(R.styleable.ListLabel_label)
            val subLabel=typedArray.getString(R.styleable.ListLabel_subLabel)
            // The arrow stays visible unless showNext is explicitly set to false.
            val showNext = typedArray.getBoolean(R.styleable.ListLabel_showNext,true)

            if (!showNext){
                v.findViewById<View>(R.id.iv_next).visibility = View.GONE
            }
            if (subLabel != null){
                subLabelTextView.visibility=View.VISIBLE
                subLabelTextView.text=subLabel
            }
            labelTextView.text = label

            typedArray.recycle()
        }
    }

    /**
     * Assigning this stores the value and forwards it to setSubText. The getter returns only what
     * was assigned here, not the XML sub-label or text passed straight to setSubText.
     */
    var subText = ""
        /**
         * JvmName is needed because the default setter would compile to setSubText(String), which
         * clashes with the function below.
         */
        @JvmName("setSubTextValue") set(value) { field = value; setSubText(value) }

    /**
     * This also makes the sub-label visible, even when the text is empty.
     */
    fun setSubText(text: String) {
        subLabelTextView.visibility = View.VISIBLE
        subLabelTextView.text = text
    }
}

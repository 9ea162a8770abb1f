/*
 * Builds a tag view for friend impressions: a text label with a colored background and a small
 * count badge in its top end corner. Each newTag call clears the old children, stores the text and
 * a count capped at "99+", and picks one of six cached backgrounds by index. It then adds the
 * label first and the badge second, so the badge draws over the label.
 */
package com.fenletia.pillowlove.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.fenletia.pillowlove.utils.show

import org.jetbrains.anko.dip

import solbevel.solution.dsl.drawable.ShapeBuilder

/**
 * 好友印象 标签
 */
class FriendsImpressionTag @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val TAG = FriendsImpressionTag::class.java.simpleName
    private var content = ""
    private var numStr = "99+"
    /**
     * The getter wraps the stored value by the list size, so setting 8 reads back as 2.
     */
    var index: Int = 0
        get() = field % bgList.size

    /**
     * The six backgrounds are built lazily on first use and reused by every later newTag call on
     * this view.
     */
    private val bgList by lazy {
        listOf(
            ShapeBuilder().apply {
                corner(12f, 0f, 0f, 12f)
                solid("#FFF89EEF")
            }.build(),
            ShapeBuilder().apply {
                corner(12f, 0f, 0f, 12f)
                gradient(
                    0, "#FFFC267D", "#FFFD6F58",
                )
            }.build(),
            ShapeBuilder().apply {
                corner(12f, 0f, 0f, 12f)
                gradient(
                    0, "#FF783CF9", "#FF783CF9"
                )
            }.build(),
            ShapeBuilder().apply {
                corner(12f, 0f, 0f, 12f)
                gradient(
                    0, "#FF783CF9", "#FFF89EEF"
                )
            }.build(),
            ShapeBuilder().apply {
                corner(12f, 0f, 0f, 12f)
                gradient(
                    0, "#FFB87AE6", "#FFB87AE6"
                )
            }.build(),
            ShapeBuilder().apply {
                corner(12f, 0f, 0f, 12f)
                gradient(
                    0, "#FFB87AE6", "#FF3E4FDA",
                )
            }.build())
    }

    fun newTag(
        content: String,
        num: Int,
        newIndex: Int = 3
    ) = this.apply {
        // Clearing the children first means a repeated call replaces the label and badge instead
        // of stacking new ones.
        removeAllViews()
        this.content = content
        // Counts above 99 are capped, so 150 becomes "99+" and 42 stays "42".
        this.numStr = if (num > 99) "99+" else num.toString()
        index = newIndex
        Log.d(
            TAG,
            "content:" + content + ",numStr:" + numStr + ",index:" + index + ",newIndex:" + newIndex
        )
        val margin4dp = context.dip(4)
        val padding6dp = context.dip(6)
        val margin8dp = context.dip(8)
        val padding10dp = context.dip(10)

        val contentTagView = TextView(context).apply {
            setPadding(padding10dp, padding6dp, padding10dp, padding6dp)
            // This reads index through the wrapping getter, so any non-negative newIndex picks a
            // valid background.
            background = bgList[index]
            text = content
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        val contentParam = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The 8dp top margin pushes the label down, so the badge's top end placement overlaps
            // the label's upper corner.
            setMargins(margin4dp, margin8dp, margin4dp, padding6dp)
            gravity = Gravity.CENTER
        }
        addView(contentTagView, contentParam)

        val numCountView = TextView(context).apply {
            // The show helper receives num > 1, but the badge text still comes from the capped
            // numStr.
            show(num > 1)
            background = ShapeBuilder().apply {
                corner(11f)
                solid("#FFFD7093")
                stroke("#FFFFFFFF", 2f)
            }.build()
            text = numStr
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        }
        // The badge is a fixed 23dp square, and with only END gravity it sits at the top end of
        // the frame.
        val numCountParam = LayoutParams(context.dip(23), context.dip(23)).apply {
            gravity = Gravity.END
        }
        addView(numCountView, numCountParam)
    }
}

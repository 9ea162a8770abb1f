// Stand-in for Anko commons' view helpers (org.jetbrains.anko find, textColor, setTextColorResource, backgroundDrawable).
package org.jetbrains.anko

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun <T : View> View.find(id: Int): T = findViewById(id)

fun <T : View> Activity.find(id: Int): T = findViewById(id)

/**
 * Readable here, whereas in Anko this getter throws.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

fun TextView.setTextColorResource(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

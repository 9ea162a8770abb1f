/*
 * A shared stack listener that ignores every focus-animation-end callback.
 */
package com.fenletia.pillowlove.ui.pair

import com.fenletia.pillowlove.layoutManager.StackLayoutManager

object EmptyStackListener : StackLayoutManager.OnStackListener {
    override fun onFocusAnimEnd(focusPosition: Int) = Unit
}

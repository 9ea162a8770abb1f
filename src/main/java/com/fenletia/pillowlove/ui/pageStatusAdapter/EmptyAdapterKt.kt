/*
 * Changes the empty-state icon or text on a StatusHelper after it is set up, then rebinds it. An
 * icon of 0 or a blank message leaves that value as it is, and the cast throws if the EMPTY
 * adapter is not an EmptyAdapter.
 */
@file:JvmName("EmptyAdapterKt")

package com.fenletia.pillowlove.ui.pageStatusAdapter

import solbevel.solution.utils.StatusHelper

fun StatusHelper.changeEmptyInfo(
    emptyIcon: Int = 0,
    msg: String = "")
{
    (this.getAdapter(StatusHelper.ViewType.EMPTY) as EmptyAdapter).apply {
        if (emptyIcon != 0) {
            this.emptyIcon = emptyIcon
        }

        if (msg.isNotBlank()) {
            this.emptyStr = msg
        }

        notifyDataSetChanged()
    }
}

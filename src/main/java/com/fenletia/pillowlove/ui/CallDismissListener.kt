/*
 * Stops the call ringtone as soon as a layer starts dismissing; nothing happens once dismissal has
 * finished.
 */
package com.fenletia.pillowlove.ui

import com.fenletia.pillowlove.ui.call.CallDialog
import per.goweii.anylayer.Layer

class CallDismissListener internal constructor() : Layer.OnDismissListener {
    override fun onDismissing(layer: Layer) {
        CallDialog.stopRinging()
    }

    override fun onDismissed(layer: Layer) {
    }
}

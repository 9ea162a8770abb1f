/*
 * Posts true to the pair-rematch bus event, then calls back on the fragment.
 */
package com.fenletia.pillowlove.ui.pair

import android.view.View

import solbevel.solution.event.LiveDataBus

fun FgtPairCall.renderWaitRematch(view: View) {
    LiveDataBus.with<Boolean>("event_pair_rematch").postValue(true)
    back()
}

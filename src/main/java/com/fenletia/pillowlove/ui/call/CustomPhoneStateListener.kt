package com.fenletia.pillowlove.ui.call

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import solbevel.solution.event.LiveDataBus

/**
 * Watches the phone's call state; a ringing system call is posted as true on EVENT_CALL_RING, on
 * which the call screens end their call.
 */
class CustomPhoneStateListener : PhoneStateListener() {

    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            LiveDataBus.with<Boolean>(EVENT_CALL_RING).postValue(true)
        }
    }

    companion object {
        const val EVENT_CALL_RING = "event_call_ring"
    }
}

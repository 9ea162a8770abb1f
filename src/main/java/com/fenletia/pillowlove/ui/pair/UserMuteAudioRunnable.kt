/*
 * Mute-audio Runnable whose run body is empty, so this event changes nothing.
 */
package com.fenletia.pillowlove.ui.pair

class UserMuteAudioRunnable : Runnable {
    override fun run() {
    }
}

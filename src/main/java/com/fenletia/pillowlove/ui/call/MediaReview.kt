// Stand-in for the outside content-review service of calls: it only notes which call is under review; verdicts arrive from the server as the socket instruction "forceCloseCall".
package com.fenletia.pillowlove.ui.call

/**
 * Hands the paying side's running call (the Agora room and its token) to the content review, and
 * takes it back when the call ends. One call is under review at a time.
 */
object MediaReview {

    /** Room id of the call under review, 0 when none. */
    var roomID = 0
        private set

    /** Whether the call under review is a video call. */
    var isVideo = false
        private set

    fun audioReview(token: String, roomID: Int) = start(roomID, false)

    fun finishAudio() = finish()

    fun videoReview(token: String, roomID: Int) = start(roomID, true)

    fun finishVideo() = finish()

    private fun start(roomID: Int, isVideo: Boolean) {
        this.roomID = roomID
        this.isVideo = isVideo
    }

    private fun finish() {
        roomID = 0
    }
}

/*
 * Maps each chat message kind to the integer stored in msgType.
 */
package com.fenletia.pillowlove.ui.message.chat

enum class MsgType(val value: Int) {
    TEXT(1),
    IMAGE(2),
    ILLEGAL_TIP(3),
    GIFT(4),
    CALL(5),
    VIDEO_CALL(6)
}

/*
 * Names three media kinds. fromIntValue maps 1 to IMAGE and 2 to VIDEO, and any other code throws,
 * so AUDIO has no code.
 */
package com.fenletia.pillowlove.utils

enum class A_MediaType {
    IMAGE,
    AUDIO,
    VIDEO;

    // 1 -> image, 2 -> video
    fun fromIntValue(type: Int): A_MediaType {
        return when (type) {
            1 -> IMAGE
            2 -> VIDEO

            else -> {
                throw IllegalArgumentException("未知的类型")
            }
        }
    }
}

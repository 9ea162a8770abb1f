package com.fenletia.pillowlove.utils

import java.util.UUID

object RequestRandom {
    /** A flag unique to one socket message, so its ack and its stored row can be matched. */
    fun generatorSocketFlag(): String = "${System.currentTimeMillis()}${UUID.randomUUID().toString().replace("-", "").take(8)}"
}

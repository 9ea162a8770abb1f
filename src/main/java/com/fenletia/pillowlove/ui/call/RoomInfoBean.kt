package com.fenletia.pillowlove.ui.call

/**
 * Defaults allow a no-argument constructor; the vars are filled in after creation.
 */
data class RoomInfoBean(var id: Int = 0, var token: String = "")

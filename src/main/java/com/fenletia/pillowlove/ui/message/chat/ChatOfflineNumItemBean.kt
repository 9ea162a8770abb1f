/*
 * Pairs a sender's from_uid with its count field, both read from JSON.
 */
package com.fenletia.pillowlove.ui.message.chat

import com.google.gson.annotations.SerializedName

data class ChatOfflineNumItemBean(
    @SerializedName("from_uid")
    var fromUID: Int = 0,
    @SerializedName("count")
    var count: Int = 0
)

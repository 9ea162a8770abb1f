package com.fenletia.pillowlove.data

/**
 * The data of an upload (v1/fileUplode): the stored file's path, sent back in later requests, and
 * the URL it is served at.
 */
data class UploadBean(
    val path: String = "",
    val url: String = ""
)

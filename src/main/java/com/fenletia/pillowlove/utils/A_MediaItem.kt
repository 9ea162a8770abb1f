/*
 * Represents one media entry for a Yasha list. It gives image loading a string, either the stored
 * path or the Uri's text. The real file path is resolved from the Uri on first use and then kept
 * in filePath.
 */
package com.fenletia.pillowlove.utils

import android.net.Uri

import com.fenletia.pillowlove.KApplication

import solbevel.solution.utils.FileUtilW

import zlc.season.yasha.YashaItem

data class A_MediaItem(
    val typeA: A_MediaType,

    /**
     * _ID
     */
    val id: Int = 0,

    val uri: Uri? = null,
    private var filePath: String = "",

    /**
     * 时长
     */
    val videoDuration: Int = 0
) : YashaItem {

    val glideUrl: String
        get() {

            return if (filePath.isNotBlank() && uri == null) filePath else uri.toString()
        }
    //may be blocking, don't invoke it in main thread
    val realFilePath: String
        get() {
            if (filePath.isBlank()) {
                // This runs only while filePath is blank, so the lookup happens once per item. uri
                // must be non-null here or the !! throws.
                filePath = FileUtilW.getFilePathByUri(KApplication.getInstance(), uri!!)
            }
            return filePath
        }
}

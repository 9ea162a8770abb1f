/*
 * Lists the device's images and videos from MediaStore. One private query reads a collection's id,
 * add time and, for videos, duration, and pairs each item with its add time. The public methods
 * either drop those times or merge both collections and sort them by add time.
 */
package com.fenletia.pillowlove.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Reads the phone's pictures and videos from MediaStore, newest first. Blocking: call it off the
 * main thread.
 */
object PhotoUtil {

    fun getSystemPhotoList(context: Context): List<A_MediaItem> =
        query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, A_MediaType.IMAGE).map { it.second }

    fun getSystemVideoList(context: Context): List<A_MediaItem> =
        query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, A_MediaType.VIDEO).map { it.second }

    /**
     * Merging the two lists and sorting the pairs interleaves images and videos by add time,
     * though each query is already ordered on its own.
     */
    fun getSystemPhoneAndVideoList(context: Context): List<A_MediaItem> =
        (query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, A_MediaType.IMAGE) +
                query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, A_MediaType.VIDEO))
            .sortedByDescending { it.first }
            .map { it.second }

    /** The items of one collection, each with the time it was added. */
    private fun query(context: Context, collection: Uri, type: A_MediaType): List<Pair<Long, A_MediaItem>> {
        val video = type == A_MediaType.VIDEO
        // Keep this order, since the cursor is read by index: 0 is the id, 1 the add time, 2 the
        // duration. For images the id is repeated to keep three columns, and it is never read.
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATE_ADDED,
            if (video) MediaStore.Video.VideoColumns.DURATION else MediaStore.MediaColumns._ID
        )
        val items = mutableListOf<Pair<Long, A_MediaItem>>()
        // If the query returns no cursor, the list stays empty; use closes the cursor once the
        // rows are read.
        context.contentResolver.query(
            collection, projection, null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val item = A_MediaItem(
                    type,
                    id.toInt(),
                    ContentUris.withAppendedId(collection, id),
                    videoDuration = if (video) cursor.getInt(2) else 0
                )
                // DATE_ADDED counts seconds and is kept only so the merged list can be sorted.
                items.add(cursor.getLong(1) to item)
            }
        }
        return items
    }
}

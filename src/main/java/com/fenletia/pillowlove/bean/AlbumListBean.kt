/*
 * Album list type: an ArrayList of items that Yasha lists can render.
 */
package com.fenletia.pillowlove.bean

import zlc.season.yasha.YashaItem

class AlbumListBean : ArrayList<AlbumListBean.AlbumListBeanItem>() {
    /**
     * Only showDelete is mutable, defaulting to false.
     */
    data class AlbumListBeanItem(
        val id: Int,
        val path: String,
        val status: Int,
        val type: Int,
        var showDelete:Boolean=false
    ):YashaItem
}

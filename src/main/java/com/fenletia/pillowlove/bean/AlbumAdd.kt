/*
 * Declares an empty item type that Yasha lists can render.
 */
package com.fenletia.pillowlove.bean

import zlc.season.yasha.YashaItem

class AlbumAdd:YashaItem {
}

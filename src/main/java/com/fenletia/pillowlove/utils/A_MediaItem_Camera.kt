/*
 * A YashaItem type with no fields or behavior of its own.
 */
package com.fenletia.pillowlove.utils

import zlc.season.yasha.YashaItem

class A_MediaItem_Camera : YashaItem

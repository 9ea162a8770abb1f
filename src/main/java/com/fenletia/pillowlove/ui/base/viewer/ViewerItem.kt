package com.fenletia.pillowlove.ui.base.viewer

import com.fenletia.pillowlove.utils.A_MediaType
import java.io.Serializable

/**
 * One viewer entry, holding its media type and source URL.
 */
class ViewerItem(
    val typeA: A_MediaType,
    val url: String
) : Serializable

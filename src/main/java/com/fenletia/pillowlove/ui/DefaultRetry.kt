/*
 * A no-op lambda that LoadMoreRvItem uses as its retry default.
 */
package com.fenletia.pillowlove.ui

internal val DefaultRetry = { }

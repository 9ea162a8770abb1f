/*
 * Holds a single city name, with data-class equality by that name.
 */
package com.fenletia.pillowlove.utils

data class City(
    val name:String

)

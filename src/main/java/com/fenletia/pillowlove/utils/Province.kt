/*
 * Holds a province name together with its list of cities.
 */
package com.fenletia.pillowlove.utils

data class Province(val name: String, val item: List<City>)

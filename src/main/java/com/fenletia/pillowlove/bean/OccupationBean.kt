/*
 * Models a list of occupation groups, each pairing a group name with its id-and-name items.
 */
package com.fenletia.pillowlove.bean

class OccupationBean : ArrayList<OccupationBean.OccupationBeanItem>(){
    data class OccupationBeanItem(
        val item: List<Item>,
        val name: String
    ) {
        data class Item(
            val id: Int,
            val name: String
        )
    }
}

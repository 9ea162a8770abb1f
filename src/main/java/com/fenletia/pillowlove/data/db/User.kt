package com.fenletia.pillowlove.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The user table that AppDatabase lists; MIGRATION_5_6 adds its vipLevel column. No DAO reads it.
 */
@Entity(tableName = "user")
data class User(
    @PrimaryKey var uID: String = "",
    var vipLevel: Int = 0,
)

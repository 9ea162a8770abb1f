/*
 * Room type converters that store a Calendar as epoch milliseconds and a Gson JsonElement as its
 * JSON text.
 */
package com.fenletia.pillowlove.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar

class Converters {
    @TypeConverter
    fun calendarToDatestamp(calendar: Calendar): Long = calendar.timeInMillis

    @TypeConverter
    fun datestampToCalendar(value: Long): Calendar = Calendar.getInstance().apply { timeInMillis = value }

    @TypeConverter
    fun stringToJsonElement(value: String): JsonElement {
        // TypeToken gives Gson the target type, here JsonElement.
        val listType: Type = object : TypeToken<JsonElement>() {}.type
        return Gson().fromJson(value, listType)
    }
    @TypeConverter
    fun jsonElementToObject(value: JsonElement?): String {
        // A null value yields the text "null", because Kotlin's toString on a nullable receiver
        // returns that string.
        return value.toString()
    }
}

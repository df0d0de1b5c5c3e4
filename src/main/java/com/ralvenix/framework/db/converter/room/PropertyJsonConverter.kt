/*
 * Room converter base that stores values as Gson JSON and parses them back into cls, building a
 * new Gson for each call.
 */
package com.ralvenix.framework.db.converter.room

import androidx.room.TypeConverter

import com.google.gson.Gson

abstract class PropertyJsonConverter<T>(val cls: Class<T>) {

    @TypeConverter
    fun convertToDatabaseValue(entityProperty: T?): String? {
        return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }

    @TypeConverter
    fun convertToEntityProperty(databaseValue: String?): T? {
        // Null passes through unchanged in both directions.
        return if (databaseValue == null) null else Gson().fromJson(databaseValue, cls)
    }
}

package com.ralvenix.framework.db.converter.room

import androidx.room.TypeConverter

abstract class PropertyStringArrayConverter {

    abstract val separator: String

    @TypeConverter
    fun convertToDatabaseValue(entityProperty: List<String>): String {
        return entityProperty.joinToString(separator)
    }

    @TypeConverter
    fun convertToEntityProperty(databaseValue: String): List<String> {
        // An empty string is the empty list. Items that contained the separator come back split.
        return if (databaseValue.isEmpty()) emptyList() else databaseValue.split(separator).toList()
    }
}

/*
 * Room converter base that writes a value through supplier. It reads a value back by taking the
 * first entry of values that predicate accepts for the stored value.
 */
package com.ralvenix.framework.db.converter.room

import androidx.room.TypeConverter

abstract class PropertyEnumConverter<T>(
        private val values: Array<*>,
        private val defaultValue: T,
        private val predicate: (T, Any?) -> Boolean,
        private val supplier: (T)-> Any) {

    @TypeConverter
    fun convertToDatabaseValue(entityProperty: T): Any? {
        return supplier.invoke(entityProperty)
    }

    @TypeConverter
    fun convertToEntityProperty(databaseValue: Any?): T {
        for (enum in values) {
            if (predicate.invoke(enum as T, databaseValue)) {
                return enum as T
            }
        }
        // Reached when nothing matches, including for null.
        return defaultValue
    }
}

// Stand-in for PreferenceHolder (com.marcinmoskala.kotlinpreferences, not served): a store of
// properties backed by SharedPreferences, one file per holder object, one key per property.
package com.marcinmoskala.kotlinpreferences

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

abstract class PreferenceHolder {

    /**
     * A property stored under its own name (or key). Boolean, Int, Long, Float and String are
     * stored as they are; any other type goes through serializer as a String. Until a value is
     * written, reads give default.
     */
    protected inline fun <reified T : Any> bindToPreferenceField(default: T, key: String? = null): ReadWriteProperty<PreferenceHolder, T> =
        PreferenceFieldBinder(T::class, default, key)

    protected inline fun <reified T : Any> bind(default: T, key: String? = null): ReadWriteProperty<PreferenceHolder, T> =
        bindToPreferenceField(default, key)

    val preferences: SharedPreferences
        get() = (context ?: throw IllegalStateException("PreferenceHolder.context is not set"))
            .getSharedPreferences(javaClass.simpleName, Context.MODE_PRIVATE)

    companion object {
        var context: Context? = null
        var serializer: Serializer? = null
    }
}

class PreferenceFieldBinder<T : Any>(
    private val clazz: KClass<T>,
    private val default: T,
    private val key: String?
) : ReadWriteProperty<PreferenceHolder, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): T {
        val preferences = thisRef.preferences
        val name = key ?: property.name
        if (!preferences.contains(name)) return default
        return when (default) {
            is Boolean -> preferences.getBoolean(name, default)
            is Int -> preferences.getInt(name, default)
            is Long -> preferences.getLong(name, default)
            is Float -> preferences.getFloat(name, default)
            is String -> preferences.getString(name, default)
            else -> requireSerializer().deserialize(preferences.getString(name, null), clazz.java)
        } as T? ?: default
    }

    override fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: T) {
        val name = key ?: property.name
        val editor = thisRef.preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(name, value)
            is Int -> editor.putInt(name, value)
            is Long -> editor.putLong(name, value)
            is Float -> editor.putFloat(name, value)
            is String -> editor.putString(name, value)
            else -> editor.putString(name, with(requireSerializer()) { value.serialize() })
        }
        editor.apply()
    }

    private fun requireSerializer(): Serializer = PreferenceHolder.serializer
        ?: throw IllegalStateException("PreferenceHolder.serializer is not set for ${clazz.simpleName}")
}

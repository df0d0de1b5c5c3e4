// Stand-in for PreferenceHolder's Serializer (PreferenceHolder is not served): turns values that
// SharedPreferences cannot hold into Strings and back; GsonSerializer implements it.
package com.marcinmoskala.kotlinpreferences

import java.lang.reflect.Type

interface Serializer {
    fun Any?.serialize(): String?
    fun deserialize(serialized: String?, type: Type): Any?
}

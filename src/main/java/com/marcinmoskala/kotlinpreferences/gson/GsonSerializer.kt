/*
 * Adapts a Gson instance to the preference library's Serializer, turning values into JSON and back
 * and rethrowing any parse failure as an Error that names the target type and input.
 */
package com.marcinmoskala.kotlinpreferences.gson

import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.Serializer
import java.lang.reflect.Type

class GsonSerializer(val gson: Gson) : Serializer {
    override fun deserialize(serialized: String?, type: Type): Any? =
            try {
                gson.fromJson<Any?>(serialized, type)
            } catch (e: Throwable) {
                throw Error("Error in parsing to $type. The string to parse: \"$serialized\"", e)
            }

    override fun Any?.serialize(): String {
        return gson.toJson(this)
    }
}

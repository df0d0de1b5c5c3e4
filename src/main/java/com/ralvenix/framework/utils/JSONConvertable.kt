/*
 * Gson-based JSON mixin in which toJsonString serializes the implementer with complex map keys
 * enabled, and toJson, parseMap and parsePairs each parse that string back.
 */
package com.ralvenix.framework.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser

interface JSONConvertable {
    fun toJsonString(): String =
        GsonBuilder().enableComplexMapKeySerialization().create().toJson(this)

    fun toJson(): JsonObject {
        return JsonParser().parse(this.toJsonString()).asJsonObject
    }

    fun parseMap(): Map<*, *> {
        return GsonBuilder().enableComplexMapKeySerialization().create()
            .fromJson(toJsonString(), MutableMap::class.java)
    }

    fun parsePairs(): Array<Pair<String, String>> {
        // Gson reads numbers into a Map as doubles, so 3 becomes the string "3.0".
        return parseMap().map { it.key.toString() to it.value.toString() }.toTypedArray()
    }
}

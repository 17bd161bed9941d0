/*
 * Writes any value as an object holding its runtime class name under CLASSNAME and its normal
 * serialization under DATA. On reading, it loads that class by name, checks it against the
 * requested type and deserializes DATA as that class.
 */
package com.renvolia.framework.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class InterfaceAdapter : JsonSerializer<Any>, JsonDeserializer<Any> {

    companion object {
        const val CLASSNAME = "CLASSNAME"
        const val DATA = "DATA"
    }

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Any {
        val jsonObject = jsonElement.asJsonObject
        // A missing or non-primitive CLASSNAME fails here with a cast exception rather than
        // JsonParseException.
        val className = (jsonObject.get(CLASSNAME) as JsonPrimitive).asString
        val objectClass = getObjectClass(className)
        val expectedClass = TypeToken.get(type).rawType
        // Rejects JSON that names a class not implementing the requested type, before any of its
        // data is read.
        if (!expectedClass.isAssignableFrom(objectClass)) {
            throw JsonParseException("$className is not a subtype of ${expectedClass.name}")
        }
        // No adapter is registered for the concrete class, so Gson reads it by reflection instead
        // of calling back into this adapter.
        return jsonDeserializationContext.deserialize(jsonObject.get(DATA), objectClass)
    }

    override fun serialize(
        jsonElement: Any,
        type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        addProperty(CLASSNAME, jsonElement::class.java.name)
        // Serializing by runtime class also avoids the interface registration, so the call does
        // not loop back here.
        add(DATA, jsonSerializationContext.serialize(jsonElement))
    }

    @Throws(JsonParseException::class)
    private fun getObjectClass(className: String): Class<*> = try {
        // Passing false loads the class without running its static initializers.
        Class.forName(className, false, InterfaceAdapter::class.java.classLoader)
    } catch (e: ClassNotFoundException) {
        throw JsonParseException(e.message)
    }
}

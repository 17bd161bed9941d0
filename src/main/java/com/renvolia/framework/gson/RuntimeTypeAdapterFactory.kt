/*
 * Gson factory for a polymorphic base type. Subtypes are registered under unique labels in both
 * maps. create builds one delegate adapter per subtype; read picks one by the label it removes
 * from the JSON object, and write puts the label in front of the delegate's fields. Example: type
 * field "type" and label "circle" write {"type":"circle",...}.
 */
package com.renvolia.framework.gson

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes values of a base type as their registered subtypes: the JSON object carries the
 * subtype's label in the field typeFieldName.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String
) : TypeAdapterFactory {

    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(subtype: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // The two maps stay one-to-one, so a repeated type or label throws
        // IllegalArgumentException.
        require(!subtypeToLabel.containsKey(subtype) && !labelToSubtype.containsKey(label)) { "types and labels must be unique" }
        labelToSubtype[label] = subtype
        subtypeToLabel[subtype] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the exact base type is handled. Returning null lets Gson try other factories, so a
        // subtype asked for directly uses its own adapter.
        if (type.rawType != baseType) return null
        // Delegates are taken when the adapter is created, so subtypes registered later are not
        // seen by it.
        val delegates = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R {
                val json = Streams.parse(reader)
                // Removing the field keeps it out of the delegate's input, and JSON that is not an
                // object fails in asJsonObject.
                val label = json.asJsonObject.remove(typeFieldName)?.asString
                    ?: throw JsonParseException("cannot deserialize $baseType: no field named $typeFieldName")
                val delegate = delegates[label]
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label")
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(json) as R
            }

            override fun write(out: JsonWriter, value: R) {
                // Looked up by exact class, so an unregistered subclass of a registered subtype
                // fails here.
                val label = subtypeToLabel[(value as Any).javaClass]
                    ?: throw JsonParseException("cannot serialize ${value.javaClass.name}; was it registered?")
                @Suppress("UNCHECKED_CAST")
                val delegate = delegates.getValue(label) as TypeAdapter<Any>
                val json = delegate.toJsonTree(value).asJsonObject
                // A new object is built so that the label comes first in the output.
                val clone = JsonObject()
                clone.add(typeFieldName, JsonPrimitive(label))
                json.entrySet().forEach { clone.add(it.key, it.value) }
                Streams.write(clone, out)
            }
        }.nullSafe()
    }

    companion object {
        /**
         * JvmStatic lets Java call RuntimeTypeAdapterFactory.of directly.
         */
        @JvmStatic
        fun <T> of(baseType: Class<T>, typeFieldName: String) = RuntimeTypeAdapterFactory<T>(baseType, typeFieldName)
    }
}

/*
 * Wraps Gson's adapter for every type. Writing passes straight through, and reading calls
 * gsonPostProcess on the finished object when it is PostProcessable.
 */
package com.renvolia.framework.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Calls gsonPostProcess on every PostProcessable that Gson reads.
 */
class PostProcessingEnabler : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper never wraps itself.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            // A null read skips the hook.
            override fun read(reader: JsonReader): T = delegate.read(reader).also {
                (it as? PostProcessable)?.gsonPostProcess()
            }
        }
    }
}

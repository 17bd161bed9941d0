/*
 * Reified helpers that turn JSON strings into typed values and values back into JSON, building a
 * new Gson for each call. The plain overloads send interface types, except collections and maps,
 * through InterfaceAdapter, so the class-name wrapper written by json() can be read back by
 * fromJson. Other types use a default Gson. The remaining overloads register one adapter, or a
 * list of factories, on a fresh builder. Each read uses an anonymous TypeToken subclass so that
 * type arguments survive erasure.
 */
package com.renvolia.framework.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

inline fun <reified T> String.fromJson(): T {
    val gson = Gson()
    // An interface cannot be instantiated by reflection, so interface targets other than
    // collections and maps go through InterfaceAdapter, which reads the concrete class name
    // stored in the JSON.
    return if (T::class.java.isInterface &&
        !Collection::class.java.isAssignableFrom(T::class.java) &&
        !Map::class.java.isAssignableFrom(T::class.java)
    ) {
        val adapter = com.renvolia.framework.gson.InterfaceAdapter()
        // registerTypeAdapter matches only this exact interface type, so nested fields declared
        // with other types are still read by reflection.
        GsonBuilder().registerTypeAdapter(T::class.java, adapter).create().fromJson<T>(
            this,
            object :
                TypeToken<T>() {}.type
        )
    } else {
        // The TypeToken keeps the element type, so String.fromJson<List<Item>>() yields Item
        // objects rather than generic maps.
        gson.fromJson<T>(
            this,
            object :
                TypeToken<T>() {}.type
        )
    }
}

/**
 * Only non-interface types, collections and maps use this receiver's configuration; for any other
 * interface a fresh Gson is built, so any settings on the receiver are ignored.
 */
inline fun <reified T> Gson.fromJson(json: String): T = if (T::class.java.isInterface &&
    !Collection::class.java.isAssignableFrom(T::class.java) &&
    !Map::class.java.isAssignableFrom(T::class.java)
) {
    val adapter = com.renvolia.framework.gson.InterfaceAdapter()
    val gson = GsonBuilder().registerTypeAdapter(T::class.java, adapter).create()
    gson.fromJson<T>(
        json,
        object :
            TypeToken<T>() {}.type
    )
} else {
    this.fromJson(
        json,
        object :
            TypeToken<T>() {}.type
    )
}

/**
 * Only the static type T is checked. A value typed as the interface is wrapped with CLASSNAME and
 * DATA, while the same object typed as its concrete class is written plain.
 */
inline fun <reified T : Any> T.json(): String = if (T::class.java.isInterface) {
    val adapter = com.renvolia.framework.gson.InterfaceAdapter()
    val gson = GsonBuilder().registerTypeAdapter(T::class.java, adapter).create()
    // Passing T::class.java, not the runtime class, is what makes Gson pick the adapter registered
    // for the interface.
    gson.toJson(this, T::class.java)
} else {
    val gson = Gson()
    gson.toJson(this, T::class.java)
}

inline fun <reified T> String.fromJson(typeAdapter: Any): T {
    // registerTypeAdapter accepts a serializer, deserializer, TypeAdapter or InstanceCreator; any
    // other object makes it throw IllegalArgumentException.
    val gson = GsonBuilder().registerTypeAdapter(T::class.java, typeAdapter).create()
    return gson.fromJson<T>(this,
        object :
            TypeToken<T>() {}.type
    )
}

inline fun <reified T> Gson.fromJson(json: String, typeAdapter: Any): T {
    // The result depends only on T, json and typeAdapter; the receiver's settings play no part.
    val gson = GsonBuilder().registerTypeAdapter(T::class.java, typeAdapter).create()
    return gson.fromJson<T>(json,
        object :
            TypeToken<T>() {}.type
    )
}

inline fun <reified T : Any> T.json(typeAdapter: Any): String {
    val gson = GsonBuilder().registerTypeAdapter(T::class.java, typeAdapter).create()
    return gson.toJson(this, T::class.java)
}

inline fun <reified T> String.fromJson(vararg typeAdapter: TypeAdapterFactory): T {
    // With no factories given, this behaves like a default Gson.
    val gson = GsonBuilder().apply {
        typeAdapter.forEach {
            registerTypeAdapterFactory(it)
        }
    }.create()
    return gson.fromJson<T>(this,
        object :
            TypeToken<T>() {}.type
    )
}

inline fun <reified T> Gson.fromJson(json: String, vararg typeAdapter: TypeAdapterFactory): T {
    val gson = GsonBuilder().apply {
        typeAdapter.forEach {
            registerTypeAdapterFactory(it)
        }
    }.create()
    return gson.fromJson<T>(json,
        object :
            TypeToken<T>() {}.type
    )
}

inline fun <reified T : Any> T.json(vararg typeAdapter: TypeAdapterFactory): String {
    val gson = GsonBuilder().apply {
        typeAdapter.forEach {
            registerTypeAdapterFactory(it)
        }
    }.create()
    return gson.toJson(this, T::class.java)
}

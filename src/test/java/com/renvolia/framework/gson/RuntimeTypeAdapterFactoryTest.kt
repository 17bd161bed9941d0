package com.renvolia.framework.gson

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class RuntimeTypeAdapterFactoryTest {

    interface Shape
    class Circle(val radius: Int = 0) : Shape

    @Test
    fun subtypeIsWrittenWithItsLabelAndReadBack() {
        val gson = GsonBuilder().registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(Shape::class.java, "type").registerSubtype(Circle::class.java, "circle")
        ).create()

        val json = gson.toJson(Circle(3), Shape::class.java)
        assertEquals("""{"type":"circle","radius":3}""", json)
        assertEquals(3, (gson.fromJson(json, Shape::class.java) as Circle).radius)
    }
}

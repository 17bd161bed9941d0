/*
 * Checks that a value held as an interface type is written to JSON with its concrete class name
 * under the CLASSNAME key and read back as that class, and that parsing refuses a named class that
 * is not a subtype or cannot be found.
 */
package com.renvolia.framework.gson

import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InterfaceAdapterTest {

    interface Shape
    data class Circle(val radius: Int = 0) : Shape
    /**
     * Label does not implement Shape, so it is a class that loads but is still no Shape.
     */
    data class Label(val text: String = "") 

    @Test
    fun interfaceValueKeepsItsClassThroughJson() {
        val shape: Shape = Circle(3)
        val json = shape.json()
        assertTrue(json.contains(InterfaceAdapter.CLASSNAME))
        assertEquals(Circle(3), json.fromJson<Shape>())
    }

    @Test(expected = JsonParseException::class)
    fun classThatIsNotASubtypeIsRefused() {
        """{"CLASSNAME":"${Label::class.java.name}","DATA":{"text":"x"}}""".fromJson<Shape>()
    }

    @Test(expected = JsonParseException::class)
    fun unknownClassIsRefused() {
        """{"CLASSNAME":"no.such.Shape","DATA":{}}""".fromJson<Shape>()
    }
}

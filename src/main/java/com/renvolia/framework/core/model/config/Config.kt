/*
 * Reads the configuration XML with a SAX parser that tracks element depth, filling a map of
 * sections, each a map of key to text, for getValue(section, key) lookups.
 */
package com.renvolia.framework.core.model.config

import com.renvolia.framework.base.core.AIMAppConfigType
import java.io.InputStream
import java.io.Serializable
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * The app configuration: under the root element each element is a section, and its attributes
 * and child elements (by their text) are the keys, e.g.
 * `<config><api startup="https://…"/><feed><content_feed_update_rate_seconds>600</content_feed_update_rate_seconds></feed></config>`.
 */
class Config : AIMAppConfigType, Serializable {

    private val sections = HashMap<String, HashMap<String, String>>()

    fun hasValue(section: String, key: String): Boolean = sections[section]?.containsKey(key) == true

    /**
     * Returns null when the section or the key is absent.
     */
    override fun getValue(section: String, key: String): String? = sections[section]?.get(key)

    companion object {

        fun parse(input: InputStream): Config = Config().apply {
            SAXParserFactory.newInstance().newSAXParser().parse(input, object : DefaultHandler() {
                // Depth 1 is the root, 2 a section and 3 a key; deeper elements are never stored
                // as keys.
                private var depth = 0
                private var section: HashMap<String, String>? = null
                private val text = StringBuilder()

                override fun startElement(uri: String, localName: String, qName: String, atts: Attributes) {
                    depth++
                    text.setLength(0)
                    // A repeated section name adds to the same map, so a later value for the same
                    // key overwrites the earlier one; for example <api startup="x"/> gives
                    // getValue("api", "startup") == "x".
                    if (depth == 2) section = sections.getOrPut(qName) { HashMap() }.also { s ->
                        for (i in 0 until atts.length) s[atts.getQName(i)] = atts.getValue(i)
                    }
                }

                override fun characters(ch: CharArray, start: Int, length: Int) {
                    text.append(ch, start, length)
                }

                override fun endElement(uri: String, localName: String, qName: String) {
                    // Child elements are stored by their trimmed text after the section's
                    // attributes, so a child overwrites an attribute of the same name.
                    if (depth == 3) section?.put(qName, text.toString().trim())
                    depth--
                }
            })
        }
    }
}

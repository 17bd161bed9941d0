/*
 * Lookups return String?, so every caller must handle a null value.
 */
package com.renvolia.framework.base.core

/**
 * App configuration: values by section and key.
 */
interface AIMAppConfigType {
    fun getValue(section: String, key: String): String?
}

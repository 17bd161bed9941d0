package com.renvolia.framework.utils.primative

/**
 * Null is greater than nothing.
 */
fun Int?.isGreaterThan(other: Int): Boolean = this != null && this > other

package com.renvolia.templateapp.autmotiveservicelib.service

/**
 * Parses text shaped like a Kotlin map's toString, e.g. "{a=1, b=2}" gives a→1, b→2. Every brace
 * is removed, pairs must be separated by ", ", and each pair needs an "=" or it2[1] throws. A
 * value containing "=" keeps only its part before the second "=", and a repeated key keeps its
 * last value.
 */
fun String.toStringMap(): Map<String, String> =
    replace("{", "").replace("}", "")
        .split(", ").associate { it.split("=").let { it[0] to it[1] } }

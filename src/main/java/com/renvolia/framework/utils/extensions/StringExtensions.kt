/*
 * String helpers: MD5 and SHA-1 hex digests of the UTF-8 bytes, Base64 for Basic auth, HTML
 * stripping, colour parsing, and a test of a URL path's extension.
 */
package com.renvolia.framework.utils.extensions

import android.graphics.Color
import android.util.Base64
import androidx.core.text.HtmlCompat
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest

fun String.md5(): String = digest("MD5")

@JvmName("md5Of")
fun md5(text: String): String = text.md5()

fun String.sha1(): String = digest("SHA-1")

/**
 * Each byte becomes two lowercase hex digits, so an MD5 digest is 32 characters long and a SHA-1
 * digest is 40.
 */
private fun String.digest(algorithm: String): String =
    MessageDigest.getInstance(algorithm).digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

/**
 * Base64 of the text in the given charset, without line breaks (the form a Basic auth header takes).
 */
fun String.toBasic(charset: Charset): String = Base64.encodeToString(toByteArray(charset), Base64.NO_WRAP)

fun String.stripHtml(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

/**
 * "#RRGGBB", "#AARRGGBB" or a colour name as a colour int.
 */
fun String.toColor(): Int = Color.parseColor(trim())

@JvmName("toColorOf")
fun toColor(color: String): Int = color.toColor()

fun URL.hasExtension(ext: String): Boolean = path.endsWith(".$ext", ignoreCase = true)

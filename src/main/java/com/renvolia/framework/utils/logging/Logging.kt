/*
 * Kotlin logging functions that sort their arguments into a tag, an optional Throwable and message
 * parts, then pass them to Util.logger. With no logger set they do nothing. Text and nulls become
 * message parts. An object becomes the tag when it is the caller or when no tag is set yet. Any
 * other object is added to the message as text.
 */
package com.renvolia.framework.utils.logging

import android.app.Activity
import com.renvolia.framework.base.debug.log.AIMLogType
import com.renvolia.framework.utils.Util

/**
 * Logging functions that write to Util.logger. Inside a class they take the class as the tag
 * (`d("started")`, `d(this, "started")`, `i(this, feedName, "start")`); a Throwable among the
 * arguments goes to the logger with the message parts (`w(e, "could not parse")`).
 */
fun Any.v(vararg message: Any?) = log(this, message, AIMLogType::v, AIMLogType::v)
fun Any.d(vararg message: Any?) = log(this, message, AIMLogType::d, AIMLogType::d)
fun Any.i(vararg message: Any?) = log(this, message, AIMLogType::i, AIMLogType::i)
fun Any.w(vararg message: Any?) = log(this, message, AIMLogType::w, AIMLogType::w)
fun Any.e(vararg message: Any?) = log(this, message, AIMLogType::e, AIMLogType::e)

/**
 * The same outside a class: the tag is the first argument that is neither text nor a Throwable.
 */
fun v(vararg message: Any?) = log(null, message, AIMLogType::v, AIMLogType::v)
fun d(vararg message: Any?) = log(null, message, AIMLogType::d, AIMLogType::d)
fun i(vararg message: Any?) = log(null, message, AIMLogType::i, AIMLogType::i)
fun w(vararg message: Any?) = log(null, message, AIMLogType::w, AIMLogType::w)
fun e(vararg message: Any?) = log(null, message, AIMLogType::e, AIMLogType::e)

/** The same with named arguments: a tag and one message, or an error and one message. */
fun i(tag: Any?, message: String) = log(null, arrayOf(tag, message), AIMLogType::i, AIMLogType::i)
fun e(message: String) = log(null, arrayOf(message), AIMLogType::e, AIMLogType::e)
fun Any.e(error: Throwable?, message: String) = log(this, arrayOf(error, message), AIMLogType::e, AIMLogType::e)

val Activity.logFriendlyName: String get() = tagOf(this)

private fun log(
    caller: Any?,
    args: Array<out Any?>,
    plain: AIMLogType.(String, Array<out String>) -> Unit,
    withThrowable: AIMLogType.(String, Throwable, Array<out String>) -> Unit
) {
    val logger = Util.logger ?: return
    var tagSource = caller
    var throwable: Throwable? = null
    val parts = ArrayList<String>()
    for (arg in args) {
        when {
            // Only the first Throwable is taken; a later one becomes the tag or a message part.
            arg is Throwable && throwable == null -> throwable = arg
            arg is CharSequence || arg == null -> parts.add(arg.toString())
            // Inside a class, in d(this, "started") the receiver matches the caller and stays the
            // tag. At top level, in w(feed, 5) feed becomes the tag and 5 becomes the message part
            // "5".
            arg === caller || tagSource == null -> tagSource = tagSource ?: arg
            else -> parts.add(arg.toString())
        }
    }
    val tag = tagSource?.let { tagOf(it) } ?: "AIM"
    val message = parts.toTypedArray()
    if (throwable == null) logger.plain(tag, message) else logger.withThrowable(tag, throwable, message)
}

/**
 * Text is used as the tag as is. Otherwise the tag is the simple class name, or the part after the
 * last dot when the simple name is empty: "com.a.Main$1" gives "Main$1".
 */
private fun tagOf(o: Any): String = (o as? CharSequence)?.toString()
    ?: o.javaClass.simpleName.ifEmpty { o.javaClass.name.substringAfterLast('.') }

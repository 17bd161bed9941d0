/*
 * Each of the five level methods is overloaded with and without a Throwable before the message
 * parts. Messages are String varargs, so a call can pass several parts after the tag, or none.
 */
package com.renvolia.framework.base.debug.log

/**
 * A logger: each level takes a tag and message parts, with or without a Throwable.
 */
interface AIMLogType {
    fun v(tag: String, vararg message: String)
    fun v(tag: String, t: Throwable, vararg message: String)
    fun d(tag: String, vararg message: String)
    fun d(tag: String, t: Throwable, vararg message: String)
    fun i(tag: String, vararg message: String)
    fun i(tag: String, t: Throwable, vararg message: String)
    fun w(tag: String, vararg message: String)
    fun w(tag: String, t: Throwable, vararg message: String)
    fun e(tag: String, vararg message: String)
    fun e(tag: String, t: Throwable, vararg message: String)
}

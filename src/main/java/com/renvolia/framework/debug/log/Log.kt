/*
 * Sends levelled log calls to Android logcat under one fixed tag, and can copy this process's
 * logcat into rotating files in the app cache so they can be shared. Each level method compares
 * its own level with the level in the current LogConfig and returns early when the config is
 * lower, so NONE silences every call. init swaps in the config and, when cache logging is on,
 * clears old files and starts logcat writing them. getLogFileUris later wraps whichever of those
 * files exist as FileProvider URIs, and every file step reads the cache dir from
 * Debug.activeContext.
 */
package com.renvolia.framework.debug.log

import android.net.Uri
import android.os.Process
import androidx.core.content.FileProvider
import com.renvolia.framework.base.debug.log.AIMLogType
import com.renvolia.framework.debug.Debug
import java.io.File

object Log : AIMLogType {

    /**
     * Levels are ordered by value, so a config at level n passes every call whose level value is
     * at most n; e.g. WARNING (2) passes e and w but drops i, d and v.
     */
    enum class LogLevel(var value: Int) {
        NONE(0),
        ERROR(1),
        WARNING(2),
        INFO(3),
        DEBUG(4),
        VERBOSE(5);
        companion object {
            private val statuses = values().associateBy(LogLevel::value)
            /**
             * A null id, or one with no matching level such as 7, falls back to NONE.
             */
            fun getLevel(id: Int?) = id?.let { statuses[id] } ?: NONE
        }
    }

    /**
     * Starts as whatever LogConfig.defaultConfig holds when the object loads; with that class's
     * own defaults this is NONE, which drops every call until init sets a higher level.
     */
    private var logConfig = LogConfig.defaultConfig

    /**
     * The new config applies from the next log call, and each call with cache logging on runs exec
     * again, starting another logcat process after the files are deleted.
     */
    fun init(logConfig: LogConfig) {
        this.logConfig = logConfig
        if (logConfig.enableCacheLog) startCacheLog()
    }

    private const val LOG_TAG = "AIM"

    override fun v(tag: String, vararg message: String) {
        // The check comes before formatMessage, so a dropped call builds no message string.
        if (logConfig.logLevel.value < LogLevel.VERBOSE.value) return
        android.util.Log.v(LOG_TAG, formatMessage(tag, *message))
    }

    override fun v(tag: String, t: Throwable, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.VERBOSE.value) return
        android.util.Log.v(LOG_TAG, formatMessage(tag, *message), t)
    }

    override fun d(tag: String, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.DEBUG.value) return
        android.util.Log.d(LOG_TAG, formatMessage(tag, *message))
    }

    override fun d(tag: String, t: Throwable, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.DEBUG.value) return
        android.util.Log.d(LOG_TAG, formatMessage(tag, *message), t)
    }

    override fun i(tag: String, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.INFO.value) return
        android.util.Log.i(LOG_TAG, formatMessage(tag, *message))
    }

    override fun i(tag: String, t: Throwable, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.INFO.value) return
        android.util.Log.i(LOG_TAG, formatMessage(tag, *message), t)
    }

    override fun w(tag: String, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.WARNING.value) return
        android.util.Log.w(LOG_TAG, formatMessage(tag, *message))
    }

    override fun w(tag: String, t: Throwable, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.WARNING.value) return
        android.util.Log.w(LOG_TAG, formatMessage(tag, *message), t)
    }

    override fun e(tag: String, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.ERROR.value) return
        android.util.Log.e(LOG_TAG, formatMessage(tag, *message))
    }

    override fun e(tag: String, t: Throwable, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.ERROR.value) return
        android.util.Log.e(LOG_TAG, formatMessage(tag, *message), t)
    }

    /**
     * Tag "Net" with parts "load" and "404" gives "Net : load: 404"; with no parts the result is
     * "Net : ".
     */
    private fun formatMessage(tag: String, vararg message: String): String {
        return "$tag : ${message.joinToString(": ")}"
    }

    /**
     * Checks the base file and the rotated files .1 and .2 in the cache dir, and returns a content
     * URI for each one that exists, using the package name plus a fixed suffix as the provider
     * authority; the list is empty when there is no active context.
     */
    fun getLogFileUris(): ArrayList<Uri> {
        val uris = arrayListOf<Uri>()
        Debug.activeContext?.let {
            for (n in 0..2) {
                // n = 0 gives "app_log.txt" and n = 1 gives "app_log.txt.1".
                val ext = if (n > 0) ".$n" else ""
                val cacheUri = FileProvider.getUriForFile(
                    it, (it.packageName + ".debug.InitProvider"), File(it.cacheDir, "app_log.txt$ext")
                )
                if (File(Debug.activeContext?.cacheDir, "app_log.txt$ext").exists()) {
                    uris.add(cacheUri)
                }
            }
        }
        return uris
    }

    /**
     * Removes the base file and the first rotated file so a new cache log starts empty; it does
     * nothing when there is no active context.
     */
    private fun deleteLog() {
        Debug.activeContext?.let {
            val dir = it.cacheDir
            File(dir, "app_log.txt").delete()
            File(dir, "app_log.txt.1").delete()
        }
    }

    private fun startCacheLog() {
        deleteLog()
        // logcat's -r 1024 caps each file at 1024 KiB and -n 2 keeps two rotated copies, which
        // matches the .1 and .2 names read by getLogFileUris.
        val log = File(Debug.activeContext?.cacheDir, "app_log.txt")
        // Writes this process's logcat output to rotating files in the cache dir
        Runtime.getRuntime().exec(
            arrayOf(
                "logcat", "-f", log.absolutePath,
                "-r", "1024", "-n", "2", "--pid", "${Process.myPid()}"
            )
        )
        // Logged at INFO, so it reaches logcat, and so the new file, only when the config level is
        // INFO or higher.
        i("Log", "Cache log started")
    }

}

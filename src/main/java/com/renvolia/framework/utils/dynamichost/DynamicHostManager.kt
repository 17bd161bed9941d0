/*
 * Keeps a list of hosts per type, loaded from a raw JSON resource, and picks one for each request.
 * Callers report a response time or a failure, matched to a host by the URL's host name. The next
 * pick then favours the fastest host not in error. The public methods share one lock, so loading,
 * picking and reporting never interleave.
 */
package com.renvolia.framework.utils.dynamichost

import android.content.Context
import java.net.URL
import org.json.JSONObject

/**
 * Alternative hosts per host type, read from a raw JSON resource:
 * `{"<hostType>": [{"hostName": "a.example.com", "timeout": 10}, ...]}` (timeout in seconds).
 * getHost gives the fastest host of a type that has not failed; once every host of a type has
 * failed they all count again.
 */
object DynamicHostManager {

    class Host(val hostName: String, val timeout: Int) {
        /**
         * Stays 0 until a time is reported, so untried hosts win the pick over measured ones.
         */
        var responseTimeMs = 0L
        var inError = false
    }

    private val hosts = HashMap<String, List<Host>>()

    @Synchronized
    fun initHosts(context: Context, rawResId: Int) {
        hosts.clear()
        val json = JSONObject(context.resources.openRawResource(rawResId).bufferedReader().use { it.readText() })
        for (type in json.keys()) {
            val list = json.getJSONArray(type)
            hosts[type] = (0 until list.length()).map { i ->
                list.getJSONObject(i).let { Host(it.getString("hostName"), it.optInt("timeout", 10)) }
            }
        }
    }

    @Synchronized
    fun getHost(hostType: String): Host? {
        val all = hosts[hostType] ?: return null
        // When every host is in error, all flags are reset and the full list is used again. For
        // example, if a and b have both failed, the next call clears both and returns the one with
        // the lower time.
        val working = all.filterNot { it.inError }.ifEmpty { all.onEach { it.inError = false } }
        return working.minByOrNull { it.responseTimeMs }
    }

    @Synchronized
    fun setResponseTime(hostType: String, url: String, ms: Long) {
        hostFor(hostType, url)?.apply {
            responseTimeMs = ms
            inError = false
        }
    }

    @Synchronized
    fun setError(hostType: String, url: String) {
        hostFor(hostType, url)?.inError = true
    }

    private fun hostFor(hostType: String, url: String): Host? {
        val name = try { URL(url).host } catch (e: Exception) { return null }
        return hosts[hostType]?.firstOrNull { it.hostName.equals(name, ignoreCase = true) }
    }
}

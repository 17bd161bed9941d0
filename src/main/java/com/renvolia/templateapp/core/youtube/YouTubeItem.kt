/*
 * Pairs a framework YouTube item with the configured feed it came from.
 */
package com.renvolia.templateapp.core.youtube

import com.renvolia.templateapp.core.startup.Startup

class YouTubeItem(val item: com.renvolia.framework.youtube.YouTubeItem, var feed: Startup.Station.Feed)

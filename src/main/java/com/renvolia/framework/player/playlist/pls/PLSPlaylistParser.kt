/*
 * Downloads a PLS playlist over HTTP and builds a PLSPlaylistItem from its text, one line at a
 * time. Each line is matched whole against four case-insensitive patterns. File, Title and Length
 * lines carry a 1-based track number, which getTrackIndex turns into a list slot, creating the
 * track the first time its number appears. getAtGroup pulls out the value after the equals sign.
 * NumberOfEntries is only compared with the final track count to decide whether to log a warning.
 */
package com.renvolia.framework.player.playlist.pls

import com.renvolia.framework.base.player.AIMPlaylistParserType
import com.renvolia.framework.base.player.AIMPlaylistType
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.w

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope

class PLSPlaylistParser : AIMPlaylistParserType {

    companion object {
        /**
         * Each track pattern allows leading whitespace, captures the track number in group 1 and
         * captures the raw value in group 2; NumberOfEntries has a single group.
         */
        private val PATTERN_FOR_TRACK_LENGTH = Pattern.compile("\\s*Length(\\d+)=(.*)", Pattern.CASE_INSENSITIVE)
        private val PATTERN_FOR_FILE = Pattern.compile("\\s*File(\\d+)=(.*)", Pattern.CASE_INSENSITIVE)
        private val PATTERN_FOR_TITLE = Pattern.compile("\\s*Title(\\d+)=(.*)", Pattern.CASE_INSENSITIVE)
        private val PATTERN_FOR_NUMBER_OF_ENTRIES = Pattern.compile("\\s*NumberOfEntries=(.*)", Pattern.CASE_INSENSITIVE)
    }

    override suspend fun parseFromUrl(isHQ: Boolean,
                                      input: String,
                                      defaultMimeType: String?,
                                      shouldPersistPlaybackPosition: Boolean,
                                      parentScope: CoroutineScope?): AIMPlaylistType? =
            run {
                val url = URL(input)
                // A non-HTTP URL fails this cast. These steps and connect() run before the try, so
                // their exceptions reach the caller instead of producing a null result.
                val urlConnection: HttpURLConnection = url.openConnection() as HttpURLConnection
                with(urlConnection) {
                    requestMethod = "GET"
                    connectTimeout = 5000
                    connect()
                    try {
                        var numEntries = -1
                        val bufferedReader = BufferedReader(InputStreamReader(urlConnection.inputStream))
                        val trackItems: MutableList<PLSPlaylistItem.PLSTrackItem> = mutableListOf()
                        while (true) {
                            val line = bufferedReader.readLine() ?: break
                            // Example: File1 on an empty list gives slot 0 and appends a track.
                            // File3 while only one track exists gives slot 2, which is outside
                            // 0..1, so the line is dropped. Tracks must therefore first appear in
                            // number order from 1, with no gaps.
                            if (lineIs(PATTERN_FOR_FILE, line)) {
                                getTrackIndex(trackItems, PATTERN_FOR_FILE, line, shouldPersistPlaybackPosition)
                                        ?.takeIf { it >= 0 }
                                        ?.let {
                                            // Every track that has a File line gets the caller's
                                            // default MIME type; the playlist text never sets it.
                                            trackItems[it].mType = defaultMimeType
                                            trackItems[it].fileUrl = getAtGroup(PATTERN_FOR_FILE, line, 2).trim()
                                        }
                            } else if (lineIs(PATTERN_FOR_TITLE, line)) {
                                getTrackIndex(trackItems, PATTERN_FOR_TITLE, line, shouldPersistPlaybackPosition)
                                        ?.takeIf { it >= 0 }
                                        ?.let { trackItems[it].fileTitle = getAtGroup(PATTERN_FOR_TITLE, line, 2).trim() }
                            } else if (lineIs(PATTERN_FOR_TRACK_LENGTH, line)) {

                                // A length that is not a whole number leaves the track's default
                                // of -1.
                                getTrackIndex(trackItems, PATTERN_FOR_TRACK_LENGTH, line, shouldPersistPlaybackPosition)
                                        ?.takeIf { it >= 0 }
                                        ?.let { idx ->
                                            getAtGroup(PATTERN_FOR_TRACK_LENGTH, line, 2).trim().toLongOrNull()
                                                    ?.let { trackItems[idx].fileLength = it }
                                        }

                            } else if (lineIs(PATTERN_FOR_NUMBER_OF_ENTRIES, line)) {
                                // A non-numeric count leaves numEntries at -1.
                                getAtGroup(PATTERN_FOR_NUMBER_OF_ENTRIES, line).trim().toIntOrNull()
                                        ?.let { numEntries = it }
                            }
                        }
                        when {
                            // This only logs. Without a valid NumberOfEntries line, numEntries
                            // stays -1, which never equals a list size, so the warning fires and
                            // the tracks are still returned.
                            numEntries != trackItems.size -> this@PLSPlaylistParser.w("Tracks size mismatch")
                        }
                        PLSPlaylistItem(trackItems)
                    } catch (ex: IOException) {
                        // Read failures are logged and become a null result, and finally still
                        // disconnects.
                        this@PLSPlaylistParser.e(ex, "Error parsing playlist file: ")
                        null
                    } finally {
                        disconnect()
                    }
                }
            }

    private fun lineIs(pattern: Pattern, line: String?) = line?.let { pattern.matcher(it).matches() } ?: false

    // Returns the zero-based track index from the line, adding a new track when the index is just past the end,
    // or -1 when the index is not a number or lies outside the list
    private fun getTrackIndex(trackItems: MutableList<PLSPlaylistItem.PLSTrackItem>,
                              p: Pattern,
                              line: String?,
                              persistPlaybackPosition: Boolean): Int = line?.let { s ->
        val matcher = p.matcher(s)
        if (matcher.matches()) {
            // Group 1 is all digits, so toIntOrNull fails only on overflow. File0 gives slot -1,
            // which lies outside the range, so the method returns -1.
            matcher.group(1)?.toIntOrNull()?.let { indexNum ->
                indexNum.minus(1).takeIf { it in 0..trackItems.size }?.also { index ->
                    if (index >= trackItems.size) trackItems.add(index, PLSPlaylistItem.PLSTrackItem(persistPlaybackPosition = persistPlaybackPosition))
                    else trackItems[index]
                }
            } ?: -1
        } else -1
    } ?: -1

    /**
     * Returns an empty string when the line is null or does not match, so callers can trim the
     * result without a null check.
     */
    private fun getAtGroup(pat: Pattern, line: String?, group: Int = 1) = line?.let {
        val matcher = pat.matcher(it)
        if (matcher.matches()) matcher.group(group) else ""
    } ?: ""
}

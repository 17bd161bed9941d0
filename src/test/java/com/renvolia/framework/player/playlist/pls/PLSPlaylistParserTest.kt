/*
 * Serves a one-entry PLS playlist over a raw local socket on a background thread, and parses it
 * from that URL. It checks that the parser reads the entry's file URL and closes the connection
 * afterwards. The server thread records whether the client closed the connection, and the test
 * joins that thread before reading the result.
 */
package com.renvolia.framework.player.playlist.pls

import java.net.ServerSocket
import java.net.SocketTimeoutException
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PLSPlaylistParserTest {

    @Test
    fun theConnectionIsClosedOnceThePlaylistIsRead() {
        val body = "[playlist]\nNumberOfEntries=1\nFile1=http://localhost/live.mp3\n"
        var closed = false
        // Port 0 lets the system pick a free port, which is then read back as localPort.
        ServerSocket(0).use { server ->
            val served = thread {
                server.accept().use { socket ->
                    val request = socket.getInputStream().bufferedReader()
                    // Reads request lines until the blank line that ends the headers, before
                    // replying.
                    while (request.readLine()?.isNotEmpty() == true) Unit
                    // The body is ASCII, so its character count equals the byte count that
                    // Content-Length needs.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: ${body.length}\r\n\r\n$body".toByteArray())
                    socket.soTimeout = 2000
                    // After replying, the thread waits up to 2 seconds. A read of -1 means the
                    // parser closed its end, and a timeout means the connection was still open.
                    closed = try { socket.getInputStream().read() == -1 } catch (e: SocketTimeoutException) { false }
                }
            }
            val playlist = runBlocking {
                PLSPlaylistParser().parseFromUrl(false, "http://127.0.0.1:${server.localPort}/live.pls", null, false, null)
            } as PLSPlaylistItem
            // join makes the thread's write to closed visible before it is asserted.
            served.join()
            assertEquals("http://localhost/live.mp3", playlist.trackItems[0].fileUrl)
        }
        assertTrue(closed)
    }
}

/*
 * Serves content behind a content-resolver Uri to ExoPlayer as a DataSource. open turns the Uri
 * into a stream, skips to the requested position and sets the byte budget. read hands out bytes
 * within that budget, and close releases the stream. Until open runs, bytesRemaining is 0, so read
 * reports end of input.
 */
package com.renvolia.framework.player

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.EOFException
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class InputStreamDataSource(private val context: Context, private val dataSpec: DataSpec) : DataSource {
    private var inputStream: InputStream? = null
    private var bytesRemaining: Long = 0
    private var opened: Boolean = false

    override fun addTransferListener(transferListener: TransferListener) {
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        if (readLength == 0) return 0
        // A budget counted down to zero ends the stream, unless it is C.LENGTH_UNSET, which is
        // negative and never reaches zero.
        if (bytesRemaining == 0L) return C.RESULT_END_OF_INPUT
        var bytesToRead = readLength
        val bytesRead = try {
            // A known budget caps the read, so with 100 bytes left and readLength 4096 only 100
            // are requested.
            if (bytesRemaining != C.LENGTH_UNSET.toLong()) bytesToRead = bytesRemaining.coerceAtMost(readLength.toLong()).toInt()
            inputStream?.read(buffer, offset, bytesToRead) ?: 0
        } catch (e: IOException) {
            throw IOException(e)
        }
        return if (bytesRead == -1) {
            // A stream that ends before a known length is used up is an error, while an unknown
            // length ends normally.
            if (bytesRemaining != C.LENGTH_UNSET.toLong()) throw IOException(EOFException())
            else C.RESULT_END_OF_INPUT
        } else {
            if (bytesRemaining != C.LENGTH_UNSET.toLong()) bytesRemaining -= bytesRead
            bytesRead
        }
    }

    override fun getUri(): Uri = dataSpec.uri

    override fun getResponseHeaders(): Map<String, List<String>> = emptyMap()


    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        try {
            inputStream = convertUriToInputStream(context, dataSpec.uri)
            // Skipping fewer bytes than the position means the content is shorter than the
            // requested offset.
            if (inputStream!!.skip(dataSpec.position) < dataSpec.position) throw EOFException()
            if (dataSpec.length != C.LENGTH_UNSET.toLong()) bytesRemaining = dataSpec.length
            else {
                // With no length in the spec, available() stands in for it, and Int.MAX_VALUE is
                // taken to mean the length is unknown.
                bytesRemaining = inputStream!!.available().toLong()
                if (bytesRemaining == Int.MAX_VALUE.toLong()) bytesRemaining = C.LENGTH_UNSET.toLong()
            }
        } catch (e: IOException) {
            throw IOException(e)
        }
        opened = true
        return bytesRemaining
    }

    /**
     * Opens the content behind [mediaUri]; falls back to the current [inputStream] when no file descriptor is available
     */
    @SuppressLint("Recycle")
    @Throws(FileNotFoundException::class)
    private fun convertUriToInputStream(context: Context, mediaUri: Uri): InputStream? {
        val filePfd = context.contentResolver.openFileDescriptor(mediaUri, "r")
        val fileDescriptor = filePfd?.fileDescriptor ?: return inputStream
        return try {
            FileInputStream(fileDescriptor)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            inputStream
        }
    }

    @Throws(IOException::class)
    override fun close() {
        try {
            inputStream?.close()
        } catch (e: IOException) {
            throw IOException(e)
        } finally {
            // Done in finally so the stream is dropped even when close throws.
            inputStream = null
            if (opened) opened = false
        }
    }
}

/*
 * OkHttp request body that streams a file with the given media type and reports the file's size as
 * its length.
 */
package ru.telvolin.support_chat

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

internal class FileRequestBody(private val mediaType: String, private val file: File) :
    RequestBody() {
    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType {
        return mediaType.toMediaType()
    }

    override fun writeTo(sink: BufferedSink) {
        // Пишем файл частями, сбрасывая буфер после каждой
        file.source().use { source ->
            while (source.read(sink.buffer, BUFFER_SIZE) != -1L) {
                // Flushing after each read of up to BUFFER_SIZE bytes keeps at most one 32768-byte
                // chunk in the sink buffer; read returns -1 at end of file.
                sink.flush()
            }
        }
    }

    internal companion object {
        private const val BUFFER_SIZE = 32768L
    }

}

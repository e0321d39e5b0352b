/*
 * Streams a local file as an HTTP request body while reporting progress. The content type comes
 * from the attachment's file name extension. writeTo copies the file into the sink through the
 * copier, which receives the progress listener.
 */
package ru.telvolin.support_chat

import android.webkit.MimeTypeMap
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source

/** Тело запроса для загрузки файла на сервер  */
internal class ProgressRequestBody(
    private val file: File,
    private val progressListener: (progress: Progress) -> Unit,
    private val copier: ChatFileTransfer,
    private val fileInfo: Attachment
) : RequestBody() {

    override fun contentType(): MediaType? {
        val mimeMap = MimeTypeMap.getSingleton()
        val fileNameExtension = copier.chatFileUtils.getFileExtension(fileInfo.fileName)

        // With no extension, or no MIME type known for it, the content type stays null.
        return fileNameExtension?.let {
            // Determine the file type from the unique mime extension
            mimeMap.getMimeTypeFromExtension(it)?.let { type ->
                type.toMediaType()
            }
        }
    }

    override fun writeTo(sink: BufferedSink) {
        val offset = 0L
        // Progress is measured against the attachment's recorded size, while contentLength reports
        // the file's actual length, so the two can differ.
        val totalBytesToRead = fileInfo.fileSize

        file.source().use { fileSource ->
            copier.copyStream(
                inputStream = fileSource.buffer().inputStream(),
                outputStream = sink.outputStream(),
                downloadedBytesCount = offset,
                contentLength = totalBytesToRead,
                progressHandler = progressListener
            )
        }
    }

    override fun contentLength(): Long = file.length()
}

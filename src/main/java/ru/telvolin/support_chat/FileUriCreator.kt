/*
 * Creates an empty file in the chat file directory, named with a random UUID and the given
 * extension. It returns a content URI for that file from the chat file provider, with the guessed
 * MIME type added as a query parameter.
 */
package ru.telvolin.support_chat

import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID
import ru.telvolin.support_chat.helpers.ChatFileProvider

class FileUriCreator(
    private val fileStore: ChatFileUtils,
    private val extension: String
) {
    fun create(): ContentUri {
        val tempFile = File(
            fileStore.directory.value,
            "${UUID.randomUUID()}.$extension"
        ).also {
            // The parent directories are created first so that createNewFile has a folder to
            // create the file in.
            it.parentFile.mkdirs()
            it.createNewFile()
        }

        val extFileName = tempFile.name.getFileExtension()
        val mimeType = extFileName?.let {
            // MimeTypeMap returns null for an extension it does not know, and then the type falls
            // back to application/octet-stream; for example, a "jpg" extension gives image/jpeg.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        } ?: "application/octet-stream"

        // Without an authority the uri stays null and is written as "null"
        val uri = ChatFileProvider.authority?.let { authority ->
            FileProvider
                .getUriForFile(
                    fileStore.context,
                    authority, tempFile
                ).buildUpon()
                .appendQueryParameter("mimeType", mimeType)
                .build()
        }
        return ContentUri(uri.toString())
    }
}

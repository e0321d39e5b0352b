/*
 * Copies a local file into a content URI through the ContentResolver and returns the number of
 * bytes copied.
 */
package ru.telvolin.support_chat

import android.content.ContentResolver
import android.net.Uri

import java.io.File
import java.io.FileInputStream

class FileCopyTask(val file: File, val resolver: ContentResolver, val uri: Uri) : () -> Long? {
    override fun invoke(): Long? {
        // Returns null when the resolver gives no output stream for the URI. Both streams are
        // closed by use, even if copying throws.
        FileInputStream(file).use { inputStream ->
            return resolver.openOutputStream(uri)?.use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }
}

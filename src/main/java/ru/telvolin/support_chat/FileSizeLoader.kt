/*
 * Reports the byte size of a file given as a URI string, handling only the content and file
 * schemes.
 */
package ru.telvolin.support_chat

import android.content.ContentResolver
import android.net.Uri
import java.io.File

class FileSizeLoader(
    private val uri: String,
    private val chatFileUtils: ChatFileUtils
) {
    suspend fun loadSize(): Long? {
        val parsed = Uri.parse(uri)

        return when (parsed.scheme) {
            // Content URIs are measured through the app context's content resolver.
            ContentResolver.SCHEME_CONTENT ->
                chatFileUtils.context.contentResolver.getFileSize(parsed)

            ContentResolver.SCHEME_FILE -> {
                // A file URI with no path gives null, and File.length returns 0 for a missing
                // file.
                parsed.path?.let { path ->
                    File(path).length()
                }
            }

            else -> {
                // Any other scheme, such as http, yields null.
                null
            }
        }
    }
}

/*
 * Works out the MIME type of a URI string. A content URI asks the content resolver, a file URI
 * maps its file extension through MimeTypeMap, and any other scheme gives null.
 */
package ru.telvolin.support_chat

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

internal class MimeTypeResolver(
    private val uriString: String,
    private val contextHolder: ChatFileUtils
) {
    fun resolve(): String? {
        val uri = Uri.parse(uriString)
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val context = contextHolder.context
                context.contentResolver.getType(uri)
            }

            ContentResolver.SCHEME_FILE -> {
                // A null last path segment, or a null from getFileExtension, makes the whole
                // result null.
                uri.lastPathSegment?.let { fileName ->
                    fileName.getFileExtension()?.let { extension ->
                        val mimeTypeMap = MimeTypeMap.getSingleton()
                        // This return exits resolve directly from inside the lambda.
                        return mimeTypeMap.getMimeTypeFromExtension(extension)
                    }
                }
            }

            else -> null
        }
    }
}

/*
 * Resolves a display file name from a URI string, choosing the lookup by scheme. For content URIs
 * it asks the content resolver, and for file URIs it uses the last path segment. Every other
 * scheme yields null, including a bare path such as "/sdcard/a.pdf", which parses with no scheme.
 */
package ru.telvolin.support_chat

import android.net.Uri
import android.provider.OpenableColumns

class FileNameLookup(
    private val uriString: String,
    private val context: ChatFileUtils
) {
    fun resolve(): String? {
        val uri = Uri.parse(uriString)

        return when (uri.scheme) {
            "content" -> {
                // use closes the cursor on every path, and a query that returns no rows gives
                // null.
                context.context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        cursor.getString(index)
                    } else null
                }
            }

            "file" -> {
                uri.lastPathSegment
            }

            else -> null
        }
    }
}

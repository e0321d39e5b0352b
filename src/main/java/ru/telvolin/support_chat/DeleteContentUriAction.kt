/*
 * Deletes a content URI through the context's resolver when it belongs to ChatFileProvider,
 * returning whether anything was removed.
 */
package ru.telvolin.support_chat

import android.content.ContentResolver
import android.net.Uri
import ru.telvolin.support_chat.helpers.ChatFileProvider

class DeleteContentUriAction(
  private val uriString: String,
  private val holder: ChatFileUtils
) {
    fun invoke(): Boolean {
        val uri = Uri.parse(uriString)

        val isContentUri = uri.scheme == ContentResolver.SCHEME_CONTENT &&
            uri.authority == ChatFileProvider.authority

        // Any other scheme or authority, such as a file URI, returns false without touching the
        // resolver.
        return if (isContentUri) {
            val deleteInt = holder.context.contentResolver.delete(uri, null, null)
            deleteInt > 0
        } else {
            false
        }
    }
}

/*
 * Resolves a file URI through ChatFileUtils, passing null, and wraps the resulting string as a
 * ContentUri.
 */
package ru.telvolin.support_chat

class ContentUriContinuation(private val owner: ChatFileUtils) {
    suspend fun invokeSuspend(): ContentUri {
        // A non-String result makes this cast throw.
        val s = owner.resolveFileUri(null) as String
        return ContentUri(s)
    }
}

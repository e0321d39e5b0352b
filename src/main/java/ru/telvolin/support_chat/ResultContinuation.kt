/*
 * Asks for a file name for a null path and wraps it in CacheUri, returning null when none.
 */
package ru.telvolin.support_chat

class ResultContinuation(private val chatFileUtils: ChatFileUtils) {
    suspend operator fun invoke(): CacheUri? {
        val name = chatFileUtils.getFileNameFromPath(null)
        return name?.let { CacheUri(it) }
    }
}

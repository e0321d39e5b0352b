/*
 * Turns a message attachment into a file. It prefers a cached URI from ChatFileUtils and otherwise
 * fetches one from ChatStore on the IO dispatcher, then creates the file with a flag telling where
 * the URI came from.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheFileResolver(
    private val chatRepository: ChatStore,
    private val chatFileUtils: ChatFileUtils
) {

    suspend fun resolve(request: MessageFileInfo): AbstractValueSupplier {

        var fromCache = true
        var cacheUri: String? = null

        cacheUri = chatFileUtils.findCacheUri(request.messageId)?.cache

        if (cacheUri == null) {
            fromCache = false

            // A failed fetch returns its error at once, and no file is created.
            when (val uriResult = withContext(Dispatchers.IO) { chatRepository.fetchMessageFile(request.messageId) }) {
                is UseCaseSuccess -> cacheUri = uriResult.data.cache
                is UseCaseError -> return UseCaseError(uriResult.error)
            }
        } else {
            cacheUri = chatFileUtils.findCacheUri(request.messageId)?.cache
        }

        val file = cacheUri?.let {
            chatFileUtils.createFile(messageFileName = request.fileName, cacheUri = it, fromCache = fromCache)
        }

        // A null URI or a null created file both end in a GenericChatException error.
        return file?.let {
            UseCaseSuccess(it)
        } ?: UseCaseError(GenericChatException(Exception("cache uri is null")))
    }

}

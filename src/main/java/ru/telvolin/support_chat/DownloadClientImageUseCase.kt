/*
 * Returns a shareable image for a message file, serving it from the local cache when it can and
 * downloading it otherwise.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadClientImageUseCase(
    private val chatRepository: ChatStore,
    private val chatFileUtils: ChatFileUtils,
) {

    suspend fun getChatFileUri(em: MessageFileRequest) : AbstractValueSupplier {
            var isSelected = false
            var uri = chatFileUtils.findCachedUri(em.messageId)?.cache

            // Cache hit: the result is marked as selected. Downloaded files keep isSelected false.
            if (uri != null) {
                uri = chatFileUtils.findCachedUri(em.messageId)?.cache
                isSelected = true
            } else {

                // The cast requires the injected ChatStore to be a ChatRepositoryImpl. A download
                // error is passed through unchanged.
                val action = (chatRepository as ChatRepositoryImpl).downloadMessageFile(em.messageId)
                if (action is SuccessResult){
                    val arg = action.data as CacheUri
                    uri = arg.cache
                }
                if(action is ErrorResult){
                    return ErrorResult(action.exception)
                }
            }
            // If the download produced neither a success nor an error result, uri is still null,
            // so this line returns the "cache uri is null" error.
            return if (uri!=null) SuccessResult(SharingImage(CacheUri(uri), isSelected))
            else ErrorResult(GenericChatException(Exception("cache uri is null")))
    }
}

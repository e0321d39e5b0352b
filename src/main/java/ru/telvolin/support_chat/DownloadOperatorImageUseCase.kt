/*
 * Finds a local URI for a message's file and wraps it as a SharingImage marked with whether it
 * came from the cache. A cached path wins; otherwise the repository downloads the file.
 */
package ru.telvolin.support_chat

class DownloadOperatorImageUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
) {

    suspend fun resolveCacheUri(request: MessageFileRequest): AbstractValueSupplier {
        var uri: String? = null
        val fromCache: Boolean
        // Сначала ищем файл в кэше, иначе получаем путь через репозиторий
        if (chatFileUtils.getCachePath(request.messageId) != null) {
            fromCache = true
            uri = chatFileUtils.getCachePath(request.messageId)?.cache
        } else {
            fromCache = false
            // The repository must be a ChatRepositoryImpl here, or the cast throws.
            val result = (chatRepository as ChatRepositoryImpl).downloadMessageFile(request.messageId)
            if (result is SuccessResult) {
                uri = (result.data as CacheUri).cache
            }
            if (result is ErrorResult) {
                return ErrorResult(result.exception)
            }
        }
        // A null uri leads to the error below, for example a cache entry without a path or a
        // result that is neither success nor error.
        val sharingData = uri?.let { SharingImage(CacheUri(it), fromCache) }
        return if (sharingData != null) {
            SuccessResult(data = sharingData)
        } else {
            ErrorResult(GenericChatException(Exception("cache uri is null")))
        }
    }
}

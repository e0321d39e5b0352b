package ru.telvolin.support_chat

internal class CacheUriResolver(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
) {

    /**
     * Returns a SharingImage marked with whether the path came from the cache. A repository error
     * is passed through, and a missing path becomes a generic error.
     */
    suspend fun resolveCacheUri(request: CacheRequest): AbstractValueSupplier {
        var uri: String? = null
        val fromCache: Boolean
        // Сначала ищем файл в кэше, иначе получаем путь через репозиторий
        if (chatFileUtils.getCachedPath(request.uri) != null) {
            fromCache = true
            uri = chatFileUtils.getCachedPath(request.uri)?.value
        } else {
            fromCache = false
            val result = chatRepository.resolveMessageFile(request.uri)
            if (result is SuccessResult2) {
                // Assumes that a successful result holds a CacheUri.
                uri = (result.data as CacheUri).value
            }
            if (result is ErrorResult2) {
                return ErrorResult2(result.exception)
            }
        }
        val sharingData = uri?.let { SharingImage(it, fromCache) }
        return if (sharingData != null) {
            SuccessResult2(data = sharingData)
        } else {
            ErrorResult2(GenericChatException(Exception("cache uri is null")))
        }
    }
}

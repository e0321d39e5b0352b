/*
 * Wraps a non-null cache Uri from getCacheUri(null, null) in CacheUri; null stays null.
 */
package ru.telvolin.support_chat

suspend fun loadString(chatFileUtils: ChatFileUtils): CacheUri? {
    return chatFileUtils.getCacheUri(null, null)?.let { it -> CacheUri(cacheUri = it) }
}

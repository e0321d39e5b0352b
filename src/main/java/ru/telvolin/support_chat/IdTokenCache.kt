package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider

/**
 *  Кеширует в оперативной памяти токен пользователя, предоставленный хост приложением через [ChatIdTokenProvider].
 *
 *  Новый токен запрашивается через refreshToken, если кеш пуст или запрошено принудительное обновление.
 */
class IdTokenCache(
    private val idTokenProvider: ChatIdTokenProvider
) {

    var cachedToken: String? = null
    /**
     * The lock keeps concurrent callers from refreshing at once.
     */
    fun getToken(forceRefresh: Boolean): String? = synchronized(this) {
        if (cachedToken == null || forceRefresh) {
            // A failed refresh stores null, so the next call retries even without forceRefresh.
            cachedToken = idTokenProvider.refreshToken().getOrNull()
        }
        cachedToken
    }
}

/*
 * A zero-argument function that wraps the ChatIdTokenProvider returned by get in an IdTokenCache.
 */
package ru.telvolin.support_chat

import kotlin.jvm.functions.Function0
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider

public class ChatIdTokenProviderLambda : Function0<Any> {
    public override fun invoke(): Any {
        // Each invocation creates a separate cache, so a cache is shared only between callers that
        // keep and reuse one result.
        val cache = IdTokenCache(get<ChatIdTokenProvider>())
        return cache
    }

    public companion object {
        public val instance: Function0<Any> = ChatIdTokenProviderLambda()
    }
}

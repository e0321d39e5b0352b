/*
 * Resolves ChatImageLoader from the DefaultsHolder defaults on each call and returns it as is.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object EfServiceProvider : () -> ChatImageLoader {
    override fun invoke(): ChatImageLoader {
        return DefaultsHolder.defaults.resolve(typeOf<ChatImageLoader>()) as ChatImageLoader
    }
}

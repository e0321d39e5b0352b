package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * Resolves a ChatImageLoader through DefaultsHolder on each call, returned as Any?.
 */
internal object TypeLookupLambda : kotlin.Function0<Any?> {

    override operator fun invoke(): Any? =
        DefaultsHolder.defaults.resolveOrNull(typeOf<ChatImageLoader>())
}

package ru.telvolin.support_chat

import kotlin.reflect.typeOf

public object ChatMarkerProvider : () -> Any? {
    /**
     * Uses resolve, not resolveOrNull, so ChatImageLoader is treated as required.
     */
    override fun invoke(): Any? = DefaultsHolder.defaults.resolve(typeOf<ChatImageLoader>())
}

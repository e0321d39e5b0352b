package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

/**
 * Read on every call: the config's customizer when a config is given, else the one resolved from
 * the registry. A customizer is optional; null when none is set.
 */
internal class ChatCustomizerProvider(private val config: ChatSdkSettings? = null) : () -> ChatCustomizer? {
    override fun invoke(): ChatCustomizer? {
        if (config != null) return config.customizer
        return DefaultsHolder.defaults.resolveOrNull(typeOf<ChatCustomizer>()) as ChatCustomizer?
    }
}

package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

class ChatCustomizerProvider : () -> ChatCustomizer? {
    override fun invoke(): ChatCustomizer? {
        // A customizer is optional; null when none is resolved.
        return resolver.resolveOrNull()
    }
}

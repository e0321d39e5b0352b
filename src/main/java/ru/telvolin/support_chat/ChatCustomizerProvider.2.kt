package ru.telvolin.support_chat

class ChatCustomizerProvider(private val config: ChatConfig2) : () -> ChatCustomizer? {
    /**
     * Read on every call. Null when the config sets no customizer.
     */
    override operator fun invoke(): ChatCustomizer? = config.chatCustomizer
}

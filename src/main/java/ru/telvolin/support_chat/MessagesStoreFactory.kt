package ru.telvolin.support_chat

class MessagesStoreFactory : () -> ChatCacheUriProvider {
    override fun invoke(): ChatCacheUriProvider {
        val resolver = DefaultsHolder.defaults
        // Each call builds a new provider from the resolved repository and file utilities.
        return ChatCacheUriProvider(
            chatRepository = resolver.resolve(),
            chatFileUtils = resolver.resolve()
        )
    }
}

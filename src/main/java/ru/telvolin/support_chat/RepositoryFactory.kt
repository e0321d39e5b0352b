package ru.telvolin.support_chat

class RepositoryFactory : () -> ChatLoader {
    override fun invoke(): ChatLoader {
        val resolver = DefaultsHolder.defaults
        // Each call builds a new loader around the resolved repository.
        return ChatLoader(
            chatRepository = resolver.resolve(),
        )
    }
}

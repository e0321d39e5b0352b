package ru.telvolin.support_chat

class RepositoryFactory : () -> ChatLoader {
    override fun invoke(): ChatLoader {
        // Each call builds a new loader around the resolved repository.
        return ChatLoader(
            chatRepository = resolver.resolve(),
        )
    }
}

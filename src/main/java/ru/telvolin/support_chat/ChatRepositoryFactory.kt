/*
 * Builds a ChatHistoryLoader from the history repository, chat store and user data resolved from
 * DefaultsHolder.defaults. The companion instance is shared, but each invoke constructs a new
 * loader.
 */
package ru.telvolin.support_chat

public class ChatRepositoryFactory :
    Function0<ChatHistoryLoader> {
    public companion object {
        public val instance: ChatRepositoryFactory = ChatRepositoryFactory()
    }

    override fun invoke(): ChatHistoryLoader {
        val container = DefaultsHolder.defaults

        return ChatHistoryLoader(
            historyRepository = container.resolve<HistoryRepository>(),
            chatRepository = container.resolve<ChatStore>(),
            userDataWrapper = container.resolve()
        )
    }
}

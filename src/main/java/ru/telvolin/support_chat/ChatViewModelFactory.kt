package ru.telvolin.support_chat

public class ChatViewModelFactory :
    Function0<ConfigRequestService> {
    public companion object {
        public val instance: ChatViewModelFactory = ChatViewModelFactory()
    }

    /**
     * Each call builds a new ConfigRequestService. Store and file utils are resolved by explicit
     * type.
     */
    override fun invoke(): ConfigRequestService {
        val container = DefaultsHolder.defaults

        return ConfigRequestService(
            store = container.resolve<ChatStore>(),
            fileHandler = container.resolve<ChatFileUtils>()
        )
    }
}

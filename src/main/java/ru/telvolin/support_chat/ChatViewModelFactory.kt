package ru.telvolin.support_chat

public class ChatViewModelFactory :
    Function0<ConfigRequestService> {
    public companion object {
        public val instance: ChatViewModelFactory = ChatViewModelFactory()
    }

    /**
     * Each call builds a new ConfigRequestService. Store, file utils and config are resolved by
     * explicit type.
     */
    override fun invoke(): ConfigRequestService {
        val container = DefaultsHolder.defaults

        return ConfigRequestService(
            store = container.resolve<ChatStore>(),
            fileHandler = container.resolve<ChatFileUtils>(),
            config = container.resolve<ChatFeature2>(),
            dateTimeHelper = container.resolve()
        )
    }
}

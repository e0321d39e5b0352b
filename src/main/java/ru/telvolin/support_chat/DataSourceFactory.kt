package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object DataSourceFactory : () -> Any {
    /**
     * Each call builds a new ChatFileSendUseCase around the container's ChatFileUtils.
     */
    override fun invoke(): Any = ChatFileSendUseCase(
        chatFileUtils = SupportChatDi.container.get(typeOf<ChatFileUtils>()) as ChatFileUtils
    )
}

package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object DataSourceFactory : () -> Any {
    /**
     * Each call builds a new ValidateDocumentUseCase around the container's ChatFileUtils.
     */
    override fun invoke(): Any = ValidateDocumentUseCase(
        chatFileUtils = SupportChatDi.container.get(typeOf<ChatFileUtils>()) as ChatFileUtils
    )
}

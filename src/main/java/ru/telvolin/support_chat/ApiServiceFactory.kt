package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ApiServiceFactory : () -> Any {
    /**
     * Each call wraps the container's ChatStore in a new MakeOperatorImageMessageOldUseCase.
     */
    override fun invoke(): Any =
        MakeOperatorImageMessageOldUseCase(SupportChatDi.container.get(typeOf<ChatStore>()) as ChatStore)
}

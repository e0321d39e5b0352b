package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ServiceFactory : () -> Any {
    /**
     * Each call wraps the container's ChatStore in a new MakeGreetingOldUseCase.
     */
    override fun invoke(): Any =
        MakeGreetingOldUseCase(SupportChatDi.container.get(typeOf<ChatStore>()) as ChatStore)
}

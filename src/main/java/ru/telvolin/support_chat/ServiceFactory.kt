package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ServiceFactory : () -> Any {
    /**
     * Each call wraps the container's ChatStore in a new ChatSender.
     */
    override fun invoke(): Any =
        ChatSender(SupportChatDi.container.get(typeOf<ChatStore>()) as ChatStore)
}

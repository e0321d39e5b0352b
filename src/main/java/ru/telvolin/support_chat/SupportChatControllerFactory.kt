package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.HostSupportConfig

object SupportChatControllerFactory : () -> Any {

    override fun invoke(): Any {
        val resolver = ServiceLocator.resolver

        // ChatMarker4 must resolve. The config is null when no HostSupportConfig is available.
        return SupportChatController(
            marker = resolver.resolve<ChatMarker4>(),
            config = resolver.resolveOrNull<HostSupportConfig>()
        )
    }
}

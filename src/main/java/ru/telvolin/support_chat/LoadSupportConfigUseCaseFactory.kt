package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.HostSupportConfig

object LoadSupportConfigUseCaseFactory : () -> Any {

    override fun invoke(): Any {
        val resolver = ServiceLocator.resolver

        // ChatMarker4 must resolve. The config is null when no HostSupportConfig is available.
        return LoadSupportConfigUseCase(
            configRepository = resolver.resolve<ChatMarker4>() as ConfigRepository,
            hostConfig = resolver.resolveOrNull<HostSupportConfig>()
        )
    }
}

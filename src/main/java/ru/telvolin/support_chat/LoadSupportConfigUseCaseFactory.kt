package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.HostSupportConfig

object LoadSupportConfigUseCaseFactory : () -> Any {

    override fun invoke(): Any {
        val resolver = ServiceLocator.resolver

        // ConfigRepositoryContract must resolve. The config is null when no HostSupportConfig is available.
        return LoadSupportConfigUseCase(
            configRepository = resolver.resolve<ConfigRepositoryContract>() as ConfigRepository,
            hostConfig = resolver.resolveOrNull<HostSupportConfig>()
        )
    }
}

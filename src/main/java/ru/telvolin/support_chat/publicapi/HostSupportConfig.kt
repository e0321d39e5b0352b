package ru.telvolin.support_chat.publicapi

import ru.telvolin.support_chat.data.network.dto.GroupWithFeaturesDto

/**
 * Support screen layout given by the host app instead of the one loaded from the chat server:
 * which services the home screen lists, and the config file the server may still be asked for.
 */
data class HostSupportConfig(
    val services: List<Service>,
    val fileName: String? = null,
) {
    /** One service cell and the auth groups it needs. */
    data class Service(
        val serviceName: ServiceName,
        val groupWithFeatures: List<GroupWithFeaturesDto> = emptyList(),
    )

    enum class ServiceName {
        SUPPORT,
        CHAT,
        CALLS,
        APPEALS,
    }
}

/*
 * Chooses the services configuration and saves it to the config repository. The host-supplied
 * config wins when present, and otherwise the default config is used.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.publicapi.HostSupportConfig

class ServicesConfigLoader(private val owner: SupportConfigInitializer) {
    suspend fun invokeSuspend() {
        val config = owner.hostSupportConfig
        val config2: ServicesConfig
        if (config != null) {
            // Each host service maps to one ServiceConfig in the same order, with its feature
            // groups copied. For example, host services [CHAT, CALLS] become two entries named
            // CHAT and CALLS. The when must cover every host ServiceName, so adding a host
            // constant requires a new branch here.
            config2 =
                ServicesConfig(config.services.map { serviceConfig: HostSupportConfig.Service ->
                    ServiceConfig(
                        name = when (serviceConfig.serviceName) {
                            HostSupportConfig.ServiceName.APPEALS -> ServiceName.APPEALS
                            HostSupportConfig.ServiceName.CALLS -> ServiceName.CALLS
                            HostSupportConfig.ServiceName.CHAT -> ServiceName.CHAT
                            HostSupportConfig.ServiceName.SUPPORT -> ServiceName.SUPPORT
                        },
                        groups = serviceConfig.groupWithFeatures
                    )
                })
        } else {
            config2 = owner.defaultSupportConfig.get()
        }
        // Only the save is moved to the IO dispatcher. The mapping above runs on the caller's
        // context.
        withContext(Dispatchers.IO) {
            owner.configRepository.saveConfig(config2)
        }
    }
}

/*
 * Returns the support chat config, taking the saved copy first and refreshing it through
 * fetchConfig only when no host config is supplied.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.HostSupportConfig

class LoadSupportConfigUseCase(
    private val configRepository: ConfigRepository,
    private val hostConfig: HostSupportConfig?
) {

    internal suspend fun loadConfig(): ConfigData? {
        var config = configRepository.getSavedConfig()
        // When a host config is present, no fetch happens and the saved config is returned as is,
        // even if it is null.
        if (hostConfig != null) return config

        // Loaded config replaces the saved one only on success
        val configResult = configRepository.fetchConfig()
        if (configResult is ApiCallResult.Success) {
            configRepository.saveConfig(configResult.data)
            config = configResult.data
        }
        // If the fetch did not succeed, this is still the saved value, which may be null.
        return config
    }
}

package com.ru.stream.mtsquestionnaire.domain.manager.config

/**
 * Fetches the SDK configuration from the server once it is needed.
 */
interface ConfigManager {

    /** Starts a fetch unless one is running or a configuration was already received. */
    fun requestConfig()
}

package ru.telvolin.waterbasesdk.updater

import ru.telvolin.waterbasesdk.data.ConfigDTO

/**
 * Getter for remote config.
 */
internal interface IWaterbaseRemoteGetter {

    /**
     * Gets configuration from remote WaterBase endpoint
     */
    suspend fun getConfig(): ConfigDTO?
}

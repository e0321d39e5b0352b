/*
 * Exposes app-level remote config flags by reading them through a WaterBaseConfigGetApi.
 */
package ru.telvolin.books.config

import ru.telvolin.books.config.api.WaterBaseConfigGetApi
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi

internal class WaterBaseRemoteConfigImpl(
    private val waterbaseRemoteConfig: WaterBaseConfigGetApi
) : WaterBaseRemoteConfigApi {

    override suspend fun getAllTest(): Map<String, String> {
        waterbaseRemoteConfig.getValue("","")
        return waterbaseRemoteConfig.allValues()
    }

    override val kupalaSpecial: Boolean get() {
        // Reads without suspending. Returns false when the config has not been created or the read
        // yields null.
        return waterbaseRemoteConfig.tryGetValue("ab_kupala_special", false)
    }

    companion object
}

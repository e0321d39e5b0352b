/*
 * Wires up remote configuration. A fixed app version feeds a single WaterBaseConfigCreator, which
 * is registered with ConfigsCreator and is also exposed as the getter API that
 * WaterBaseRemoteConfigImpl wraps.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.config.ConfigsCreator
import ru.telvolin.books.config.WaterBaseConfigCreator
import ru.telvolin.books.config.WaterBaseRemoteConfigImpl
import ru.telvolin.books.config.api.ConfigInputApi
import ru.telvolin.books.config.api.WaterBaseConfigGetApi
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi

internal class RemoteConfigModule {

    fun provideConfigInputApi(): ConfigInputApi {
        return object : ConfigInputApi {
            /**
             * The version is a hard-coded string, so it has to be edited here whenever the
             * reported version should change.
             */
            override fun appVersion(): String = "5.34.1"
        }
    }

    fun provideWaterBaseRemoteConfigCreator(configInputApi: ConfigInputApi): WaterBaseConfigCreator =
        WaterBaseConfigCreator(configInputApi)

    fun providerConfigsCreator(
        waterBaseRemoteConfigCreator: WaterBaseConfigCreator
    ): ConfigsCreator {
        return ConfigsCreator(listOf(waterBaseRemoteConfigCreator))
    }

    fun provideWaterBaseRemoteConfigApi(
        waterbaseRemoteConfig: WaterBaseConfigGetApi
    ): WaterBaseRemoteConfigApi {
        return WaterBaseRemoteConfigImpl(waterbaseRemoteConfig)
    }

    fun provideWaterBaseRemoteGetApi(
        waterBaseRemoteConfigCreator: WaterBaseConfigCreator
    ): WaterBaseConfigGetApi {
        // No new object is created: the creator itself is returned as the getter, so the creator
        // and the getter are one and the same instance.
        return waterBaseRemoteConfigCreator
    }
}

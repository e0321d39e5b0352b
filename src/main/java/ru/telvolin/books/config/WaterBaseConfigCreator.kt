/*
 * Initialises the Waterbase remote config client and serves value reads from it. The client is
 * built from a resource token, the app version, the device id and model, and the production
 * environment. Until create runs, config is null, so every getter returns its default and
 * allValues returns an empty map. SDK log messages are forwarded to the app logger.
 */
package ru.telvolin.books.config

import android.content.Context
import ru.telvolin.books.config.api.ConfigInputApi
import ru.telvolin.books.config.api.WaterBaseConfigGetApi
import ru.telvolin.books.core.utils.getAndroidId
import ru.telvolin.books.core.utils.getDeviceModel
import ru.telvolin.books.logger.log
import ru.telvolin.books.remote.config.R
import ru.telvolin.waterbasesdk.WaterbaseRemoteConfig
import ru.telvolin.waterbasesdk.config.Environment
import ru.telvolin.waterbasesdk.config.WaterbaseConfig

internal class WaterBaseConfigCreator(
    private val configInputApi: ConfigInputApi,
) : ConfigCreatorApi, WaterBaseConfigGetApi {

    /**
     * Stays null until create runs, and each call to create replaces it with a new client.
     */
    private var config: WaterbaseRemoteConfig? = null

    override fun create(context: Context) {
        val token = context.getString(R.string.waterbase_token)
        val appVersion = configInputApi.appVersion()
        val deviceId = context.getAndroidId()
        val deviceModel = getDeviceModel()
        val config = WaterbaseConfig(
            token,
            appVersion,
            deviceId,
            "Android",
            deviceModel,
            Environment.Production
        )

        this.config = WaterbaseRemoteConfig(context, config){ message ->
            message.log()
        }
    }

    override suspend fun <T> getValue(key: String, defValue: T): T {
        // Returns defValue both when the client is uninitialised and when the lookup yields null.
        return config?.get(key, defValue) ?: defValue
    }

    override fun <T> tryGetValue(key: String, defValue: T): T {
        return config?.tryGet(key, defValue) ?: defValue
    }

    override suspend fun allValues(): Map<String, String> {
        return config?.getAll() ?: emptyMap()
    }
}

/*
 * Provides the network layer: server settings read from SettingsRepository, a header generator
 * filled with app and device data, and a NetworkClient that combines the context, that generator
 * and a CertificateManager. Settings are read from the repository on each call, so a changed
 * server host applies without rebuilding anything. Header data, by contrast, is captured once when
 * the generator is created.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import java.util.Locale

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import ru.telvolin.books.core.utils.getAndroidId
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.utils.getAppVersionName
import ru.telvolin.books.core.utils.getDeviceModel
import ru.telvolin.books.droid.utils.getDeviceName
import ru.telvolin.books.core.utils.getSysVersion
import ru.telvolin.books.network.DefaultHeaderMapData
import ru.telvolin.books.network.DefaultHeaderMapGenerator
import ru.telvolin.books.network.NetworkClient
import ru.telvolin.books.network.NetworkSettings
import ru.telvolin.certificates.CertificateManager

/**
 * Интернет.
 */
@StabilityInferred(parameters = 1)
class NetworkModule {
    /**
     * Настройки сервера: адрес и хост.
     */
    fun provideNetworkSettings(settingsRepository: SettingsRepository): NetworkSettings {
        // The anonymous object keeps only the repository and caches no URL or host.
        return object : NetworkSettings {
            /**
             * Reads serverHost from the repository every time it is called.
             */
            override fun getServerUrl(): String =
                settingsRepository.serverHost.url
            /**
             * OkHttp parses the URL and takes its host, without scheme, port or path. A URL it
             * cannot parse gives an empty string rather than null.
             */
            override fun getServerHost(): String =
                getServerUrl().toHttpUrlOrNull()?.host.orEmpty()
        }
    }

    /**
     * Наполнитель заголовков.
     */
    fun providesDefaultHeaderMapGenerator(context: Context): DefaultHeaderMapGenerator =
        DefaultHeaderMapGenerator(
            DefaultHeaderMapData(
                platform = "Android",
                appVersion = getAppVersionName(),
                systemVersion = getSysVersion(),
                language = Locale.getDefault().language,
                country = Locale.getDefault().country,
                installGuid = context.getAndroidId(),
                deviceName = getDeviceName(),
                deviceModel = getDeviceModel()
            )
        )

    /** Клиент работы с серверами.
     * @param defaultHeaderMapGenerator Наполнитель заголовков.
     * @param context Applycation context для клиента.
     * @return Настроенный клиент.
     */
    fun provideNetworkClient(
        context: Context,
        defaultHeaderMapGenerator: DefaultHeaderMapGenerator,
        certificateManager: CertificateManager
    ): NetworkClient =
        NetworkClient(
            context = context,
            defaultHeaderMapGenerator = defaultHeaderMapGenerator,
            certificateManager = certificateManager
        )
}

package ru.telvolin.books.droid.di.module

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import java.util.Locale

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import ru.telvolin.books.core.utils.getAndroidId
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.utils.getAppVersionName
import ru.telvolin.books.droid.utils.getDeviceModel
import ru.telvolin.books.droid.utils.getDeviceName
import ru.telvolin.books.droid.utils.getSysVersion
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
        // Both values are getters, so they read settingsRepository on every access. A changed
        // server host applies to the next read without recreating this object.
        return object : NetworkSettings {
            override val serverUrl: String
                get() = settingsRepository.serverHost.url
            override val serverHost: String
                get() = serverUrl.toHttpUrlOrNull()?.host.orEmpty()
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
                sysVersion = getSysVersion(),
                language = Locale.getDefault().language,
                region = Locale.getDefault().country,
                deviceId = context.getAndroidId(),
                deviceName = getDeviceName(),
                deviceFullName = getDeviceModel()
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
            applicationContext = context,
            defaultHeaderMapGenerator = defaultHeaderMapGenerator,
            certificateManager = certificateManager
        )
}

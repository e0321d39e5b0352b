/*
 * Builds the SDK's objects by hand. provideWaterbaseService creates one preferences-backed storage
 * and a ConfigUpdater, and the updater's remote getter talks to the server through a newly built
 * OkHttp client and Retrofit service. A single WaterbaseConfig supplies both the updater settings
 * and the request fields: token, user agent and environment. The remote-access settings are the
 * only state kept on this object; they are created on first use and shared.
 * provideSharedPreferences opens the preferences file that provideWaterbaseService takes as input.
 */
package ru.telvolin.waterbasesdk.utils

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.telvolin.waterbasesdk.IUrlProvider
import ru.telvolin.waterbasesdk.UrlProvider
import ru.telvolin.waterbasesdk.WaterbaseService
import ru.telvolin.waterbasesdk.config.Environment
import ru.telvolin.waterbasesdk.config.IWaterbaseRequestConfig
import ru.telvolin.waterbasesdk.config.IWaterbaseUpdaterConfig
import ru.telvolin.waterbasesdk.config.WaterbaseConfig
import ru.telvolin.waterbasesdk.storage.IConfigSaver
import ru.telvolin.waterbasesdk.storage.WaterbaseStorage
import ru.telvolin.waterbasesdk.updater.AuthInterceptor
import ru.telvolin.waterbasesdk.updater.ConfigUpdater
import ru.telvolin.waterbasesdk.updater.IConfigUpdater
import ru.telvolin.waterbasesdk.updater.IRandomIntervalFactory
import ru.telvolin.waterbasesdk.updater.IRemoteAccessGetter
import ru.telvolin.waterbasesdk.updater.IRemoteAccessSetter
import ru.telvolin.waterbasesdk.updater.ITimeProvider
import ru.telvolin.waterbasesdk.updater.IWaterbaseRemoteGetter
import ru.telvolin.waterbasesdk.updater.RandomIntervalFactory
import ru.telvolin.waterbasesdk.updater.RemoteAccessSettings
import ru.telvolin.waterbasesdk.updater.ServiceKionApi
import ru.telvolin.waterbasesdk.updater.SystemTimeProvider
import ru.telvolin.waterbasesdk.updater.UserAgentInterceptor
import ru.telvolin.waterbasesdk.updater.WaterbaseRemoteGetter

object WaterbaseDI {

    /**
     * This stays null until a setter or updater is first provided, then is kept for the life of
     * the process.
     */
    private var remoteAccessSettings: RemoteAccessSettings? = null

    /**
     * onError defaults to a no-op and is passed only to the remote getter, so only fetch failures
     * reach it.
     */
    fun provideWaterbaseService(
        sharedPreferences: SharedPreferences,
        waterbaseConfig: WaterbaseConfig,
        onError: (Throwable) -> Unit = {}
    ): WaterbaseService {
        // The same storage object is the service's config reader and the updater's saver, so
        // configs saved by the updater are the ones the service reads.
        val storage = provideWaterbaseStorage(sharedPreferences)
        return WaterbaseService(
            configGetter = storage,
            configUpdater = provideConfigUpdater(
                waterbaseConfig = waterbaseConfig,
                storage = storage,
                onError = onError
            )
        )
    }

    /**
     * The file name is fixed, so every call opens the same preferences file.
     */
    fun provideSharedPreferences(applicationContext: Context) = UnsafePreferencesBuilder.build(
        applicationContext = applicationContext,
        filename = SHARED_PREFERENCES_FILE_NAME
    )

    // One settings instance is shared by the public setter and the updater's getter.
    private fun getOrCreateRemoteAccessSettings(): RemoteAccessSettings {
        // The first call creates and stores the instance, and later calls return that stored
        // instance.
        return remoteAccessSettings ?: RemoteAccessSettings().also { remoteAccessSettings = it }
    }

    /**
     * Values written through this setter are what ConfigUpdater reads through provideRemoteAccess,
     * because both use one instance.
     */
    internal fun provideRemoteAccessSetter(): IRemoteAccessSetter = getOrCreateRemoteAccessSettings()

    private fun provideWaterbaseStorage(sharedPreferences: SharedPreferences) = WaterbaseStorage(sharedPreferences)

    private fun provideRemoteAccess(): IRemoteAccessGetter = getOrCreateRemoteAccessSettings()

    /**
     * waterbaseConfig is passed both as updaterConfig and as requestConfig, so WaterbaseConfig
     * must implement both config interfaces.
     */
    private fun provideConfigUpdater(
        waterbaseConfig: WaterbaseConfig,
        storage: IConfigSaver,
        onError: (Throwable) -> Unit
    ): IConfigUpdater = ConfigUpdater(
        updaterConfig = waterbaseConfig,
        configSaver = storage,
        remoteGetter = provideWaterbaseRemoteGetter(
            requestConfig = waterbaseConfig,
            onError = onError
        ),
        timeProvider = provideTimeProvider(),
        randomIntervalFactory = provideRandomIntervalFactory(waterbaseConfig),
        remoteAccessGetter = provideRemoteAccess()
    )

    private fun provideTimeProvider(): ITimeProvider {
        return SystemTimeProvider()
    }

    private fun provideRandomIntervalFactory(
        updaterConfig: IWaterbaseUpdaterConfig
    ): IRandomIntervalFactory {
        return RandomIntervalFactory(updaterConfig.retryIntervalRandomizationPercent)
    }

    private fun provideWaterbaseRemoteGetter(
        requestConfig: IWaterbaseRequestConfig,
        onError: (Throwable) -> Unit
    ): IWaterbaseRemoteGetter {
        return WaterbaseRemoteGetter(
            request = requestConfig,
            serviceKionApi = provideServiceKionApi(requestConfig),
            onError = onError
        )
    }

    /**
     * BODY level logs the headers and bodies of every request and response.
     */
    private fun provideLoggingInterceptor(): Interceptor {
        return HttpLoggingInterceptor()
            .apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    private fun provideAuthInterceptor(waterbaseToken: String) = AuthInterceptor(waterbaseToken)

    private fun provideUserAgentInterceptor(userAgent: String) = UserAgentInterceptor(userAgent)

    /**
     * Logging is added first, so it sees each request before the later interceptors in the chain
     * handle it.
     */
    private fun provideClient(loggingInterceptor: Interceptor, authInterceptor: AuthInterceptor, userAgentInterceptor: UserAgentInterceptor?) = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .addInterceptor(authInterceptor)
        .apply {
            // The user-agent interceptor is added only when the request config has a non-null
            // userAgent.
            userAgentInterceptor?.let { addInterceptor(it) }
        }
        .build()

    /**
     * The base URL depends on the environment. Retrofit rejects a base URL whose path does not end
     * in a slash.
     */
    private fun provideRetrofit(client: OkHttpClient, urlProvider: IUrlProvider) = Retrofit.Builder()
        .baseUrl(urlProvider.baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private fun provideConfigWrapper(environment: Environment): IUrlProvider {
        return UrlProvider(environment)
    }

    /**
     * Each call builds a new client and Retrofit instance. provideWaterbaseService reaches here
     * once per call, so every service gets its own HTTP stack.
     */
    private fun provideServiceKionApi(requestConfig: IWaterbaseRequestConfig): ServiceKionApi {
        return provideRetrofit(
            client = provideClient(
                loggingInterceptor = provideLoggingInterceptor(),
                authInterceptor = provideAuthInterceptor(requestConfig.waterbaseToken),
                userAgentInterceptor = requestConfig.userAgent?.let { provideUserAgentInterceptor(it) }
            ),
            urlProvider = provideConfigWrapper(requestConfig.environment)
        ).create(ServiceKionApi::class.java)
    }

    /**
     * Renaming this file makes the SDK open a different preferences file, so configs saved under
     * the old name would no longer be read.
     */
    private const val SHARED_PREFERENCES_FILE_NAME = "WaterbaseSP"
}

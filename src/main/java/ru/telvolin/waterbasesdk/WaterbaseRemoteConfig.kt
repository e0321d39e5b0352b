/*
 * Public entry point to remote config values. It builds its service and remote-access setter
 * through WaterbaseDI, applies the configured start-up access flag, then forwards every read to
 * the service.
 */
package ru.telvolin.waterbasesdk

import android.content.Context
import android.content.SharedPreferences
import ru.telvolin.waterbasesdk.config.WaterbaseConfig
import ru.telvolin.waterbasesdk.updater.IRemoteAccessSetter
import ru.telvolin.waterbasesdk.utils.WaterbaseDI

@Suppress("UNUSED")
class WaterbaseRemoteConfig internal constructor(
    sharedPreferences: SharedPreferences,
    waterbaseConfig: WaterbaseConfig,
    onError: (Throwable) -> Unit,
) {
    /**
     * Convenience constructor that obtains the SharedPreferences from the given context through
     * WaterbaseDI.
     */
    constructor(
        applicationContext: Context,
        waterbaseConfig: WaterbaseConfig,
        onError: (Throwable) -> Unit,
    ) : this(
        sharedPreferences = WaterbaseDI.provideSharedPreferences(applicationContext),
        waterbaseConfig = waterbaseConfig,
        onError = onError,
    )

    private val waterbaseService: WaterbaseService
    private val remoteAccessSetter: IRemoteAccessSetter

    init {
        waterbaseService = WaterbaseDI.provideWaterbaseService(
            sharedPreferences = sharedPreferences,
            waterbaseConfig = waterbaseConfig,
            onError = onError,
        )
        // Must be assigned before setInitialRemoteAccess runs, since that method uses it.
        remoteAccessSetter = WaterbaseDI.provideRemoteAccessSetter()
        setInitialRemoteAccess(waterbaseConfig.allowRemoteAccessOnStartUp)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun getAll(): Map<String, String> = waterbaseService.getAll()

    @Suppress("MemberVisibilityCanBePrivate")
    fun <T> tryGet(key: String, defValue: T): T =
        waterbaseService.tryGet(key, defValue)

    /**
     * Suspending counterpart of tryGet; both pass the key and default value straight to the
     * service.
     */
    suspend fun <T> get(key: String, defValue: T): T =
        waterbaseService.get(key, defValue)

    private fun setInitialRemoteAccess(allowRemote: Boolean) {
        remoteAccessSetter.setAccessAllowed(allowRemote)
    }
}

package ru.telvolin.push.unc.domain.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.telvolin.push.data.network.api.UncApi
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.utils.UNC_PREFERENCES

/** The notification centre's settings from the push server. */
@Keep
data class UncConfig(
    @SerializedName("host") val host: String? = null,
    @SerializedName("watchdog_seconds") val watchdogSeconds: Long? = null,
)

/** Errors the notification centre met in one session, for analytics. */
@Keep
data class UncErrorCount(
    val network: Int = 0,
    val service: Int = 0,
) {
    val total: Int get() = network + service
}

@Keep
interface UncRepository {
    suspend fun fetchConfig(appName: String): UncConfig?
}

@Keep
class UncRepositoryImpl(private val api: UncApi) : UncRepository {
    override suspend fun fetchConfig(appName: String): UncConfig? = runCatching {
        api.getConfig(appName).takeIf { it.isSuccessful }?.body()
    }.onFailure { PushSdk.err("Unc config: ${it.message}") }.getOrNull()
}

/**
 * Developer settings of the SDK (kept in the "unc.messaging" preferences): hosts of the push server
 * and the notification centre, the watchdog and the WebView switch. Read only while
 * PushSdk.isSettingsEnabled.
 */
@Keep
class UncSettingsRepositoryImpl(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(UNC_PREFERENCES, Context.MODE_PRIVATE)

    /** The push server's base url, always ending with "/". */
    fun readSdkHostName(): String =
        (preferences.getString(KEY_SDK_HOST, null)?.takeIf { it.isNotBlank() } ?: DEFAULT_SDK_HOST)
            .let { if (it.endsWith("/")) it else "$it/" }

    fun writeSdkHostName(url: String) = preferences.edit().putString(KEY_SDK_HOST, url).apply()

    fun readUncHostName(): String? = preferences.getString(KEY_UNC_HOST, null)?.takeIf { it.isNotBlank() }

    fun writeUncHostName(host: String?) = preferences.edit().putString(KEY_UNC_HOST, host).apply()

    fun readWatchdogRequirement(): Boolean = preferences.getBoolean(KEY_WATCHDOG, true)

    fun readWatchdogDuration(): Long = preferences.getLong(KEY_WATCHDOG_SECONDS, 8L)

    fun readWebViewDisabled(): Boolean = preferences.getBoolean(KEY_WEBVIEW_DISABLED, false)

    fun writeWebViewDisabled(disabled: Boolean) = preferences.edit().putBoolean(KEY_WEBVIEW_DISABLED, disabled).apply()

    companion object {
        const val DEFAULT_SDK_HOST = "https://sdk-host.example/"
        const val KEY_SDK_HOST = "settings_sdk_host"
        const val KEY_UNC_HOST = "settings_unc_host"
        const val KEY_WATCHDOG = "settings_watchdog"
        const val KEY_WATCHDOG_SECONDS = "settings_watchdog_seconds"
        const val KEY_WEBVIEW_DISABLED = "settings_webview_disabled"
    }
}

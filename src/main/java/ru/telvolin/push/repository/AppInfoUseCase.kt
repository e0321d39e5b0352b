/*
 * Builds the package name, host app version, SDK version and OS version once, and returns that
 * same snapshot on every call.
 */
package ru.telvolin.push.repository

import android.os.Build
import androidx.annotation.Keep
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient

/** Versions of the host app, the SDK and the OS, sent along with the SDK's requests. */
@Keep
interface AppInfoUseCase {
    fun getAppInfo(): AppInfo
}

@Keep
data class AppInfo(
    val packageName: String,
    val appVersion: String,
    val sdkVersion: String,
    val osVersion: String,
)

@Keep
class AppInfoUseCaseImpl(
    private val pushSdkClient: PushSdkClient,
) : AppInfoUseCase {

    /**
     * Computed on first access from the client's context, then cached.
     */
    private val cachedAppInfo: AppInfo by lazy {
        val context = pushSdkClient.context
        // If the version lookup throws or versionName is null, the version is an empty string.
        val version = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull().orEmpty()
        // osVersion looks like "Android 14 (34)", taken from the release string and API level.
        AppInfo(
            packageName = context.packageName,
            appVersion = version,
            sdkVersion = PushSdk.VERSION,
            osVersion = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
        )
    }

    override fun getAppInfo(): AppInfo = cachedAppInfo
}

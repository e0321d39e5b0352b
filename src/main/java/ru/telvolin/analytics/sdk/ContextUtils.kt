/*
 * Finds the current process name by matching its pid against the running app processes. A process
 * counts as the main one only when that name equals the package name. The file also checks the
 * network-state permission and loads the mtsAnalytics.properties asset into a map.
 */
package ru.telvolin.analytics.sdk

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import androidx.annotation.RestrictTo
import ru.telvolin.analytics.sdk.logger.Logger
import java.util.Properties

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal fun Context.getProcessName(): String? {
    // If the pid cannot be read, the lookup is skipped and the result is null.
    val myPid: Int? = runCatching { Process.myPid() }.getOrNull()
    if (myPid != null) {
        val manager: ActivityManager =  getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return null
        // A null process list, or no entry with this pid, leads to null.
        manager.runningAppProcesses?.forEach { process ->
            if (process.pid == myPid) {
                return process.processName
            }
        }
    }
    return null;
}

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal fun Context.isMainProcess(): Boolean {
    // An unknown (null) process name gives false.
    return getProcessName() == packageName
}

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal fun Context.hasNetworkPermission(): Boolean {
    return checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
}

internal fun Context.readAssetProperties(): LinkedHashMap<String, String> {
    val result = LinkedHashMap<String, String>()
    try {
        assets.open("mtsAnalytics.properties").use { inputStream ->
            val properties = Properties()
            properties.load(inputStream)
            // Properties is a Hashtable, so this map keeps the hash iteration order, not the order
            // of lines in the file.
            properties.entries.forEach { entry ->
                result[entry.key.toString()] = entry.value.toString()
            }
        }
    } catch (e: Exception) {
        // A missing or unreadable asset is only logged, and the caller gets an empty map.
        Logger.e("Read properties", "failed")
    }
    return result
}

/**
 * Java-style access to the process helpers above.
 */
internal object ContextUtils {
    fun getProcessName(context: Context): String? = context.getProcessName()

    fun isMainProcess(context: Context): Boolean = context.isMainProcess()
}

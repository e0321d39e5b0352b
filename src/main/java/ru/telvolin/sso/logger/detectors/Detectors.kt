/*
 * Device facts are read from the system on every call and nothing is cached, so each log record
 * gets the network state at that moment.
 */
package ru.telvolin.sso.logger.detectors

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Facts about the device and its network at the time of a log record.
 */
class DeviceStateDetector(private val context: Context) {

    fun isVpn(): Boolean = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

    fun networkType(): String {
        // No active network, or a failed lookup, gives "none". Transports are checked in order, so
        // a network that reports both Wi-Fi and cellular is reported as "wifi".
        val capabilities = capabilities() ?: return "none"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }

    fun os(): String = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"

    fun model(): String = Build.MODEL.orEmpty()

    fun brand(): String = Build.BRAND.orEmpty()

    /**
     * Any failure here, such as a missing service or a denied permission, becomes null, which
     * isVpn turns into false and networkType into "none".
     */
    private fun capabilities(): NetworkCapabilities? = runCatching {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.getNetworkCapabilities(manager.activeNetwork)
    }.getOrNull()
}

/**
 * Facts about the host app: its package and version.
 */
class AppStateDetector(private val context: Context) {

    fun packageName(): String = context.packageName

    /**
     * Only a missing package maps to null; any other exception is rethrown to the caller.
     */
    fun versionName(): String? = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrElse { if (it is PackageManager.NameNotFoundException) null else throw it }
}

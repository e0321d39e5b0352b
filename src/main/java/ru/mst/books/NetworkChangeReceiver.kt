package ru.mst.books

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells connectivity changes apart: [onConnected] when the active network can reach the internet, [onDisconnected] otherwise.
 * The connectivity broadcast also arrives once right after registering, with the current state.
 */
class NetworkChangeReceiver(
    private val onConnected: () -> Unit = {},
    private val onDisconnected: () -> Unit = {},
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm?.isConnected() == true) onConnected() else onDisconnected()
    }

    @Suppress("DEPRECATION")
    fun registerReceiver(context: Context) {
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun unregisterReceiver(context: Context) {
        runCatching { context.unregisterReceiver(this) }
    }
}

private fun ConnectivityManager.activeCapabilities(): NetworkCapabilities? =
    activeNetwork?.let { getNetworkCapabilities(it) }

@Suppress("DEPRECATION")
fun ConnectivityManager.isConnected(): Boolean =
    activeCapabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        ?: (activeNetworkInfo?.isConnected == true)

/**
 * True when the active network goes over Wi-Fi.
 */
@Suppress("DEPRECATION")
fun ConnectivityManager.isWifiConnected(): Boolean =
    activeCapabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        ?: (activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI && activeNetworkInfo?.isConnected == true)

/**
 * The active network's type as the platform names it ("WIFI", "MOBILE" ...), or "NONE" without a network.
 */
@Suppress("DEPRECATION")
fun ConnectivityManager.getNetworkTypeName(): String =
    activeNetworkInfo?.typeName ?: "NONE"

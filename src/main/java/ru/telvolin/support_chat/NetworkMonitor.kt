/*
 * Tracks device connectivity and exposes it as a MutableStateFlow of ConnectionState. The
 * constructor registers a default-network callback, which is given a main-looper Handler and a
 * lambda that reruns updateNetworkState. It also computes the state once, so collectors see a real
 * value right away instead of INITIAL.
 */
package ru.telvolin.support_chat

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.getSystemService
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkMonitor(context: Context) {

    /**
     * Starts as INITIAL but is overwritten before the constructor returns. After that it holds
     * CELLULAR, WIFI or NO_INTERNET.
     */
    val connectionState =
        MutableStateFlow(ConnectionState.INITIAL)

    private val connectivityManager =
        context.getSystemService<ConnectivityManager>()!!

    init {
        val handler = Handler(Looper.getMainLooper())
        val callback = NetworkChangeCallback(handler) {
            updateNetworkState()
        }

        connectivityManager.registerDefaultNetworkCallback(callback)

        // Sets the state once at construction, without waiting for the first callback.
        updateNetworkState()
    }

    @SuppressLint("InlinedApi")
    fun updateNetworkState() {
        // From API 28 the state comes from the active network's capabilities; older devices use
        // the legacy NetworkInfo type. Either path yields a pair of (has network, is cellular).
        val pair = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val network = connectivityManager.activeNetwork
            val capabilities = network?.let {
                connectivityManager.getNetworkCapabilities(network)
            }

            // If the capabilities lookup returns null, the network counts as non-cellular and so
            // maps to WIFI.
            val isCellular =
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false

            (network != null) to isCellular
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            val isCellular = networkInfo != null && networkInfo.type in networkTypes
            (networkInfo != null) to isCellular
        }

        val (hasNetwork, isCellular) = pair

        // Any connected network that is not cellular, including ethernet, is reported as WIFI.
        val state =
            if (hasNetwork) {
                if (isCellular) {
                    ConnectionState.CELLULAR
                } else {
                    ConnectionState.WIFI
                }
            } else {
                ConnectionState.NO_INTERNET
            }

        connectionState.value = state
    }

    private companion object {
        /**
         * The legacy types treated as cellular. WIMAX is included, so a WiMAX connection reports
         * CELLULAR.
         */
        val networkTypes = intArrayOf(
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI,
            ConnectivityManager.TYPE_WIMAX,
        )
    }
}

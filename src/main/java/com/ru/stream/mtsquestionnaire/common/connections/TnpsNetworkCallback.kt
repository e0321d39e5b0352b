/*
 * Forwards network-available events from ConnectivityManager to a NotifySubscribers delegate,
 * while lost-network events only reach the base class.
 */
package com.ru.stream.mtsquestionnaire.common.connections

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.annotation.RequiresApi
import com.ru.stream.mtsquestionnaire.common.TnpsLogger

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class TnpsNetworkCallback(private val delegate: NotifySubscribers, logger: TnpsLogger?) :
    ConnectivityManager.NetworkCallback() {

    /**
     * May fire once for each network that satisfies the request, so subscribers can be notified
     * several times.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        delegate.notifySubscribers()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
    }
}

/*
 * Watches for any network with internet capability and calls onObtain on each registered listener
 * when one becomes available. startObserving builds the callback and request and registers them
 * with ConnectivityManager, and stopObserving unregisters that callback. The subscriber list is
 * shared between addObtainNetworkListener callers and the system callback thread.
 */
package com.ru.stream.mtsquestionnaire.common.connections

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import java.util.concurrent.CopyOnWriteArrayList

class ConnectionChecker(
    private val context: Context,
    logger: TnpsLogger?,
) : NetworkObserver {

    /**
     * Copy-on-write iteration walks a snapshot, so notifySubscribers can remove entries mid-loop
     * without a ConcurrentModificationException.
     */
    private val subscribers: CopyOnWriteArrayList<ObtainNetworkListener> = CopyOnWriteArrayList()
    private val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private lateinit var networkCallback: TnpsNetworkCallback
    private val delegate = object : NotifySubscribers {
        override fun notifySubscribers() {
            subscribers.forEach {
                it.onObtain()
                // A listener flagged autoRemove still receives this notification and is dropped
                // only afterwards.
                if (it.autoRemove) {
                    subscribers.remove(it)
                }
            }
        }
    }

    private lateinit var request: NetworkRequest

    override fun startObserving() {
        networkCallback = TnpsNetworkCallback(delegate, null)
        request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        conn.registerNetworkCallback(request, networkCallback)
    }

    override fun stopObserving() {
        // Requires startObserving to have run first, otherwise the lateinit networkCallback throws
        // UninitializedPropertyAccessException.
        conn.unregisterNetworkCallback(networkCallback)
    }

    override fun addObtainNetworkListener(listener: ObtainNetworkListener) {
        subscribers.add(listener)
    }
}

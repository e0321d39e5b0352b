/*
 * Posts the same Runnable to the given Handler when a network becomes available or is lost, so it
 * runs on that Handler's thread.
 */
package ru.telvolin.support_chat

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler

internal class NetworkChangeCallback(
    private val handler: Handler,
    private val callback: Runnable
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        handler.post(callback)
    }

    override fun onLost(network: Network) {
        handler.post(callback)
    }
}

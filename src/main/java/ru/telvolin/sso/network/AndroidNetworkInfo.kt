package ru.telvolin.sso.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Connected means the active network has internet capability.
 */
class AndroidNetworkInfo(private val context: Context) : ConnectivityChecker {
    override fun isConnected(): Boolean = runCatching {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }.getOrDefault(false)
}

/**
 * The connectivity check ServiceLocator hands to the log sender.
 */
fun ConnectivityChecker(context: Context): AndroidNetworkInfo = AndroidNetworkInfo(context)

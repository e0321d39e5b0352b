/*
 * Checks network reachability by pinging a fixed address on the IO dispatcher, giving false on
 * timeout.
 */
package ru.telvolin.books.droid.di.module

import java.net.InetAddress

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun isInternetExist(): Boolean {
    // A timeout yields null, which becomes false.
    return withTimeoutOrNull(200L) {
        withContext(Dispatchers.IO) {
            //IP public DNS Google
            InetAddress.getByName("8.8.8.8").isReachable(200)
        }
    } ?: false
}

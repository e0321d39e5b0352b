/*
 * Checks once per process whether Cast can be used and caches the answer. Later calls read the
 * cache without locking, while the mutex makes concurrent first calls wait so that only one of
 * them runs the check, on the main dispatcher.
 */
package ru.telvolin.books.player.utils

import android.content.Context

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object CastUtils {

    private val mutex = Mutex()

    /**
     * Stays null until the first check finishes, then holds its result for the rest of the
     * process.
     */
    private var isCastEnabled: Boolean? = null

    suspend fun isCastApiAvailable(context: Context): Boolean {
        val available = isCastEnabled
        if (available != null) {
            return available
        }

        return mutex.withLock {
            // The cache is read again under the lock, so callers that were waiting reuse the first
            // result instead of repeating the check.
            isCastEnabled ?: withContext(Dispatchers.Main.immediate) {
                checkCastApi(context).also {
                    isCastEnabled = it
                }
            }
        }
    }

    private fun checkCastApi(context: Context): Boolean {
        val isPlayServicesAvailable =
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context.applicationContext) == ConnectionResult.SUCCESS
        return try {
            // This call is the probe: any exception here makes Cast unavailable, and otherwise the
            // Play Services status decides the result.
            CastContext.getSharedInstance(context)
            isPlayServicesAvailable
        } catch (e: Exception) {
            false
        }
    }
}

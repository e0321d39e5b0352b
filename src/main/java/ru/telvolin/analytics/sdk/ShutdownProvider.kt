/*
 * A ContentProvider that serves no data and exists to set a process-wide flag: a query whose last
 * path segment is shutdown sets isShutdown and logs it. Every other operation returns null or
 * zero.
 */
package ru.telvolin.analytics.sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Startup provider of the SDK; a query on .../shutdown marks it stopped, which MTSAnalytics uses
 * when the SDK is created by hand instead.
 */
internal class ShutdownProvider : ContentProvider() {
    /**
     * Returning true reports the provider as loaded; nothing is initialised here.
     */
    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        if (uri.lastPathSegment == SHUTDOWN_PATH) {
            isShutdown = true
            Logger.v(TAG, "Startup provider is shut down")
        }
        // Every URI gets a null cursor, including the shutdown one.
        return null
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        private const val TAG = "ShutdownProvider"
        private const val SHUTDOWN_PATH = "shutdown"

        /**
         * Volatile, so a value set in query is seen by other threads. Only this class can set it,
         * and no shown code resets it to false.
         */
        @Volatile
        var isShutdown: Boolean = false
            private set
    }
}

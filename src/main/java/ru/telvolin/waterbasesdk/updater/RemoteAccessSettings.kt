/*
 * Holds an in-memory flag for remote access that can be both read and set.
 */
package ru.telvolin.waterbasesdk.updater

import android.util.Log

/**
 * Indicates whether access to the remote repository is allowed.
 */
internal class RemoteAccessSettings : IRemoteAccessGetter, IRemoteAccessSetter {

    private val TAG = RemoteAccessSettings::class.java.simpleName

    /**
     * Starts as allowed, so remote access works until something disables it.
     */
    private var isAccessAllowed: Boolean = true

    override fun setAccessAllowed(allowed: Boolean) {
        // Only an actual change is stored and logged, so repeated identical calls stay silent.
        if (isAccessAllowed != allowed) {
            isAccessAllowed = allowed
            Log.d(TAG, "Waterbase remote access is ${if (allowed) "" else "NOT "}allowed now")
        }
    }

    override fun isAllowed(): Boolean {
        return isAccessAllowed
    }
}

/*
 * Stores strings in one private SharedPreferences file. Every read and write holds the same lock,
 * so callers on different threads are serialized.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.RestrictTo

/**
 * SharedPreferences-backed storage for app properties
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class SharedPreferencesStorage internal constructor(appContext: Context) :
    PrefsStorage {

    private val lock = Any()

    private val prefs: SharedPreferences = appContext.getSharedPreferences(
        STORAGE_FILE_NAME,
        Context.MODE_PRIVATE
    )

    override fun putString(name: String, value: String?): Boolean {
        synchronized(lock) {
            // A null or empty value is written as null, which removes the key. commit() writes
            // synchronously and returns whether the write succeeded.
            return prefs.edit().putString(name, if (value.isNullOrEmpty()) null else value)
                .commit()
        }
    }

    override fun getString(name: String, defValue: String?): String? {
        synchronized(lock) {
            return prefs.getString(name, defValue) ?: defValue
        }
    }

    override fun hasInstallId(): Boolean {
        synchronized(lock) {
            // Checks only that the key exists, not what value it holds.
            return prefs.contains(KEY_INSTALL_ID)
        }
    }

    internal companion object {
        const val STORAGE_FILE_NAME =
            "ru.telvolin.analytics.shared.prefs.filename"
        const val KEY_INSTALL_ID =
            "ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID"
    }
}

/*
 * Each encode call recomputes the hash, and all callers share one process-wide instance created by
 * the first getInstance. The fallback id is made once and then read back from its own preferences
 * file, so the result stays the same between launches while ANDROID_ID is unavailable. The output
 * is 64 hex characters, two for each of the 32 digest bytes.
 */
package ru.telvolin.sso.data.deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.security.MessageDigest
import java.util.UUID

/**
 * A stable id of this device for the login server: a SHA-256 of ANDROID_ID (or of a random id
 * kept in preferences when ANDROID_ID is absent), as lower-case hex.
 */
class DeviceId private constructor(private val context: Context) {

    @SuppressLint("HardwareIds")
    fun encode(): String {
        val androidId = runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()
        // A blank or unreadable ANDROID_ID falls back to the stored random id instead of hashing
        // an empty value.
        val source = androidId?.takeIf { it.isNotBlank() } ?: randomId()
        return MessageDigest.getInstance("SHA-256")
            .digest(source.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    private fun randomId(): String {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return preferences.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_ID, it).apply()
        }
    }

    companion object {
        private const val PREFERENCES = "ru.telvolin.sso.device"
        private const val KEY_ID = "device_id"

        @Volatile
        private var instance: DeviceId? = null

        @JvmStatic
        fun getInstance(context: Context): DeviceId =
            instance ?: synchronized(this) {
                // The application context is kept when one exists, and calls after the first
                // ignore their context argument.
                instance ?: DeviceId(context.applicationContext ?: context).also { instance = it }
            }
    }
}

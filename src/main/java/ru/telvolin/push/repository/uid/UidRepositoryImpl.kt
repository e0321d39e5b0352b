/*
 * Keeps this install's uid in SharedPreferences. getSdkUid creates a random UUID on first use.
 * register sends the installation data to the server once, records success, and adopts any
 * non-empty uid the server returns in place of the local one.
 */
package ru.telvolin.push.repository.uid

import android.accounts.AccountManager
import android.content.SharedPreferences
import androidx.annotation.Keep
import java.util.UUID
import ru.telvolin.push.data.network.api.UidApi
import ru.telvolin.push.sdk.PushSdk

@Keep
class UidRepositoryImpl(
    private val appName: String,
    private val packageName: String,
    private val uidApi: UidApi,
    private val sharedPreferences: SharedPreferences,
    private val accountManager: AccountManager,
) : UidRepository {

    companion object {
        private const val KEY_SDK_UID = "key_sdk_uid"
        private const val KEY_REGISTERED = "key_sdk_uid_registered"
    }

    /**
     * Guards reading and creating the uid, and writing the server's uid, so that two callers
     * cannot store different uids.
     */
    private val lock = Any()

    /**
     * This reads the uid on every access, so the first access can create and store it.
     */
    override val installationData: InstallationData
        get() = InstallationData(getSdkUid().uid, appName, packageName)

    override fun getSdkUid(): SdkUid = synchronized(lock) {
        val stored = sharedPreferences.getString(KEY_SDK_UID, null)
        if (stored != null) return SdkUid(stored)
        val created = UUID.randomUUID().toString()
        // apply writes asynchronously, but later reads on this SharedPreferences see the new value
        // at once.
        sharedPreferences.edit().putString(KEY_SDK_UID, created).apply()
        SdkUid(created)
    }

    override suspend fun register(): Boolean {
        // Once registration has succeeded, the method returns true without any network call.
        if (sharedPreferences.getBoolean(KEY_REGISTERED, false)) return true
        // A thrown network error is logged and the method returns false, leaving the registered
        // flag unset so a later call tries again.
        val response = runCatching { uidApi.register(installationData) }
            .onFailure { PushSdk.err("Uid registration failed: ${it.message}") }
            .getOrNull() ?: return false
        if (!response.isSuccessful) {
            PushSdk.err("Uid registration was finished with error: code ${response.code()}")
            return false
        }
        synchronized(lock) {
            val editor = sharedPreferences.edit()
            // An empty or missing server uid keeps the local one. The uid and the registered flag
            // are saved in one apply.
            response.body()?.uid?.takeIf { it.isNotEmpty() }?.let { editor.putString(KEY_SDK_UID, it) }
            editor.putBoolean(KEY_REGISTERED, true).apply()
        }
        return true
    }
}

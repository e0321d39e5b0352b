package ru.telvolin.sso.account.manager

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf

/**
 * Key-value data shared by the SSO apps of the device.
 */
interface AccountDataStore {
    fun getUserData(key: String): String?
    fun setUserData(key: String, value: String?)

    operator fun get(key: String): String? = getUserData(key)

    fun put(key: String, value: String?) = setUserData(key, value)

    fun getValue(key: String): String? = getUserData(key)

    fun setValue(key: String, value: String?) = setUserData(key, value)
}

/**
 * Chooses where the shared data lives.
 */
fun interface AccountManagerDelegate {
    fun createStore(): AccountDataStore
}

/**
 * Nothing is stored: reads give null and writes are dropped.
 */
class EmptyAccountDataStore : AccountDataStore {
    override fun getUserData(key: String): String? = null
    override fun setUserData(key: String, value: String?) {}
}

/**
 * The data of another SSO app, reached through its provider content://<package>.sso (methods
 * "get" and "set"); a missing provider reads as null.
 */
class MasterAppDataStore(
    private val context: Context,
    private val packageName: String,
) : AccountDataStore {

    private val uri: Uri get() = Uri.parse("content://$packageName.sso")

    override fun getUserData(key: String): String? = runCatching {
        context.contentResolver.call(uri, "get", key, null)?.getString("value")
    }.getOrNull()?.takeIf { it.isNotBlank() }

    override fun setUserData(key: String, value: String?) {
        runCatching { context.contentResolver.call(uri, "set", key, bundleOf("value" to value)) }
    }
}

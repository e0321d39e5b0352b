package ru.telvolin.sso.data

import android.content.SharedPreferences

/**
 * The SDK's own preferences: the signed-in account of this app (when seamless login is off) and
 * small values such as the install id.
 */
interface Storage {
    fun getLocalAccount(): String?
    fun setLocalAccount(token: String?)
    fun getValue(key: String): String?
    fun setValue(key: String, value: String?)
}

/**
 * Keeps the local account encrypted with the given cipher; other values are kept as they are.
 */
class StorageImpl(
    private val preferences: SharedPreferences,
    private val cipher: SSOCipher,
) : Storage {

    override fun getLocalAccount(): String? =
        preferences.getString(KEY_LOCAL_ACCOUNT, null)?.let { cipher.decrypt(it) }

    override fun setLocalAccount(token: String?) {
        preferences.edit().apply {
            if (token == null) remove(KEY_LOCAL_ACCOUNT) else putString(KEY_LOCAL_ACCOUNT, cipher.encrypt(token))
        }.apply()
    }

    override fun getValue(key: String): String? = preferences.getString(key, null)

    override fun setValue(key: String, value: String?) {
        preferences.edit().apply {
            if (value == null) remove(key) else putString(key, value)
        }.apply()
    }

    private companion object {
        const val KEY_LOCAL_ACCOUNT = "local_account"
    }
}

/*
 * Keeps one login token per package name inside a shared JSON map in AccountDataStore, and clears
 * that entry when a read finds it no longer valid. Each read or write parses the whole map,
 * changes only this package's entry and writes the map back, so other packages' entries are kept.
 * The local account is exposed through a private property that both the getter and the setter go
 * through.
 */
package ru.telvolin.sso.usecases

import org.json.JSONObject
import ru.telvolin.sso.account.manager.AccountDataStore

// Tokens are kept as a JSON object under "local_key", one entry per package name.
internal class AccountManagerLocalAccountUseCase(
    private val am: AccountDataStore,
    private val packageName: String,
    private val accountValidationUseCase: AccountValidationUseCase,
) : LocalAccountRepository {

    override fun hasAccount(value: Boolean): Boolean {
        return localAccount != null
    }

    override fun getLocalAccount(): String? = storedAccount

    override fun setLocalAccount(value: String?) {
        storedAccount = value
    }

    private var storedAccount: String?
        get() {
            var token: String? = null
            val localKeys = am["local_key"]
            if (localKeys != null) {
                try {
                    // A missing key or malformed JSON throws here and is swallowed, so token stays
                    // null. For example, with {"other":"t"} stored and packageName "app", the
                    // result is null.
                    token = JSONObject(localKeys).get(packageName).toString()
                } catch (_: Exception) {
                }
                if (token != null) {
                    if (!accountValidationUseCase.validate(token)) {
                        // Drop the stored token once it no longer passes validation.
                        with(am) {
                            val keys = JSONObject(this["local_key"] ?: "{}")
                            // In org.json, putting null removes the key, so the next read hits the
                            // missing-key case and returns null.
                            keys.put(packageName, null)
                            put("local_key", keys.toString())
                        }
                        return null
                    }
                }
            }
            return token
        }
        set(value) {
            with(am) {
                val keys = JSONObject(this["local_key"] ?: "{}")
                // A null value removes this package's entry, and "{}" starts a new map when
                // nothing is stored yet.
                keys.put(packageName, value)
                put("local_key", keys.toString())
            }
        }
}

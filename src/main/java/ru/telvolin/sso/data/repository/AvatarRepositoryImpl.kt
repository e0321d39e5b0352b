/*
 * Keeps avatar URL overrides keyed by msisdn, loaded lazily from the account data store as JSON
 * under "avatarListKey" and consulted before an account's own URL. Edits stay in memory until
 * flush writes the whole map back. Load and save errors are logged, not rethrown, and a failed
 * load leaves an empty map.
 */
package ru.telvolin.sso.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.account.manager.AccountDataStore
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

class AvatarRepositoryImpl(
    private val accountManager: AccountDataStore
) : AccountRepository {

    /**
     * Built on first access only. A missing stored value and a parse failure both give an empty
     * map, so a later flush replaces the stored JSON with only the entries set since.
     */
    private val avatarMap: HashMap<String, String> by lazy {
        accountManager.getValue("avatarListKey")?.run {
            try {
                val type = object : TypeToken<HashMap<String, String>>() {}.type
                val avatars: HashMap<String, String> = Gson().fromJson(this, type)
                avatars
            } catch (ex: Exception) {
                ServiceLocator.logger?.log(
                    SSOLog.Error(
                        "Error on load avatars from account manager",
                        SSOLogCategory.SYSTEM,
                        ex)
                )
                null
            }
        } ?: HashMap()
    }

    override fun resolveAvatarUrl(account: SSOAccount): String? {
        // The stored override wins. For example, with the map {"m1": "a"}, account m1 whose
        // avatarUrl is "b" resolves to "a", and accounts missing from the map resolve to their own
        // URL.
        return avatarMap[account.msisdn] ?: account.avatarUrl
    }

    /**
     * A null URL removes the entry, so resolveAvatarUrl falls back to the account's own URL again.
     */
    override fun setAvatarUrl(msisdn: String, avatarUrl: String?) {
        avatarUrl
            ?.run { avatarMap[msisdn] = this }
            ?: run { avatarMap.remove(msisdn) }
    }

    /**
     * Serialises the entire map and replaces the stored value in one call.
     */
    override fun flush() {
        try {
            val serializedData: String = Gson().toJson(avatarMap)
            accountManager.setValue("avatarListKey", serializedData)
        } catch (ex: Exception) {
            ServiceLocator.logger?.log(
                SSOLog.Error(
                    "Error on save avatars to account manager",
                    SSOLogCategory.SYSTEM,
                    ex)
            )
        }
    }

}

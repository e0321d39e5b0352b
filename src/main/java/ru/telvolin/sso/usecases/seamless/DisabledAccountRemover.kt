/*
 * Removes an account's msisdn from the disabled set of one client id. It reads the map from
 * getDisabledAccounts and persists the result as JSON under "disabled_accounts".
 */
package ru.telvolin.sso.usecases.seamless

import com.google.gson.reflect.TypeToken
import ru.telvolin.sso.account.manager.AccountDataStore
import ru.telvolin.sso.data.SSOAccount

class DisabledAccountRemover(val accountManager: AccountDataStore) : DisabledAccountUpdater {

    override fun updateDisabled(account: SSOAccount, clientId: String) {

        val disabledAccounts = accountManager.getDisabledAccounts().toMutableMap()
        // For an unknown client id, removes from a throwaway set, so the map is saved unchanged.
        val forClient = disabledAccounts[clientId] ?: mutableSetOf<String>()
        forClient.remove(account.msisdn)
        // Drops a client id whose set becomes empty, so empty entries are never written back.
        if (forClient.size == 0) disabledAccounts.remove(clientId)

        accountManager.put(
            "disabled_accounts",
            gson.toJson(disabledAccounts, object : TypeToken<Map<String, MutableSet<String>>>() {}.type)
        )

    }

}

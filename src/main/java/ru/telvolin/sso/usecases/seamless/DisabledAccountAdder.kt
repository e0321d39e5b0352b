/*
 * Adds an account's msisdn to the disabled set of one client id. It reads the map through
 * getDisabledAccounts, changes it, and writes it back as JSON under "disabled_accounts".
 */
package ru.telvolin.sso.usecases.seamless

import com.google.gson.reflect.TypeToken
import ru.telvolin.sso.account.manager.AccountDataStore
import ru.telvolin.sso.data.SSOAccount

class DisabledAccountAdder(val accountManager: AccountDataStore) : DisabledAccountUpdater {

    override fun updateDisabled(account: SSOAccount, clientId: String) {

        val disabledAccounts = accountManager.getDisabledAccounts().toMutableMap()
        // A client id that has not been seen before gets an empty set first. Adding an msisdn that
        // is already present changes nothing, because the value is a set.
        if (disabledAccounts[clientId] == null) disabledAccounts[clientId] = mutableSetOf()
        disabledAccounts[clientId]?.add(account.msisdn)

        accountManager.put(
            "disabled_accounts",
            gson.toJson(disabledAccounts, object : TypeToken<Map<String, MutableSet<String>>>() {}.type)
        )
    }

}

/*
 * Holds the shared Gson instance and the reader for the "disabled_accounts" entry. That entry is
 * JSON mapping each client id to a set of msisdns. DisabledAccountAdder and DisabledAccountRemover
 * both read through getDisabledAccounts and write with the same type token.
 */
package ru.telvolin.sso.usecases.seamless

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.account.manager.AccountDataStore
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

internal val gson = Gson()

fun AccountDataStore.getDisabledAccounts(): Map<String, MutableSet<String>> {

    // A missing key, a stored JSON null (which fromJson returns as null) or a parse failure all
    // produce an empty mutable map, never null.
    return this.get("disabled_accounts")?.let {
        try {
            gson.fromJson<Map<String, MutableSet<String>>?>(
                it,
                object : TypeToken<Map<String, MutableSet<String>>>() {}.type
            )
        } catch (e: Exception) {
            ServiceLocator.logger?.log(SSOLog.Error("Error on parse disabled accounts", SSOLogCategory.SYSTEM, e))
            mutableMapOf<String, MutableSet<String>>()
        }
    } ?: mutableMapOf<String, MutableSet<String>>()

}

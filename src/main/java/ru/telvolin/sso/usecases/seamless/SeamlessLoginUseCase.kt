package ru.telvolin.sso.usecases.seamless

import ru.telvolin.sso.account.manager.AccountDataStore
import ru.telvolin.sso.data.SSOAccount

/**
 * Whether seamless login is turned off for an account in a client app.
 */
fun interface IsSeamlessDisabledUseCase {
    fun isDisabled(account: SSOAccount, clientId: String): Boolean
}

/**
 * Changes the set of accounts with seamless login turned off for a client.
 */
fun interface DisabledAccountUpdater {
    fun updateDisabled(account: SSOAccount, clientId: String)
}

/**
 * Reads the "disabled_accounts" map kept in the shared account data.
 */
class SeamlessLoginUseCase(private val accountManager: AccountDataStore) : IsSeamlessDisabledUseCase {
    override fun isDisabled(account: SSOAccount, clientId: String): Boolean =
        accountManager.getDisabledAccounts()[clientId]?.contains(account.msisdn) == true
}

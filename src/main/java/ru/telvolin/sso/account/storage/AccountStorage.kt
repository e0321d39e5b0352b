/*
 * Declares a persisted list of SSO accounts that can be added to, read, and pruned by account or
 * msisdn.
 */
package ru.telvolin.sso.account.storage

import ru.telvolin.sso.data.SSOAccount

/**
 * A stored list of accounts.
 */
interface AccountStorage {
    fun addAccount(account: SSOAccount)
    fun getAccounts(): List<SSOAccount>
    fun remove(account: SSOAccount)
    fun removeByMsisdn(msisdn: String)
}

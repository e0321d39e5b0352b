/*
 * Splits accounts over three token lists by type: fixed, email or everything else. Adding and
 * removing go to the one matching list. Reading concatenates the general, fixed and email lists in
 * that order.
 */
package ru.telvolin.sso.account.storage

import ru.telvolin.sso.data.SSOAccount

class CompositeAccountStorage(
    private val accountStore: AccountListStorage,
    private val fixedAccountsStore: AccountListStorage,
    private val emailAccountsStore: AccountListStorage
) : AccountStorage {

    override fun addAccount(account: SSOAccount) {
        // isFixedType is checked first, so an account that is both fixed and email goes to the
        // fixed list.
        when {
            account.isFixedType -> fixedAccountsStore
            account.isEmailType -> emailAccountsStore
            else -> accountStore
        }.addAccount(account)
    }

    override fun remove(account: SSOAccount) {
        when {
            account.isFixedType -> fixedAccountsStore
            account.isEmailType -> emailAccountsStore
            else -> accountStore
        }.remove(account)
    }

    override fun getAccounts(): List<SSOAccount> = accountStore.getAccounts() +
        fixedAccountsStore.getAccounts() +
        emailAccountsStore.getAccounts()

    override fun removeByMsisdn(msisdn: String) {
        // Removal by msisdn runs on all three lists instead of one chosen by type.
        fixedAccountsStore.removeByMsisdn(msisdn)
        accountStore.removeByMsisdn(msisdn)
        emailAccountsStore.removeByMsisdn(msisdn)
    }
}

/*
 * Keeps account tokens as a JSON string array under one key of an AccountDataStore. Each change
 * reads the whole array, edits it in memory and writes the whole array back. Adding drops any
 * entry with the same token or the same msisdn parsed from the JWT. Every removal keeps only the
 * tokens that pass a filter.
 */
package ru.telvolin.sso.account.storage

import com.google.gson.Gson
import ru.telvolin.sso.account.manager.AccountDataStore
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.utils.JwtPayloadParser

class AccountListStorage(private val am: AccountDataStore, private val storageKey: String) :
    AccountStorage {
    private companion object {
        private val gson: Gson = Gson()
    }

    override fun addAccount(account: SSOAccount) {
        val msisdn = JwtPayloadParser.getMsisdn(account.token)
        // A missing or blank value is read as an empty list.
        val storedAccounts: Array<String> = am.getUserData(storageKey).let {
            if (it.isNullOrBlank()) emptyArray() else gson.fromJson(it, Array<String>::class.java)
        }

        // For example, stored [A (msisdn 1), B (msisdn 2)] plus a new C with msisdn 1 gives [B,
        // C], and the new token always ends up last.
        val updatedAccounts: Array<String> =
            storedAccounts.filter { it != account.token && JwtPayloadParser.getMsisdn(it) != msisdn } // Фильтруйте старые аккаунты по их ID или новому токену, чтобы удалить старые версии
                .plus(account.token).toTypedArray()
        am.setUserData(storageKey, gson.toJson(updatedAccounts))
    }

    override fun getAccounts(): List<SSOAccount> {
        val value = am.getUserData(storageKey)
        val array = if (value.isNullOrBlank()) emptyArray() else gson.fromJson(
            value,
            Array<String>::class.java
        )
        return array.map(::SSOAccount)
    }

    /**
     * The predicate selects the accounts to keep, not to remove, and the stored array is
     * overwritten with the survivors.
     */
    fun removeWhere(predicate: (SSOAccount) -> Boolean) {
        val storedAccounts = this
            .getAccounts()
            .filter(predicate)
            .map { it.token }
            .toTypedArray()

        am.setUserData(storageKey, gson.toJson(storedAccounts))
    }

    override fun remove(account: SSOAccount) {
        // Keeping every other token removes all copies of this one.
        removeWhere { it.token != account.token }
    }

    override fun removeByMsisdn(msisdn: String) {
        removeWhere { JwtPayloadParser.getMsisdn(it.token) != msisdn }
    }
}

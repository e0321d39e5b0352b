/*
 * Keeps the stored account list and decides which accounts may be added. addAccount parses the
 * name into an SSOAccount and checks its number type and operator against SSOAccountConfig. If
 * allowed, it stores the account and records any avatar URL in AccountRepository. Removal goes
 * straight to AccountStorage, either by account or by msisdn.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.account.SSOAccountConfig
import ru.telvolin.sso.account.storage.AccountStorage
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.UnsupportedNumberTypeException
import ru.telvolin.sso.data.UnsupportedOperatorException
import ru.telvolin.sso.data.repository.AccountRepository

/**
 * The stored accounts, with the config deciding which accounts may be added.
 */
class AccountRegistryImpl(
    private val accountStorage: AccountStorage,
    private val config: SSOAccountConfig,
    private val accountRepository: AccountRepository,
) : AccountRegistry {

    /**
     * Returns a new list on each call, so callers can change it without touching storage.
     */
    override fun getAccounts(): ArrayList<SSOAccount> = ArrayList(accountStorage.getAccounts())

    override fun removeAccount(accountName: String) {
        accountStorage.remove(SSOAccount(accountName))
    }

    override fun addAccount(accountName: String) {
        val account = SSOAccount(accountName)
        // A rejected account throws here, before anything is stored.
        checkAllowed(account)
        accountStorage.addAccount(account)
        // AccountRepository is written and flushed only when the account carries an avatar URL.
        account.avatarUrl?.let {
            accountRepository.setAvatarUrl(account.msisdn, it)
            accountRepository.flush()
        }
    }

    override fun removeByMsisdn(msisdn: String) {
        accountStorage.removeByMsisdn(msisdn)
    }

    private fun checkAllowed(account: SSOAccount) {
        // Types not named here are allowed. A disallowed type throws
        // UnsupportedNumberTypeException.
        val typeAllowed = when {
            account.isFixedType -> config.isFixedNumbersAllowed
            account.isVirtualType -> config.isVirtualNumberAllowed
            account.isEmailType -> config.isEmailAllowed
            else -> true
        }
        if (!typeAllowed) throw UnsupportedNumberTypeException(account.type)
        // An account with no operator skips the operator check. Names are upper-cased first, so
        // "mts" matches "MTS".
        val operator = account.operator?.uppercase() ?: return
        // An operator not listed passes only when isOnlyMtsAccountAllowed is false.
        val operatorAllowed = when (operator) {
            "MTS" -> true
            "MGTS" -> config.isMgtsAllowed
            "LBSV" -> config.isLbsvAllowed
            "MRMSK" -> config.isMrmskAllowed
            else -> !config.isOnlyMtsAccountAllowed
        }
        if (!operatorAllowed) throw UnsupportedOperatorException(operator)
    }
}

/**
 * The account registry ServiceLocator builds.
 */
fun AccountRegistry(
    accountStorage: AccountStorage,
    config: SSOAccountConfig,
    accountRepository: AccountRepository,
): AccountRegistry = AccountRegistryImpl(accountStorage, config, accountRepository)

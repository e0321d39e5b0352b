/*
 * Backs the identity repository with the account registry, local-account store, device id source,
 * validator, migrator and auth use case. Adding and removing accounts go straight to the registry
 * and publish metric events. Listing merges valid stored accounts with the current account and
 * orders them by msisdn. Id token requests run on the app executor and deliver their outcome on
 * the main thread. Logout only clears the local account, so getCurrentAccount returns null
 * afterwards.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.logger.Tracer
import ru.telvolin.sso.metrica.EventAddAccountError
import ru.telvolin.sso.metrica.EventDeleteAccountSuccess
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.usecases.AccountMigrator
import ru.telvolin.sso.usecases.AccountRegistry
import ru.telvolin.sso.usecases.AccountValidationUseCase
import ru.telvolin.sso.usecases.AuthUseCase
import ru.telvolin.sso.usecases.DeviceIdUseCase
import ru.telvolin.sso.usecases.LocalAccountRepository
import ru.telvolin.sso.utils.AppExecutor

internal class IdentityTokenRepositoryImpl(
    private val userAccountUseCase: AccountRegistry,
    private val deviceIdUseCase: DeviceIdUseCase,
    private val validator: AccountValidationUseCase,
    private val migrationUseCase: AccountMigrator,
    val localUserAccountUseCase: LocalAccountRepository,
    private val idTokenUseCase: AuthUseCase,
    private val eventPublisher: SSOEventPublisher,
    private val logger: SSOLogger?
) : IdentityTokenRepository {

    /**
     * Because callback.onComplete sits inside the try, an exception thrown by the callback itself
     * is also caught, published as an add error and passed to onError.
     */
    override fun addAccount(newAccount: SSOAccount, callback: SSOCompletable) {
        try {
            userAccountUseCase.addAccount(newAccount.token)
            callback.onComplete()
        } catch (e: Exception) {
            eventPublisher.onNewEvent(EventAddAccountError(e.toString()))
            callback.onError(e)
        }
    }

    /**
     * Valid accounts other than the current one are sorted ascending by msisdn, the current
     * account is appended, and the list is reversed, so the current account comes first and the
     * rest follow in descending order. For stored 79001, 79002 and abc with current 79000, the
     * result is 79000, 79002, 79001, abc. The current account is added without the validity check.
     */
    override fun getAccounts(): List<SSOAccount> {
        Tracer.start("GET_ACCOUNTS")
        // Dropping stored accounts with the current msisdn keeps the current account from
        // appearing twice. When there is no current account or its msisdn is null, stored accounts
        // with a null msisdn are dropped as well.
        val mutableList = userAccountUseCase.getAccounts().filter { account: SSOAccount ->
            return@filter validator.isValid(
                account.token
            ) && account.msisdn != currentAccount?.msisdn
        }.sortedWith(SSOAccountComparator()).toMutableList()
        currentAccount?.also { mutableList.add(it) }
        val list = mutableList.reversed()
        ServiceLocator.baseLogger?.log(
            SSOLog.Debug(
                "GET_ACCOUNTS" +
                    " TIME " + Tracer.end("GET_ACCOUNTS", true) + " ms",
                SSOLogCategory.ACCOUNT_MANAGER
            )
        )
        return list
    }

    private class SSOAccountComparator : Comparator<SSOAccount> {
        override fun compare(first: SSOAccount, second: SSOAccount): Int {
            // Null becomes an empty string. Values that are not numbers sort before numeric ones
            // and are compared as plain strings among themselves.
            return compareBy(first.msisdn.orEmpty(), second.msisdn.orEmpty())
        }

        fun compareBy(string1: String, string2: String): Int {
            val number1 = string1.toBigIntegerOrNull()
            val number2 = string2.toBigIntegerOrNull()
            // Numeric strings compare by value, so 007 and 7 are equal and 10 sorts after 9, which
            // plain string order would reverse.
            if (number1 != null && number2 != null) return number1.compareTo(number2)
            if (number1 == null && number2 == null) return string1.compareTo(string2)
            return if (number1 == null) -1 else 1
        }
    }

    override fun getCurrentAccount(): SSOAccount? {
        val token = localUserAccountUseCase.getLocalAccount()
        return if (token != null) SSOAccount(token) else null
    }

    override fun getDeviceId(): String {
        return deviceIdUseCase.getDeviceId()
    }

    /**
     * The request uses the current device id, no extra scopes and no account; a failure is cast to
     * Exception before it reaches onError.
     */
    override fun getIdToken(clientId: String, redirectUri: String, callback: SSOCallback<String>) {
        AppExecutor.execute {
            idTokenUseCase.requestAuth(
                deviceIdUseCase.getDeviceId(),
                clientId,
                redirectUri,
                listOf(),
                null
            ).let { @Suppress("UNCHECKED_CAST") (it as Result<String>) }
                .onFailure { value ->
                    AppExecutor.executeOnMain {
                        callback.onError(value as Exception)
                    }
                }
                .onSuccess {
                    AppExecutor.executeOnMain {
                        callback.onSuccess(it)
                    }
                }
        }
    }

    override fun logout() {
        localUserAccountUseCase.setLocalAccount(null)
    }

    override fun migrate(token: String, callback: SSOCallback<SSOAccount>) {
        migrationUseCase.migrate(token, callback)
    }

    /**
     * The success event and log entry are sent only if removeAccount returns without throwing.
     */
    override fun remove(account: SSOAccount) {
        userAccountUseCase.removeAccount(account.token)
        eventPublisher.onNewEvent(EventDeleteAccountSuccess())
        logger?.log(SSOLog.Debug("delete success ${account.msisdn}", SSOLogCategory.USER))
    }

    override fun removeByMsisdn(msisdn: String) {
        userAccountUseCase.removeByMsisdn(msisdn)
        eventPublisher.onNewEvent(EventDeleteAccountSuccess())
    }
}

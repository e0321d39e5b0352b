/*
 * Stands in for the identity repository with no accounts. Id token requests fail at once on the
 * caller's thread with an app sign key error, removal and logout do nothing, and there is never a
 * current account.
 */
package ru.telvolin.sso.account

import android.content.Context
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.WrongSignReason
import ru.telvolin.sso.data.deviceid.DeviceId
import ru.telvolin.sso.usecases.AccountMigrator

@Deprecated("Will be removed")
internal class IdentityTokenRepositoryStub(
    val reason: WrongSignReason, private val context: Context,
    private val migrationUseCase: AccountMigrator
) : IdentityTokenRepository {

    override fun getAccounts() = listOf<SSOAccount>()
    override fun getIdToken(clientId: String, redirectUri: String, callback: SSOCallback<String>) {
        callback.onError(Exception("app sign key error"))
    }

    override fun remove(account: SSOAccount) {}

    override fun removeByMsisdn(msisdn: String) {}

    /**
     * Reports completion without storing anything, so callers continue as if the account had been
     * added.
     */
    override fun addAccount(newAccount: SSOAccount, callback: SSOCompletable) {
        callback.onComplete()
    }

    override fun getCurrentAccount(): SSOAccount? {
        return null
    }

    /**
     * The device id is read directly from DeviceId for the held context and encoded.
     */
    override fun getDeviceId() = DeviceId.getInstance(context).encode()

    override fun logout() {}

    override fun migrate(token: String, callback: SSOCallback<SSOAccount>) {
        migrationUseCase.migrate(token, callback)
    }
}

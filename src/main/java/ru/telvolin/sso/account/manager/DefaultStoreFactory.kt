/*
 * Chooses the AccountDataStore that backs account data. If the fixed MTC account is on the device,
 * AccountManager is used directly. Otherwise an SSO master app is looked up and a store is bound
 * to its package name. If no master app is found, an empty store is returned.
 */
package ru.telvolin.sso.account.manager

import android.accounts.AccountManager
import android.content.Context
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.Tracer
import ru.telvolin.sso.usecases.GetSsoMasterAppUseCase

class DefaultStoreFactory(
    private val context: Context,
    private val am: AccountManager,
    private val getSSOMasterAppUseCase: GetSsoMasterAppUseCase
) : AccountManagerDelegate {

    // Uses the local MTC account when present, otherwise falls back to the SSO master app.
    override fun createStore(): AccountDataStore {
        // Any failure while listing accounts counts as having no local account.
        val hasLocalAccount = runCatching {
            am.accounts.any {
                it == AccountManagerDataStore.MTC_ACCOUNT
            }
        }.getOrElse { false }
        return if (hasLocalAccount) {
            // The returned store gets its AccountManager from AccountManager.get(context), not
            // from the injected am used for the check above.
            AccountManagerDataStore(AccountManager.get(context))
        } else {
            getSsoStore()
        }
    }

    fun getSsoStore(): AccountDataStore {
        // The FIND_SSO trace covers only the master-app lookup, and Tracer.end runs while the log
        // message is built, so the logged millis include just that call.
        Tracer.start("FIND_SSO")
        val app = getSSOMasterAppUseCase()
        ServiceLocator.sdkLogger.d(
            "search_master_app",
            "Search time to find sdk sso: ${Tracer.end("FIND_SSO", true)} millis, is found: ${app != null}"
        )
        // A null result from the use case means no master app was found.
        return if (app != null) {
            MasterAppDataStore(context, app.getPackageName())
        } else {
            EmptyAccountDataStore()
        }
    }
}

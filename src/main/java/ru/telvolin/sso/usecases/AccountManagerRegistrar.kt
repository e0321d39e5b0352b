/*
 * Adds the account from SsoNetworkConfig.mtcAccount to the system AccountManager, with no password
 * and empty user data.
 */
package ru.telvolin.sso.usecases

import android.accounts.AccountManager
import androidx.core.os.bundleOf
import ru.telvolin.sso.network.SsoNetworkConfig

class AccountManagerRegistrar(private val am: AccountManager) : SimpleAction {

    override fun execute() {
        am.addAccountExplicitly(
            /* account = */ SsoNetworkConfig.mtcAccount,
            /* password = */ null,
            /* userdata = */ bundleOf()
        )
    }
}

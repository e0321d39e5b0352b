/*
 * Adds a new account through the identity token repository and reports the outcome to the optional
 * auth form listener. login passes the account and a callback to repository.addAccount. On
 * success, the callback publishes a success event, logs the msisdn, saves the account's token as
 * the local account, and then calls onAuthSuccess. On error, it publishes an error event with
 * clientName as its state, logs the exception and calls onAuthError.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SSOCompletable
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventLoginError
import ru.telvolin.sso.metrica.EventLoginNewSuccess
import ru.telvolin.sso.network.AuthFormListener

class SSOLoginUseCase(
    private val repository: IdentityTokenRepository,
    private val localUserAccountUseCase: LocalAccountRepository,
    val authFormListener: AuthFormListener?,
    private val clientName: String?,
) : AddAccountUseCase {

    override fun login(code: String, redirectUrl: String, newAccount: SSOAccount) {
        repository.addAccount(newAccount, LoginCallback(newAccount, this, code, redirectUrl))
    }

    /**
     * Holds the outer use case to reach its private repository, name and listener, along with the
     * code and redirect URL that are passed back in AuthResult.
     */
    private class LoginCallback(
        private val account: SSOAccount,
        private val outer: SSOLoginUseCase,
        private val code: String,
        private val redirectUrl: String,
    ) : SSOCompletable {

        override fun onComplete() {
            ServiceLocator.eventPublisher.onNewEvent(EventLoginNewSuccess())
            ServiceLocator.logger?.log(SSOLog.Debug("login success ${account.msisdn}", SSOLogCategory.ACCOUNT_MANAGER))
            // The token is stored before the listener is notified, so onAuthSuccess already sees
            // the new local account.
            outer.localUserAccountUseCase.localAccount = account.token
            outer.authFormListener?.onAuthSuccess(AuthResult(code, redirectUrl, account))
        }

        override fun onError(msg: Exception) {
            ServiceLocator.eventPublisher.onNewEvent(
                EventLoginError(
                    "login error: $msg",
                    state = outer.clientName,
                    category = SSOLogCategory.ACCOUNT_MANAGER,
                )
            )
            ServiceLocator.logger?.log(SSOLog.Error("login error", SSOLogCategory.ACCOUNT_MANAGER, msg))
            // On error the stored local account is left as it was.
            outer.authFormListener?.onAuthError(msg)
        }
    }
}

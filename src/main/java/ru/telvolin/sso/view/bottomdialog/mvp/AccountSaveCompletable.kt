/*
 * Finishes a seamless login once the returned account has been saved. On success it makes the
 * token the local account, logs a debug line, and publishes a success event carrying the
 * presenter's settings state. It then reports the login to the view, with the validator's code and
 * redirect URL. On error it logs the failure, publishes a seamless-error event and sends the user
 * to adding an account.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.account.SSOCompletable
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventLoginAccountSuccess
import ru.telvolin.sso.metrica.EventSeamlessLoginError

internal class AccountSaveCompletable(
    private val token: String,
    private val account: SSOAccount,
    private val presenter: LoginDialogPresenter,
    private val result: ValidatorResult.Success,
) : SSOCompletable {
    override fun onComplete() {
        ServiceLocator.authStrategy.setLocalAccount(token)
        val message = "seamless login success, account saved ${account.msisdn}"
        val category = SSOLogCategory.SEAMLESS
        val event = EventLoginAccountSuccess(
            message,
            presenter.settings.state,
            category,
        )
        ServiceLocator.logger?.log(SSOLog.Debug(message, category))
        ServiceLocator.eventPublisher.onNewEvent(event)

        presenter.view?.loginSuccess(AuthResult(result.code, result.redirectUrl, account))
    }

    override fun onError(msg: Exception) {
        val message = "seamless login error ${account.msisdn}"
        val event = EventSeamlessLoginError(
            message,
            state = presenter.settings.state,
        )
        ServiceLocator.eventPublisher.onNewEvent(event)
        ServiceLocator.logger?.log(SSOLog.Error(message, SSOLogCategory.SEAMLESS))
        // No MSISDN is passed, so the add-account flow starts without a prefilled number.
        presenter.view?.addAccount()
    }
}

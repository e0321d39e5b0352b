/*
 * Handles the outcome of a seamless login attempt for one account row. On success it disables
 * adding, wraps the returned token in a new account and saves it through the token repository.
 * AccountSaveCompletable finishes the flow. Cancellation does nothing. An auth error is logged and
 * published, with referer and headers only for HttpException. It then branches on the exception
 * type.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.HttpException
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.ShowConsentFormException
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventSeamlessLoginError
import ru.telvolin.sso.network.AuthFormCallback

internal class SeamlessLoginCallback(
    private val presenter: LoginDialogPresenter,
    private val account: SSOAccount,
) : AuthFormCallback {
    override fun onSuccess(result: ValidatorResult.Success) {
        presenter.view?.disableAddButton()

        val token = result.token
        // The saved account is built from the token alone, not from the tapped account.
        val newAccount = SSOAccount(token)
        presenter.getTokenRepository().addAccount(
            newAccount,
            AccountSaveCompletable(
                token = token,
                account = newAccount,
                presenter = presenter,
                result = result,
            )
        )
    }

    override fun onCancel() {
        // Do nothing
    }

    override fun onAuthError(e: Exception) {
        ServiceLocator.logger?.log(SSOLog.Error("seamless login error", SSOLogCategory.SEAMLESS, e))
        ServiceLocator.eventPublisher.onNewEvent(
            EventSeamlessLoginError(
                details = "seamless login error: ${e.message}",
                referer = (e as? HttpException)?.referer,
                state = presenter.settings.state,
                headers = (e as? HttpException)?.headers,
            )
        )

        // A missing ID token drops the stored account and reopens adding with its number
        // prefilled.
        if (e is IdTokenNotFoundException) {
            presenter.removeAccount(account)
            presenter.view?.addAccount(account.msisdn)
        } else if (e is ShowConsentFormException && e.referer != null) {
            presenter.view?.showLoginForm(e.referer)
        } else {
            presenter.view?.setError(e)
            // isSelected defaults to false, so every row is deselected and unblocked. Only this
            // account's row gets hasError set; for rows A, B and C with B failing, only B shows
            // the error.
            presenter.updateSelection(account, isError = true)
        }
    }
}

/*
 * Finishes a seamless login once the new account has been stored. On success it makes the token
 * the local account, publishes a success event, logs it, and hands the code, redirect URL and
 * account to the form listener. On failure it logs, publishes an error event carrying any HTTP
 * referer and headers, and forwards the exception.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.HttpException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventLoginAccountSuccess
import ru.telvolin.sso.metrica.EventLoginError
import ru.telvolin.sso.network.AuthFormListener

internal class SeamlessLoginCompletable(
    val token: String,
    val account: SSOAccount,
    val loginRepository: SeamlessLoginRepositoryImpl,
    val successResult: ValidatorResult.Success,
    val listener: AuthFormListener
) : SSOCompletable {
    override fun onComplete() {
        // The local account is set before the listener is told, so code reacting to onAuthSuccess
        // already sees this account as current.
        ServiceLocator.authProvider.setLocalAccount(token)
        val message = "seamless login success: ${account.msisdn}"
        ServiceLocator.eventPublisher.onNewEvent(
            EventLoginAccountSuccess(
                message,
                loginRepository.settings.state,
                SSOLogCategory.SEAMLESS
            )
        )
        ServiceLocator.baseLogger?.log(SSOLog.Debug(message, SSOLogCategory.SEAMLESS))
        listener.onAuthSuccess(
            AuthResult(
                successResult.code,
                successResult.redirectUrl,
                account
            )
        )
    }

    override fun onError(msg: Exception) {
        // For msisdn 79001 and message timeout the text is seamless login error: 79001 , timeout;
        // with no message it ends after the msisdn and a space.
        val reason = "seamless login error: ${account.msisdn} ${
            msg.message?.let { ", $it" }.orEmpty()
        }"

        ServiceLocator.baseLogger?.log(
            SSOLog.Error(reason, SSOLogCategory.SEAMLESS)
        )

        ServiceLocator.eventPublisher.onNewEvent(
            EventLoginError(
                reason,
                (msg as? HttpException)?.referer,
                (msg as? HttpException)?.headers,
                loginRepository.settings.state,
                SSOLogCategory.SEAMLESS
            )
        )

        listener.onAuthError(msg)
    }
}

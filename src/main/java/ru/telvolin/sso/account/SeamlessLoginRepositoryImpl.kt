/*
 * Runs a seamless login for a stored account: it builds an auth request from the settings and the
 * account's token, attaches the device id and hands the request to the authorizer. A successful
 * validation yields a fresh token, which is stored as a new account through the identity
 * repository. SeamlessLoginCompletable then finishes the login, whether storing succeeds or fails.
 * Authorizer errors are logged, published with settings.state and forwarded to the listener
 * directly.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.HttpException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventLoginError
import ru.telvolin.sso.network.AuthFormCallback
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.usecases.SeamlessAuthorizer

internal class SeamlessLoginRepositoryImpl @JvmOverloads constructor(
    seamlessLoginUseCase: SeamlessAuthorizer,
    val settings: SSOSettings,
    private val identityTokenRepository: IdentityTokenRepository
) : SeamlessLoginRepository {

    /**
     * Assigned once in the init block from the constructor parameter of the same name.
     */
    private val seamlessLoginUseCase: SeamlessAuthorizer

    override fun loginSeamless(account: SSOAccount, listener: AuthFormListener) {
        //validate token
        val callback: AuthFormCallback = object : AuthFormCallback {
            // The account passed in is not reused; a new account is built from the token returned
            // by validation.
            override fun onSuccess(success: ValidatorResult.Success) {
                val token = success.token
                val newAccount = SSOAccount(token)
                identityTokenRepository.addAccount(
                    newAccount, SeamlessLoginCompletable(
                        token, newAccount, this@SeamlessLoginRepositoryImpl, success, listener
                    )
                )
            }

            // Cancellation sends nothing to the listener, so it gets neither success nor error.
            override fun onCancel() {}

            override fun onAuthError(e: Exception) {
                ServiceLocator.baseLogger?.log(
                    SSOLog.Error(
                        "seamless login error",
                        SSOLogCategory.SEAMLESS,
                        e
                    )
                )
                ServiceLocator.eventPublisher.onNewEvent(
                    EventLoginError(
                        "seamless login error: ${e.message}",
                        (e as? HttpException)?.referer,
                        (e as? HttpException)?.headers,
                        settings.state,
                        SSOLogCategory.SEAMLESS
                    )
                )
                listener.onAuthError(e)
            }
        }
        val request = AuthRequest(
            settings.clientId,
            account.token,
            settings.redirectUrl,
            settings.scopes.toList(),
            settings.theme?.parameter,
            settings.state,
            null,
            settings.mode,
            language = settings.language,
            service = settings.service,
            tid = settings.tid
        )
        // Set before startRequest so the device id travels with the request.
        request.deviceId = identityTokenRepository.getDeviceId()
        seamlessLoginUseCase.startRequest(request, callback)
    }

    override fun cancel() {
        seamlessLoginUseCase.start()
    }

    override fun destroy() {
        seamlessLoginUseCase.destroy()
    }

    init {
        this.seamlessLoginUseCase = seamlessLoginUseCase
    }
}

/*
 * Wraps the SSO SDK's token repository for the login feature. The repository is built lazily on
 * first use, after the SDK is initialized with the context, the trusted certificate resources and
 * a config of four false flags. Account checks, removal, logout and error reporting all share that
 * one instance.
 */
package ru.telvolin.books.login

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.certificates.CertificateManager
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.account.SSOAccountConfig

class IdentityTokenRepository(
    private val context: Context,
    private val remoteLogger: RemoteLogger
) {

    /**
     * The SDK must be initialized before getRepository is called, so both steps run together, at
     * most once.
     */
    internal val tokenRepository by lazy {
        with(SDKSSOProvider) {
            initialize(
                context,
                CertificateManager.trustedCertificatesResources,
                SSOAccountConfig(false, false, false, false)
            )
            getRepository()
        }
    }

    val ssoGuid: String?
        get() = tokenRepository.currentAccount?.guid

    fun hasAccount(isAuthorized: Boolean): Boolean = SDKSSOProvider.hasAccount(tokenRepository, isAuthorized)

    /**
     * Runs on the IO dispatcher so that removal does not block the caller's thread.
     */
    suspend fun removeByMsisdn(msisdn: String) {
        withContext(Dispatchers.IO) {
            tokenRepository.removeByMsisdn(msisdn)
        }
    }

    fun logSsoError(state: String, e: Throwable) {
        remoteLogger.log("sso-error-event") { hash ->
            LoginException("Get SSO Error state is $state | $hash", e)
        }
    }

    fun logout() {
        tokenRepository.logout()
    }

    companion object
}

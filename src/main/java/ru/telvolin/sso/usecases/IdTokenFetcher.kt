/*
 * Gets a fresh ID token by running a browserless login flow. The token hint comes from the passed
 * account or, failing that, from the stored local account. The code builds an https login URL on
 * ServiceLocator.loginHost, and the redirect follower runs it until the redirect URI. The id_token
 * is then read from the returned URL's fragment. Every exception, before or during the network
 * call, is returned as Result.failure rather than thrown.
 */
package ru.telvolin.sso.usecases

import android.net.Uri
import android.util.Base64
import java.security.SecureRandom
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.network.AccessTokenFetcher
import ru.telvolin.sso.network.OkHttpRedirectFollower
import ru.telvolin.sso.network.SsoNetworkConfig
import ru.telvolin.sso.utils.AppExecutor

internal class IdTokenFetcher(
    private val localUserAccountUseCase: LocalAccountRepository,
    urlSource: OkHttpRedirectFollower,
) : AuthUseCase {

    /**
     * Held as the AccessTokenFetcher interface, and only fetchAccessToken is used.
     */
    private val urlBuilder: AccessTokenFetcher = urlSource

    override fun requestAuth(
        deviceId: String,
        clientId: String,
        redirectUri: String,
        additionalScopes: List<String>,
        account: SSOAccount?,
    ): Result<String> {
        try {
            val idTokenHint: String
            val inputToken = account?.token
            // The caller's account token takes precedence, and the stored local account is only a
            // fallback.
            if (inputToken != null) {
                idTokenHint = inputToken
            } else {
                val localAccount = localUserAccountUseCase.localAccount
                if (localAccount != null) {
                    idTokenHint = localAccount

                } else {
                    // Returns with no network call when neither source has a token.
                    return Result.failure(
                        (IdTokenNotFoundException("local account not found"))
                    )
                }
            }
            // The extra scopes come first and AuthScopes.scopes are appended. For example, ["a"]
            // plus ["b"] gives the parameter "a b".
            val url = buildAuthUrl(
                idToken = idTokenHint,
                clientId = clientId,
                redirectUri = redirectUri,
                deviceId = deviceId,
                scopes = additionalScopes + AuthScopes.scopes,
            )
            val headers: Map<String, String> = AppExecutor.buildHeaders(clientId)
            return try {
                // Returns the URL that the flow finally redirected to, which parseIdToken then
                // reads.
                val redirectUrl = urlBuilder.fetchAccessToken(url, headers, ConsentCallback(redirectUri))
                parseIdToken(redirectUrl)
            } catch (ex: Exception) {
                Result.failure (ex)
            }
        } catch (ex: Exception) {
            return Result.failure(ex)
        }
    }

    private companion object {

        /**
         * One shared generator serves every nonce.
         */
        private val secureRandom = SecureRandom()

        private fun newNonce(): String {
            // 32 random bytes encode to 43 URL-safe characters with no padding or line breaks.
            // Each URL gets a new nonce, and it is not stored.
            val bytes = ByteArray(32)
            secureRandom.nextBytes(bytes)
            return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }

        private fun parseIdToken(redirectUrl: String): Result<String> {
            // The token arrives in the URI fragment; turn it into a query so it can be read as a parameter.
            val uri = Uri.parse(redirectUrl.replaceFirst("#", "?"))
            val idToken = uri.getQueryParameter("id_token")
            return if (idToken != null) Result.success(idToken)
            else Result.failure(IdTokenNotFoundException("redirect uri hasn't id_token: $redirectUrl"))
        }

        private fun buildAuthUrl(
            idToken: String,
            clientId: String,
            redirectUri: String,
            deviceId: String,
            scopes: List<String>,
        ): String {
            val builder = Uri.Builder()
                .scheme("https")
                .encodedAuthority(ServiceLocator.loginHost)
            for (path in SsoNetworkConfig.authPaths) {
                builder.appendPath(path)
            }
            val authentificator = with(builder) {
                // The parameter name is sent exactly as written here.
                appendQueryParameter("idt_token_hint", idToken)
                appendQueryParameter("scope", scopes.joinToString(" "))
                appendQueryParameter("client_id", clientId)
                appendQueryParameter("nonce", newNonce())
                appendQueryParameter("redirect_uri", redirectUri)
                appendQueryParameter("response_type", "id_token")
                appendQueryParameter("device_id", deviceId)
                this
            }
            return authentificator.build().toString()
        }
    }
}

/*
 * Checks a URL against the request's redirect URI and pulls the ID token and authorization code
 * out of it. validate returns null for URLs that are not the callback and a ValidatorResult
 * otherwise; error results carry the msisdn read from the request's token when it parses.
 */
package ru.telvolin.sso.network

import android.net.Uri
import androidx.core.net.toUri
import ru.telvolin.sso.data.CallbackException
import ru.telvolin.sso.data.EmptyCodeException
import ru.telvolin.sso.data.EmptyTokenException
import ru.telvolin.sso.data.NotValidStateException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.TokenValidationError
import ru.telvolin.sso.data.ValidatorResult

internal class RedirectUriValidator(private val request: AuthRequest) : UrlValidator {
    private val callbackUri = request.redirectUri.toUri()

    override fun validate(rawUri: String?): ValidatorResult? {
        val uri = rawUri?.toUri()
        // A null URL counts as a token error rather than a foreign page.
        return if (uri == null) {
            ValidatorResult.Error(TokenValidationError(parseMsisdn(request)))
        } else if (uri.scheme != callbackUri.scheme ||
            uri.authority != callbackUri.authority ||
            uri.path != callbackUri.path
        ) {
            // Scheme, authority and path must all match the callback; the query plays no part in
            // this check.
            null
        } else {
            val error = uri.getQueryParameter("error_description")
            if (!error.isNullOrBlank()) {
                ValidatorResult.Error(Exception(error))
            } else {
                val state = uri.getQueryParameter("state")
                // State is compared ignoring case; a missing or different state gives
                // NotValidStateException holding the received value.
                if (state != null && state.equals(request.state, true)) {
                    try {
                        val idToken =
                            uri.getQueryParameter("idt_token") ?: throw EmptyTokenException
                        val authCode = uri.getQueryParameter("code") ?: throw EmptyCodeException
                        ValidatorResult.Success(
                            idToken,
                            authCode,
                            removeIdtToken(uri)
                        )
                    } catch (throwable: Exception) {
                        // A thrown CallbackException is reported as it is; any other exception
                        // becomes TokenValidationError with the msisdn.
                        if (throwable is CallbackException) {
                            ValidatorResult.Error(throwable)
                        } else {
                            ValidatorResult.Error(TokenValidationError(parseMsisdn(request)))
                        }
                    }
                } else {
                    ValidatorResult.Error(
                        NotValidStateException(
                            parseMsisdn(request),
                            uri.getQueryParameter("state")
                        )
                    )
                }
            }
        }
    }

    private fun removeIdtToken(uri: Uri) = uri.queryParameterNames
        .filterNot { it == "idt_token" }
        .toSet()
        .fold(uri.buildUpon().clearQuery()) { builder, param ->
            builder.appendQueryParameter(param, uri.getQueryParameter(param))
        }.build().toString()

    companion object {
        // Returns null when the request has no token or SSOAccount cannot be built from it.
        private fun parseMsisdn(request: AuthRequest): String? {
            val idToken = request.token ?: return null
            return try {
                SSOAccount(idToken).msisdn
            } catch (e: Exception) {
                null
            }
        }
    }
}

/*
 * Makes one GET with optional headers and turns the response into either the redirect URL carrying
 * an authorization code or an exception: IdTokenNotFoundException for failures,
 * ShowConsentFormException when the server asks for user consent. The checks run in a fixed order
 * and each one throws, so only a redirect whose Location has a non-blank code parameter returns.
 */
package ru.telvolin.sso.network

import androidx.core.net.toUri
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.telvolin.sso.network.RedirectStatusCodes.redirectStatusCodes
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.ShowConsentFormException
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.utils.AppExecutor

internal class OkHttpRedirectFetcher(private val client: OkHttpClient) : IdTokenFetcher {
    override fun fetchIdToken(url: String, headers: Map<String, String>?): String {
        val request =
            Request.Builder()
                .url(url)
                .also { b -> headers?.forEach { entry -> b.addHeader(entry.key, entry.value) } }
                .build()
        val response = client.newCall(request).execute()
        // The finally closes the response on every path, including each throw below.
        try {
        val code = response.code
        ServiceLocator.logger?.log(
            SSOLog.Debug(
                "[GET](${AppExecutor.describeResponse(response)}) $url",
                SSOLogCategory.HTTP_CLIENT,
            ),
        )
        if (code !in redirectStatusCodes) {
            throw IdTokenNotFoundException(
                "Unable to get id token (${code}, ${response.message})",
                url,
                response.headers.toString(),
            )
        }

        // A 200 that passes the redirect-code check is read as a consent page at the requested
        // URL, not as a redirect.
        if (code == 200) {
            throw ShowConsentFormException(
                url,
                response.headers.toString(),
            )
        }

        val redirectUrl =
            response.header("Location")
                ?: throw IdTokenNotFoundException(
                    "Empty location",
                    url,
                    response.headers.toString(),
                )

        // A 303 also means consent, but the form is at the redirect target, so that URL is passed
        // on instead of the requested one.
        if (code == 303) {
            throw ShowConsentFormException(
                redirectUrl,
                response.headers.toString(),
            )
        }
        val authCode = redirectUrl.toUri().getQueryParameter("code").orEmpty()

        if (authCode.isBlank()) {
            throw IdTokenNotFoundException(
                "Auth code is empty (${code}, ${response.message})",
                redirectUrl,
                response.headers.toString(),
            )
        }

        // The whole redirect URL is returned, not just the code.
        return redirectUrl
        } finally {
            response.close()
        }
    }
}

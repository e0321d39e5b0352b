/*
 * Follows a chain of 302 redirects by hand until the consent callback accepts a Location, then
 * returns that Location. Caller headers are sent only on the first request; later hops send none.
 */
package ru.telvolin.sso.network

import okhttp3.OkHttpClient
import okhttp3.Request
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.UnauthorizedException
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.usecases.ConsentCallback
import ru.telvolin.sso.utils.AppExecutor

internal class OkHttpRedirectFollower(private val client: OkHttpClient) : AccessTokenFetcher {
    private fun followRedirectsDepth(url: String, headers: Map<String, String>?, consentCallback: ConsentCallback, chainDepth: Int): String {
        // With the start depth of 5 from fetchAccessToken, at most five requests are made: the
        // fifth 302 that the callback rejects recurses with depth 0 and ends here.
        if (chainDepth <= 0) {
            throw IdTokenNotFoundException("MAX_REDIRECT_COUNT is reached")
        }
        val request =
            Request.Builder()
                .url(url)
                .also { b -> headers?.forEach { b.addHeader(it.key, it.value) } }
                .build()
        val response = client.newCall(request).execute()
        ServiceLocator.logger?.log(
            SSOLog.Debug(
                "[GET](${AppExecutor.describeResponse(response)}) $url",
                SSOLogCategory.HTTP_CLIENT,
            ),
        )
        // Closed before the status check; only the code and headers are read afterwards.
        response.close()
        return when {
            // Only 302 is followed; a 302 without Location throws, and 401 becomes
            // UnauthorizedException so callers can tell it apart from other bad codes.
            response.code in listOf(302) -> {
                response.header("Location")?.let {
                    if (consentCallback(it)) {
                        it
                    } else {
                        followRedirectsDepth(it, null, consentCallback, chainDepth - 1)
                    }
                }
                    ?: throw IdTokenNotFoundException("Empty location", url, response.headers.toString())
            }
            response.code == 401 -> {
                throw UnauthorizedException(url, response.headers.toString())
            }
            else -> {
                throw IdTokenNotFoundException(
                    "Bad response code: ${response.code}",
                    url,
                    response.headers.toString(),
                )
            }
        }
    }

    override fun fetchAccessToken(startUrl: String, headers: Map<String, String>, isSatisfy: ConsentCallback) = followRedirectsDepth(startUrl, headers, isSatisfy, 5)
}

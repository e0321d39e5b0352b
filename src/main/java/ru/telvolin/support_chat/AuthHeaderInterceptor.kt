/*
 * Adds a bearer Authorization header, plus x-slaveId when an id was given, to each outgoing
 * request whenever the token cache returns a token; otherwise the request is sent unchanged.
 */
package ru.telvolin.support_chat

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthHeaderInterceptor(
    private val tokenProvider: IdTokenCache,
    private val slaveId: String?
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        tokenProvider.getToken(false)?.let { token ->
            val newHeaders = request.newBuilder()
                .addHeader("Authorization", "Bearer $token")
            slaveId?.let { newHeaders.addHeader("x-slaveId", it) }
            request = newHeaders.build()
        }
        return chain.proceed(request)
    }
}

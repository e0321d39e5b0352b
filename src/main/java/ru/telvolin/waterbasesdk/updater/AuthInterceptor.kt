/*
 * Rebuilds each request passing through the OkHttp chain with an Authorization header carrying the
 * token as a Bearer value, replacing any header of that name, then proceeds.
 */
package ru.telvolin.waterbasesdk.updater

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every config request with the application's Waterbase token.
 */
internal class AuthInterceptor(private val waterbaseToken: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(HEADER_AUTHORIZATION, "Bearer $waterbaseToken")
                .build()
        )

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
    }
}

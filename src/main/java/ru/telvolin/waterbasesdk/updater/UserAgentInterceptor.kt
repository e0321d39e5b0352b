package ru.telvolin.waterbasesdk.updater

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces the User-Agent header of config requests with the one from the config.
 */
internal class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build()
        )
}

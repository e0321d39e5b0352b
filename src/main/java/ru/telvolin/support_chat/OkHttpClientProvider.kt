/*
 * Builds the chat's OkHttp client from registered services: an optional TLS provider, an
 * `IdTokenCache` for authorization and an optional `SlaveId`. Request and response headers are
 * logged, and `AuthHeaderInterceptor` is added to each request.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.tls.TLSProvider

object OkHttpClientProvider : Function0<OkHttpClient?> {

    override fun invoke(): OkHttpClient {
        val defaults = DefaultsHolder.defaults
        val tlsProvider = defaults.resolveOrNull(typeOf<TLSProvider>()) as TLSProvider?
        val authorization = defaults.resolve(typeOf<IdTokenCache>()) as IdTokenCache
        val slaveId = defaults.resolveOrNull(typeOf<SlaveId>()) as SlaveId?
        val slaveIdValue = slaveId?.id
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.HEADERS
        }

        return OkHttpClient.Builder()
            .run {
                // The custom socket factory and trust manager are used only when a TLS provider is
                // registered and returns a factory; otherwise OkHttp's default TLS setup stays.
                tlsProvider?.provideSslSocketFactory()?.let { factory ->
                    sslSocketFactory(factory, tlsProvider.provideTrustManager())
                }
                this
            }
            .addInterceptor(loggingInterceptor)
            .addInterceptor(AuthHeaderInterceptor(authorization, slaveIdValue))
            .build()
    }
}

package ru.telvolin.books.octopus.network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

/**
 * Builds the Ktor clients of the data layer on the OkHttp engine, reusing the configured
 * OkHttpClient when one is given.
 */
internal object Network {

    fun httpClient(
        networkConfig: NetworkConfig?,
        block: HttpClientConfig<OkHttpConfig>.() -> Unit,
    ): HttpClient = HttpClient(OkHttp) {
        engine {
            networkConfig?.let { preconfigured = it.okHttpClient }
        }
        block()
    }
}

/*
 * Assembles the OkHttp setup used for API calls: certificate-managed TLS, a disk response cache,
 * fixed timeouts and two interceptors. It returns a builder so callers can add more before
 * building. ServerSettings lists the selectable backend base URLs.
 */
package ru.telvolin.books.network

import android.content.Context
import androidx.annotation.Keep
import okhttp3.Cache
import okhttp3.OkHttpClient
import ru.telvolin.books.octopus.Host
import ru.telvolin.certificates.CertificateManager
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkClient(
    private val context: Context,
    private val defaultHeaderMapGenerator: DefaultHeaderMapGenerator,
    private val certificateManager: CertificateManager
) {

    /**
     * Interceptors run in the order added, so default headers are attached before CacheInterceptor
     * decides on Cache-Control.
     */
    fun getOkHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .sslSocketFactory(certificateManager.sslSocketFactory, certificateManager.trustManager)
            .cache(createCache())
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(
                DefaultHeadersInterceptor(
                    defaultHeaderMapGenerator
                )
            )
            .addInterceptor(CacheInterceptor())
    }

    private fun createCache(): Cache {
        val responseCache = File(context.cacheDir, "responses")
        // The cache lives under responses in the app cache directory, capped at 10 * 1024 * 1024 =
        // 10,485,760 bytes.
        return Cache(responseCache, RESPONSE_CACHE_SIZE.toLong())
    }

    @Keep
    sealed class ServerSettings(val url: String) {

        object Production : ServerSettings(Host.PRODUCTION.url)
        object PreProd : ServerSettings(Host.PRE_PROD.url)
        object Stage : ServerSettings(Host.STAGE.url)
        object Test : ServerSettings(Host.TEST.url)
        object Emulator : ServerSettings(Host.ANDROID_EMULATOR.url)
        object Develop : ServerSettings(Host.DEVELOP.url)
        /**
         * This is the only variant whose URL is chosen at construction; it defaults to a local
         * port-3001 address.
         */
        class Local(url: String = "http://127.0.0.1:3001/") : ServerSettings(url)
    }

    companion object {
        private const val CONNECT_TIMEOUT = 7L
        private const val READ_TIMEOUT = 30L
        private const val RESPONSE_CACHE_SIZE = 10 * 1024 * 1024
    }
}

/*
 * Builds OkHttp clients for the SDK's network layer, each set to use no proxy. getSafeClient and
 * getUnsafeClient each return a new client with a fresh WebInterceptor; the second also installs
 * mtsAwareTrustManager through an SSLContext. Under that manager, a server chain must pass the
 * platform's default trust check and then carry a subject alternative name containing one of
 * trustedDnsParts. platformTrustManager is created lazily on the first server check or issuer
 * query, and is shared by every client built here.
 */
package ru.telvolin.push.di

import android.annotation.SuppressLint
import java.io.File
import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import ru.telvolin.push.data.network.callback.WebInterceptor

internal object OkHttpFactory {

    /**
     * Cache size works out to 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    @Suppress("MagicNumber")
    private val appCache = Cache(File("cacheDir", "okhttp_cache"), 10 * 1024 * 1024)

    private val bootstrapClient: OkHttpClient = OkHttpClient.Builder()
        .cache(appCache)
        .proxy(Proxy.NO_PROXY)
        .build()
    /**
     * Matched as substrings of subject alternative names, so "api.telvolin.ru" and "app.herokuapp.com"
     * both match.
     */
    private val trustedDnsParts = listOf("mts", "heroku")

    fun getSafeClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(WebInterceptor())
            .proxy(Proxy.NO_PROXY)
            .build()
    }

    /**
     * Initialising the default TrustManagerFactory with a null KeyStore makes it use the
     * platform's default trusted certificates; first() throws NoSuchElementException if it returns
     * no X509TrustManager.
     */
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @SuppressLint("CustomX509TrustManager")
    val mtsAwareTrustManager: X509TrustManager = object : X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
            //do nothing
        }

        // Null or empty chains are rejected first, and the platform check throws on any chain it
        // does not trust, so the name test below only narrows what the platform already accepts.
        override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
            if (chain.isNullOrEmpty()) {
                throw CertificateException()
            }
            platformTrustManager.checkServerTrusted(chain, authType)
            var trusted = false

            // The platform-validated chain is accepted once any certificate has a subject alternative name containing a trusted DNS part
            for (certificate in chain) {
                if (trusted) break
                // Each subject alternative name entry is a list holding a type number and a value,
                // and only String values are tested. A certificate without alternative names
                // yields null and is skipped. For example, a name such as "a.heroku.b" contains
                // "heroku" and sets trusted to true.
                certificate.subjectAlternativeNames?.let { dnsNames ->
                    trusted = dnsNames
                        .asSequence()
                        .flatMap { it.asSequence() }
                        .any { name -> name is String && trustedDnsParts.count { name.contains(it) } != 0 }
                }
            }
            if (!trusted) throw CertificateException()
        }

        // Reporting the platform's accepted issuers also forces the lazy platformTrustManager to
        // initialise if no server check has run yet.
        override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrustManager.acceptedIssuers
    }

    @SuppressLint("TrustAllX509TrustManager")
    fun getUnsafeClient(): OkHttpClient {
        // Trust manager that only accepts platform-validated chains with a trusted DNS part in the subject alternative names
        val trustAllCerts = arrayOf<TrustManager>(mtsAwareTrustManager)

        // Install the trust manager
        val sslContext = SSLContext.getInstance("SSL")
        // A null key manager array means this context presents no client certificate, and the
        // single trust manager alone decides server trust.
        sslContext.init(null, trustAllCerts, SecureRandom())

        // Create an ssl socket factory backed by that trust manager
        val sslSocketFactory = sslContext.socketFactory
        // The same instance is passed as the X509TrustManager, so OkHttp cleans certificate chains
        // with the same trust decisions as the socket factory.
        return OkHttpClient.Builder()
            .sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            .addInterceptor(WebInterceptor())
            .proxy(Proxy.NO_PROXY)
            .build()
    }
}

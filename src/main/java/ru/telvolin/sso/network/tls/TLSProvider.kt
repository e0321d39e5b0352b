package ru.telvolin.sso.network.tls

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS set-up for the SDK's HTTP clients and the auth WebView; as a [ru.telvolin.tls.TLSProvider] it hands
 * out the same socket factory and trust manager.
 */
interface TLSProvider : ru.telvolin.tls.TLSProvider {
    /**
     * Null means the platform default is kept.
     */
    fun getSSLSocketFactory(): SSLSocketFactory?
    fun getTrustManager(): X509TrustManager
    fun isCertificateTrusted(certificate: X509Certificate): Boolean

    override fun provideSslSocketFactory(): SSLSocketFactory? = getSSLSocketFactory()

    override fun provideTrustManager(): X509TrustManager = getTrustManager()
}

/**
 * The platform's TLS set-up, used when no certificates were given.
 */
class NoOpTLSProvider : TLSProvider {
    override fun getSSLSocketFactory(): SSLSocketFactory? = null
    override fun getTrustManager(): X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers[0] as X509TrustManager
    override fun isCertificateTrusted(certificate: X509Certificate): Boolean = false
}

package ru.telvolin.sso.network.tls

import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS set-up for the SDK's HTTP clients and the auth WebView.
 */
interface TLSProvider {
    /**
     * Null means the platform default is kept.
     */
    fun getSSLSocketFactory(): SSLSocketFactory?
    fun getTrustManager(): X509TrustManager?
    fun isCertificateTrusted(certificate: X509Certificate): Boolean
}

/**
 * The platform's TLS set-up, used when no certificates were given.
 */
class NoOpTLSProvider : TLSProvider {
    override fun getSSLSocketFactory(): SSLSocketFactory? = null
    override fun getTrustManager(): X509TrustManager? = null
    override fun isCertificateTrusted(certificate: X509Certificate): Boolean = false
}

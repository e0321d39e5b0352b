/*
 * Provides an X509 trust manager that checks certificate chains first against a key store holding
 * the supplied certificates. If that check rejects them, it checks them against the platform's
 * default trust store. The constructor builds both delegates, and the check methods try them in
 * that order. The companion turns raw resources into the certificate map and wraps any trust
 * manager in a TLS socket factory.
 */
package com.ru.stream.mtsquestionnaire.data.network.https

import android.content.Context

import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Trusts the given self-signed certificates first and falls back to the system trust store.
 */
internal class ComboTrustManagerImpl(selfSignedCerts: Map<String, Certificate>) :
    X509TrustManager {

    private val defaultTm: X509TrustManager
    private val customTm: X509TrustManager

    init {
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null key store makes the factory use the system's default trust anchors, and
            // first() throws if no X509 manager is returned.
            init(null as KeyStore?)
            val trustManagers = trustManagers
            defaultTm = trustManagers.filterIsInstance(X509TrustManager::class.java).first()
        }

        KeyStore.getInstance(KeyStore.getDefaultType()).also { ks ->
            ks.load(null, null)
            for ((alias, certificate) in selfSignedCerts) {
                ks.setCertificateEntry(alias, certificate)
            }
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
                init(ks)
                trustManagers.filterIsInstance(X509TrustManager::class.java).run {
                    customTm = this.first()
                }
            }
        }
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            customTm.checkClientTrusted(chain, authType)
        } catch (e: CertificateException) {
            defaultTm.checkClientTrusted(chain, authType)
        }
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        // Any CertificateException from the custom manager triggers the system check. If that also
        // fails, its exception propagates to the handshake.
        try {
            customTm.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            defaultTm.checkServerTrusted(chain, authType)
        }
    }

    /**
     * Custom issuers come first, then system ones, so one issuer can appear twice.
     */
    override fun getAcceptedIssuers(): Array<out X509Certificate> =
        customTm.acceptedIssuers + defaultTm.acceptedIssuers

    companion object {
        fun getSslSocketFactory(trustManager: X509TrustManager): SSLSocketFactory =
            SSLContext.getInstance("TLS").run {
                // Passing no key managers means no client certificate is offered, and a null
                // random source selects the default one.
                init(null, arrayOf<TrustManager>(trustManager), null)
                socketFactory
            }

        fun createCertificateMap(rawMap: Map<String, Int>, context: Context): Map<String, Certificate> {
            val cf = CertificateFactory.getInstance("X.509")
            val certificateMap = mutableMapOf<String, Certificate>()
            for ((key, value) in rawMap) {
                // Each raw resource is closed after parsing. An unparsable file throws
                // CertificateException and aborts building the whole map.
                val ca = context.resources.openRawResource(value).use { cf.generateCertificate(it) }
                certificateMap[key] = ca
            }
            return certificateMap
        }
    }
}

/*
 * Builds TLS trust from the platform trust store plus X.509 certificates read from raw resources
 * given by id. The certificates are parsed at construction and put into an in-memory key store.
 * That store backs a custom trust manager, which PinnedTrustManager consults only after the
 * default one rejects a chain. The combined trust manager and the SSL context built on it are each
 * created lazily and cached, so repeated calls return the same instances.
 */
package ru.telvolin.tls

import android.annotation.SuppressLint
import android.content.Context
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

public class TLSProviderImpl(
    private val context: Context,
    private val trustedCertificates: List<Int>,
    private val host: String,
) : TLSProvider {

    /**
     * Parsed during construction, so an unreadable or invalid resource makes the constructor
     * throw.
     */
    private val trustedCaCerts = provideCertificates()

    override fun provideSslSocketFactory(): SSLSocketFactory? {
        // With no resources the caller gets no socket factory, though provideTrustManager still
        // returns a manager backed only by the default store.
        if(trustedCertificates.isEmpty()) return null
        return sslContext.socketFactory
    }

    override fun provideTrustManager(): X509TrustManager = x509TrustManager

    private fun provideCertificates() =
        CertificateFactory.getInstance("X.509").run {
            trustedCertificates.map { certificateResourceId ->
                context.resources.openRawResource(certificateResourceId).buffered().use {
                    generateCertificate(it) as X509Certificate
                }
            }
        }

    private fun createKeyStore(caCerts: List<X509Certificate>?) =
        KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // Loading with null creates an empty store; entries cannot be added before a load.
            load(null)
            caCerts?.forEachIndexed { index, cert ->
                // The issuer name plus the position is used as the alias, so certificates with
                // the same issuer are each kept.
                setCertificateEntry("${cert.issuerX500Principal.name}#$index", cert)
            }
        }

    private fun createTrustManagerFactory(keyStore: KeyStore?) =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            // A null key store makes the factory use the platform's default trust anchors.
            init(keyStore)
        }

    private fun createCustomTrustManager(caCerts: List<X509Certificate>): X509TrustManager? {
        // Null here leaves PinnedTrustManager with only the default trust manager.
        if (caCerts.isEmpty()) return null
        return createTrustManagerFactory(createKeyStore(caCerts)).trustManagers[0] as X509TrustManager
    }

    private fun createDefaultTrustManager(): X509TrustManager =
        createTrustManagerFactory(null).trustManagers[0] as X509TrustManager

    private fun createSslContext() =
        SSLContext.getInstance("TLS").also {
            // No key managers are given, so no client certificate is offered; the trust manager is
            // the cached combined one.
            it.init(null, arrayOf(provideTrustManager()), null)
        }

    private fun createTargetTrustManager(): X509TrustManager {
        val customTrustManager = createCustomTrustManager(trustedCaCerts)
        val defaultTrustManager = createDefaultTrustManager()

        return combineTrustManagers(defaultTrustManager, customTrustManager)
    }

    @SuppressLint("CustomX509TrustManager")
    private fun combineTrustManagers(
        defaultTrustManager: X509TrustManager,
        customTrustManager: X509TrustManager?,
    ): X509TrustManager {
        return PinnedTrustManager(
            defaultTrustManager = defaultTrustManager,
            customTrustManager = customTrustManager,
            serverHostName = host,
        )
    }

    private val sslContext by lazy {
        createSslContext()
    }

    private val x509TrustManager by lazy {
        createTargetTrustManager()
    }
}

/*
 * Builds TLS trust from certificates bundled as raw resources, which are read once in the
 * constructor. A trust manager is built lazily on first use and combines the system default with
 * one built over the bundled certificates. An SSL socket factory is created from that trust
 * manager on first request and then cached. isCertificateTrusted checks one certificate directly
 * against the bundled public keys, apart from the trust managers.
 */
package ru.telvolin.sso.network.tls

import android.content.Context
import android.util.Log
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import java.io.BufferedInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class TlsCertificateProvider(context: Context, cartsRaw: Array<Int>) : TLSProvider {

    /**
     * Set after the first successful build. It stays null while certificates is empty or the build
     * fails.
     */
    private var socketFactory: SSLSocketFactory? = null

    private val certificates = mutableListOf<X509Certificate>()

    // Combines the system trust manager with one built from the bundled certificates
    private val trustManagerLazy = lazy {
        val defaultTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
        val defaultTrustManager = defaultTrustManagerFactory.trustManagers[0] as X509TrustManager

        var customTrustManager: X509TrustManager? = null

        // With no certificates loaded, the composite gets a null custom manager and relies on the
        // system default alone.
        if (certificates.isNotEmpty()) {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) }
            // Entries are keyed by subject name, so two certificates with the same subject leave
            // only the later one.
            certificates.forEach { keyStore.setCertificateEntry(it.subjectX500Principal.name, it) }

            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
            customTrustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
        }

        CompositeTrustManager(defaultTrustManager, customTrustManager)
    }

    init {
        // One try spans the whole loop, so a bad resource stops loading. Certificates read before
        // it are kept, and later ones are skipped.
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            cartsRaw.forEach { certificateId ->
                BufferedInputStream(context.resources.openRawResource(certificateId)).use { cert ->
                    val certificate = certificateFactory.generateCertificate(cert) as X509Certificate
                    certificates.add(certificate)
                }
            }
        } catch (e: Exception) {
            val category = SSOLogCategory.SYSTEM
            ServiceLocator.logger?.log(SSOLog.Error("error certificate", category, e))
        }
    }

    override fun getSSLSocketFactory(): SSLSocketFactory? {
        // With no bundled certificates there is no custom factory, though getTrustManager still
        // returns the composite.
        if (certificates.isEmpty()) {
            return null
        }

        val socketFactory = this.socketFactory
        if (socketFactory != null) {
            return socketFactory
        }

        try {
            val sslContext = SSLContext.getInstance("TLS")
            // Reading the lazy value builds the composite on first use, and later calls share that
            // instance.
            val trustManager = trustManagerLazy.value
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            this.socketFactory = sslContext.socketFactory
            return this.socketFactory
        } catch (e: Exception) {
            // This failure goes to Android's Log rather than the ServiceLocator logger. Each later
            // call tries again, since nothing was cached.
            Log.e("TLSCertificateProvider", "error certificate", e)
        }

        return null
    }

    override fun getTrustManager(): X509TrustManager {
        return trustManagerLazy.value
    }

    /**
     * True if the certificate is within its validity period and its signature verifies with any
     * bundled certificate's public key; each mismatch throws and the next key is tried.
     */
    override fun isCertificateTrusted(certificate: X509Certificate): Boolean {
        // With no bundled certificates the loop never runs and the result is false.
        for (trustCert in certificates) {
            try {
                certificate.checkValidity()
                certificate.verify(trustCert.publicKey)
                return true
            } catch (ignore: Exception) {
            }
        }
        return false
    }
}

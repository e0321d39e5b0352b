/*
 * Loads the bundled X.509 certificates from raw resources once, at construction, and merges them
 * with the platform roots into one OkHttp HandshakeCertificates, which is exposed as a socket
 * factory and a trust manager for HTTP clients. Separately, isCertificateTrusted checks one
 * certificate against the bundled roots alone; the WebView SSL error path relies on this check.
 * The bundled list is filled only in init and is only read afterwards.
 */
package ru.telvolin.certificates

import android.content.Context
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.tls.HandshakeCertificates

class CertificateManager(private val context: Context) {

    private val handshakeCertificates: HandshakeCertificates

    private val trustedCertificates = ArrayList<X509Certificate>()

    init {
        // A failure while reading or parsing leaves the loop at that point. Certificates after a
        // bad resource are skipped, those already parsed are kept, and construction still
        // succeeds.
        try {
            val cf = CertificateFactory.getInstance("X.509")
            for (certificate in trustedCertificatesResources) {
                BufferedInputStream(context.resources.openRawResource(certificate)).use {
                    val cert = cf.generateCertificate(it)
                    trustedCertificates.add(cert as X509Certificate)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val certificatesBuilder = HandshakeCertificates.Builder()

        for (certificate in trustedCertificates) {
            certificatesBuilder.addTrustedCertificate(certificate)
        }

        // Platform roots are added after the bundled ones, so the trust manager accepts a chain
        // that ends in either set. This holds even when the bundled list is empty.
        handshakeCertificates = certificatesBuilder.addPlatformTrustedCertificates().build()
    }

    val sslSocketFactory: SSLSocketFactory
        get() = handshakeCertificates.sslSocketFactory()

    val trustManager: X509TrustManager
        get() = handshakeCertificates.trustManager

    @Throws(CertificateException::class)
    fun isCertificateTrusted(byteArrayInputStream: ByteArrayInputStream): Boolean {
        val cf = CertificateFactory.getInstance("X.509")
        val cert = cf.generateCertificate(byteArrayInputStream)
        val x509Certificate = cert as X509Certificate
        return isCertificateTrusted(x509Certificate)
    }

    /**
     * True once the certificate is within its validity period and its signature verifies with any
     * bundled root's public key. Platform roots are not consulted here, and an empty list gives
     * false.
     */
    fun isCertificateTrusted(certificate: X509Certificate): Boolean {
        for (rootCertificate in trustedCertificates) {
            try {
                // Validity is checked inside each iteration, so an expired certificate fails
                // against every root and ends in false.
                certificate.checkValidity()
                certificate.verify(rootCertificate.publicKey)
                return true
            } catch (e: Exception) {
                // not signed by this certificate, try the next one
            }
        }

        return false
    }

    companion object {
        val trustedCertificatesResources = arrayOf(
            R.raw.mts1,
            R.raw.mts2
        )
    }
}

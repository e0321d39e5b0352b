/*
 * Handles a WebView SSL error by copying the server certificate out of the SslError through
 * SslCertificate.saveState, turning the stored bytes into a stream and asking CertificateManager
 * to verify it. The handler is then told to proceed or to cancel. Only errors whose sole flag is
 * an untrusted issuer reach that check.
 */
package ru.telvolin.certificates

import android.annotation.SuppressLint
import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import javax.net.ssl.SSLHandshakeException

/**
 * Реализация WebViewClient, которая при возникновении SSL-ошибки недоверенного сертификата проверяет, подписан ли
 * сертификат из x509-certificate одним из доверенных сертификатов CertificateManager.
 * В случае, если не подписан или есть другие SSL-ошибки - загрузка отменяется через SslErrorHandler.cancel
 */
open class CertificateWebViewClient(private val certificateManager: CertificateManager) : WebViewClient() {

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Returns without calling the handler when the error carries no certificate.
        val errorCertificate = error?.certificate ?: return
        if (!hasOnlyUntrustedError(error)) {
            handler?.cancel()
            return
        }
        val sslCertificateData = SslCertificate.saveState(errorCertificate)
        // This bundle entry holds the encoded certificate bytes that CertificateFactory parses
        // inside the manager.
        val byteArray = sslCertificateData.getByteArray("x509-certificate")
        if (byteArray == null) {
            NullPointerException("x509-certificate data is null").printStackTrace()
            return
        }

        val byteArrayInputStream = ByteArrayInputStream(byteArray)
        try {
            val x509Certificate = certificateManager.isCertificateTrusted(byteArrayInputStream)

            if (x509Certificate) {
                handler?.proceed()
            } else {
                SSLHandshakeException("Can't find certificate in trusted").printStackTrace()
                handler?.cancel()
            }
        } catch (e: Exception) {
            // Parse failures thrown by isCertificateTrusted end here and cancel the load.
            handler?.cancel()
        }
    }

    /**
     * True only when SSL_UNTRUSTED is the primary error and none of the listed date, host-name or
     * generic flags is also set. For example, an untrusted certificate with a mismatched host
     * still cancels.
     */
    private fun hasOnlyUntrustedError(error: SslError): Boolean =
        error.primaryError == SslError.SSL_UNTRUSTED &&
            listOf(
                SslError.SSL_NOTYETVALID,
                SslError.SSL_EXPIRED,
                SslError.SSL_IDMISMATCH,
                SslError.SSL_DATE_INVALID,
                SslError.SSL_INVALID
            ).none { error.hasError(it) }
}

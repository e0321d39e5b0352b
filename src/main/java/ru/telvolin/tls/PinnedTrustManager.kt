package ru.telvolin.tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

@SuppressLint("CustomX509TrustManager")
class PinnedTrustManager(
    private val defaultTrustManager: X509TrustManager,
    private val customTrustManager: X509TrustManager?,
    private val serverHostName: String,
) : X509TrustManager {

    // Create the TrustManagerExtensions for every TrustManager just once
    private val defaultTrustManagerExt = X509TrustManagerExtensions(defaultTrustManager)
    private val customTrustManagerExt = customTrustManager?.let { X509TrustManagerExtensions(it) }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        try {
            defaultTrustManager.checkClientTrusted(chain, authType)
        } catch (e: CertificateException) {
            // With no custom manager, the default manager's exception is rethrown unchanged.
            if (customTrustManager == null) throw e
            else customTrustManager.checkClientTrusted(chain, authType)
        }
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        // Validate the certificate chain primarily with
        // the default trust store and verify the hostname.
        // If a certificate isn't trusted, a CertificateException
        // will be thrown. Catch this and try the custom verification.
        try {
            // The extensions call also takes the host name, so host-specific trust rules are
            // checked along with the chain.
            defaultTrustManagerExt.checkServerTrusted(chain, authType, serverHostName)
        } catch (e: CertificateException) {
            // This returns a non-null list on success, so null here only means there is no custom
            // manager. If the custom check fails, its own exception propagates instead of the
            // default one.
            val result = customTrustManagerExt?.checkServerTrusted(chain, authType, serverHostName)
            if (result == null) throw e
        }
    }

    /**
     * Issuers from both managers are combined; duplicates are not removed.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        val issuers = ArrayList<X509Certificate>()
        issuers.addAll(defaultTrustManager.acceptedIssuers)
        if (customTrustManager != null) issuers.addAll(customTrustManager.acceptedIssuers)
        return issuers.toTypedArray()
    }
}

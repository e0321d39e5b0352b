package ru.telvolin.sso.network.tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

// Falls back to the custom trust manager when the default one rejects a chain
@SuppressLint("CustomX509TrustManager")
internal class CompositeTrustManager(val defaultTrustManager: X509TrustManager, val customTrustManager: X509TrustManager?) : X509TrustManager {

    /**
     * These wrappers let server checks pass a hostname, which plain X509TrustManager cannot take.
     */
    private val defaultExtensionsTrustManager = X509TrustManagerExtensions(defaultTrustManager)
    private val customExtensionsTrustManager: X509TrustManagerExtensions? = if (customTrustManager != null) X509TrustManagerExtensions(customTrustManager) else null

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        try {
            defaultTrustManager.checkClientTrusted(chain, authType)
        } catch (e: CertificateException) {
            // The call returns Unit, so the original rejection is rethrown only when there is no
            // custom manager; a custom rejection propagates its own exception.
            customTrustManager?.checkClientTrusted(chain, authType) ?: throw e
        }
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        try {
            defaultExtensionsTrustManager.checkServerTrusted(chain, authType, "auth-host.example")
        } catch (e: CertificateException) {
            // The result is a non-null list, so ?: throw e fires only when there is no custom
            // manager.
            customExtensionsTrustManager?.checkServerTrusted(chain, authType, "auth-host.example") ?: throw e
        }
    }

    /**
     * The platform's TLS looks this form up by name and calls it with the host being connected to,
     * in place of the one above, whose fixed host stays for callers that know no host.
     */
    fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, host: String?): List<X509Certificate> {
        return try {
            defaultExtensionsTrustManager.checkServerTrusted(chain, authType, host)
        } catch (e: CertificateException) {
            customExtensionsTrustManager?.checkServerTrusted(chain, authType, host) ?: throw e
        }
    }

    /**
     * Issuers from both managers, system ones first; duplicates are not removed.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        val list = mutableListOf<X509Certificate>()
        list.addAll(defaultTrustManager.acceptedIssuers)
        customTrustManager?.acceptedIssuers?.let { list.addAll(it) }
        return list.toTypedArray()
    }
}

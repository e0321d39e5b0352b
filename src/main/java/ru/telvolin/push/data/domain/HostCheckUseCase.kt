/*
 * Decides whether a url's host may receive tokens. A host listed in ecoSystemAuthorities passes at
 * once. Any other host must use https and complete a TLS handshake on the IO dispatcher, and the
 * injected trust manager must accept the server chain. Any parse, network or trust failure yields
 * false.
 */
package ru.telvolin.push.data.domain

import android.net.Uri
import androidx.annotation.Keep
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.push.data.domain.web.ecoSystemAuthorities

/**
 * Tells whether the user's tokens may go to a url's host: an ecosystem host, or an https host whose
 * certificate chain the SDK's trust manager accepts.
 */
@Keep
class HostCheckUseCase(
    private val trustManager: X509TrustManager,
) {

    suspend fun isTrusted(url: String): Boolean {
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return false
        val host = uri.host?.lowercase() ?: return false
        // The host is lowercased first, so "HOST.example" matches the key "host.example". Only the
        // host is looked up, so the port and path play no part.
        if (ecoSystemAuthorities.containsKey(host)) return true
        if (!uri.scheme.equals("https", ignoreCase = true)) return false
        return withContext(Dispatchers.IO) { checkChain(url) }
    }

    private fun checkChain(url: String): Boolean = runCatching {
        val context = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        val connection = java.net.URL(url).openConnection() as HttpsURLConnection
        connection.sslSocketFactory = context.socketFactory
        connection.connectTimeout = 5_000
        connection.requestMethod = "HEAD"
        try {
            connection.connect()
            val chain = connection.serverCertificates.filterIsInstance<X509Certificate>().toTypedArray()
            // The received chain is checked again with the same trust manager; a throw here ends
            // in getOrDefault(false).
            trustManager.checkServerTrusted(chain, "RSA")
            true
        } finally {
            connection.disconnect()
        }
    }.getOrDefault(false)
}

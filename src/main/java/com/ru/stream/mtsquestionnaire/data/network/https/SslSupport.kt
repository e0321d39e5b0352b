/*
 * Holds the process-wide socket factory and trust manager. Both stay null until one initialize
 * overload runs, and each later call replaces them.
 */
package com.ru.stream.mtsquestionnaire.data.network.https

import android.content.Context

import com.ru.stream.mtsquestionnaire.R

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

object SslSupport {
  private val certMap: Map<String, Int> = mapOf(
    "winCA" to R.raw.winca,
    "mtsRoot" to R.raw.class2root,
    "gosu" to R.raw.gosu,
    "tls" to R.raw.tls_external
  )
  var sslSocketFactory: SSLSocketFactory? = null
    private set
  var trustManager: X509TrustManager? = null
    private set

  /**
   * Loads the four bundled raw certificates under their aliases and trusts them alongside the
   * system store.
   */
  fun initialize(context: Context) {
    trustManager =
      ComboTrustManagerImpl(
        ComboTrustManagerImpl.createCertificateMap(certMap, context)
      )
    sslSocketFactory = ComboTrustManagerImpl.getSslSocketFactory(trustManager!!)
  }

  /**
   * Uses the caller's trust manager as it is, without the bundled certificates.
   */
  fun initialize(x509TrustManager: X509TrustManager) {
    trustManager = x509TrustManager
    sslSocketFactory = ComboTrustManagerImpl.getSslSocketFactory(x509TrustManager)
  }
}

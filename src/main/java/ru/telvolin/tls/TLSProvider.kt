/*
 * Supplies an optional TLS socket factory and its trust manager.
 */
package ru.telvolin.tls

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

public interface TLSProvider {
    fun provideSslSocketFactory(): SSLSocketFactory?
    fun provideTrustManager(): X509TrustManager
}

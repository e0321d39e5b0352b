/*
 * Adapts the certificate-checking WebView client to two caller lambdas: the URL-loading decision
 * gets only the request URI, and load errors are reported through a callback that takes no
 * arguments.
 */
package ru.telvolin.books.wallet.screens

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import ru.telvolin.certificates.CertificateManager
import ru.telvolin.certificates.CertificateWebViewClient

internal class WebClient(
    certificateManager: CertificateManager,
    private val shouldOverrideUrlLoading: (Uri?) -> Boolean,
    private val onReceivedError: () -> Unit
) : CertificateWebViewClient(certificateManager) {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return shouldOverrideUrlLoading.invoke(request?.url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // A null request is treated as a main-frame failure, so only errors from subresources such
        // as images or scripts are ignored.
        if (request?.isForMainFrame != false) onReceivedError.invoke()
    }
}

/*
 * Web client for the poll screen that clears the shared loading flag and otherwise leaves the work
 * to CertificateWebViewClient.
 */
package ru.telvolin.books.poll

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import ru.telvolin.certificates.CertificateManager
import ru.telvolin.certificates.CertificateWebViewClient

internal class PollWebClient(
    private val progressViewState: MutableState<Boolean>,
    manager: CertificateManager,
) : CertificateWebViewClient(manager) {
    /**
     * This overload is also called for failed subresources, so any error, even one that is not the
     * main page, hides the spinner.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        progressViewState.value = false
        super.onReceivedError(view, request, error)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        progressViewState.value = false
        super.onPageFinished(view, url)
    }
}

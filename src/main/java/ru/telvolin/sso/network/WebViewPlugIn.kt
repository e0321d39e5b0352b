/*
 * Hooks a WebView client can call; all do nothing by default except client certificate requests,
 * which are cancelled.
 */
package ru.telvolin.sso.network

import android.graphics.Bitmap
import android.webkit.ClientCertRequest
import android.webkit.WebView

interface WebViewPlugIn {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
    fun onPageFinished(view: WebView?, url: String?) {}
    fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        request?.cancel()
    }
}

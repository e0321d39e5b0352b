/*
 * Serves a WebView's requests from local assets. Requests for /favicon.ico are answered with the
 * bundled favicon.png, and all other URLs are handed to the WebViewAssetLoader. When the result is
 * null, the WebView fetches the URL normally. Its page start and finish callbacks only delegate to
 * the base class and report nothing.
 */
package ru.telvolin.push.unc.presentation.ui.skeleton

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import java.io.BufferedInputStream

@Keep
class ToolbarWebViewClient(
    private val assetLoader: WebViewAssetLoader
) : WebViewClientCompat() {

    companion object {
        private const val TAG = "ToolbarWebViewClient"
    }

    private fun shouldInterceptRequest(context: Context, url: String): WebResourceResponse? {
        return try {
            val uri = Uri.parse(url)

            // Compared without case, so /Favicon.ICO matches as well; a null path compares false
            // and goes to the loader.
            when (uri.path.equals("/favicon.ico", ignoreCase = true)) {
                true -> {
                    val inputStream = BufferedInputStream(context.resources.assets.open("favicon.png"))
                    WebResourceResponse("image/png", null, inputStream)
                }

                else -> assetLoader.shouldInterceptRequest(uri)
            }
        } catch (e: Throwable) {
            // Any exception while opening the asset or resolving the URI becomes null, and the
            // WebView falls back to its own loading.
            null
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // The newer request-based overload and the deprecated string overload both pass the URL
        // string to the same helper.
        return shouldInterceptRequest(view.context, request.url.toString())
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return shouldInterceptRequest(view.context, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

}

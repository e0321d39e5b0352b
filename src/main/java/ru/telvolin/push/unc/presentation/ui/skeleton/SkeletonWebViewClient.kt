/*
 * Serves a WebView's requests from local assets and reports page completion once per load.
 * Requests for /favicon.ico get the bundled favicon.png, and every other URL goes to the
 * WebViewAssetLoader. A null result from the loader leaves the request to the WebView's normal
 * loading. onPageStarted clears isPageFinished and onPageFinished sets it, so the optional
 * listener hears only the first finish after each start.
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
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener

@Keep
class SkeletonWebViewClient(
    private val webViewStateListener: WebViewStateListener?,
    private val assetLoader: WebViewAssetLoader
) : WebViewClientCompat() {

    companion object {
        private const val TAG = "SkeletonWebViewClient"
    }

    /**
     * WebView can call onPageFinished more than once for a single load; this flag keeps the
     * listener to one notification.
     */
    private var isPageFinished: Boolean = false

    private fun shouldInterceptRequest(context: Context, url: String): WebResourceResponse? {
        return try {
            val uri = Uri.parse(url)

            // The match ignores case, so /FAVICON.ico also matches; a URL with no path gives a
            // null path, which compares false and falls through to the asset loader.
            when (uri.path.equals("/favicon.ico", ignoreCase = true)) {
                true -> {
                    val inputStream = BufferedInputStream(context.resources.assets.open("favicon.png"))
                    WebResourceResponse("image/png", null, inputStream)
                }

                else -> assetLoader.shouldInterceptRequest(uri)
            }
        } catch (e: Throwable) {
            // Any failure, such as a missing favicon.png asset, returns null so the WebView loads
            // the URL itself.
            null
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Both overloads share one helper, so older and newer WebView versions route requests the
        // same way.
        return shouldInterceptRequest(view.context, request.url.toString())
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return shouldInterceptRequest(view.context, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        if (!isPageFinished) {
            isPageFinished = true
            webViewStateListener?.onPageFinished(view, url)
        }

    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // Re-arms the one-time finish notification for the next load.
        isPageFinished = false
    }

}

/*
 * Decides for each url whether a WebView keeps loading it. Host-app handlers from PushSdk.client
 * get the first chance, web schemes stay in the view, and the rest are started as activities. The
 * optional listener hears about each url that leaves the view.
 */
package ru.telvolin.push.data.domain.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.annotation.Keep
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging

/** Decides whether a web view hands a url to another app instead of loading it. */
@Keep
interface OverrideAssistant {

    fun shouldOverrideLoading(view: WebView, url: Uri): Boolean

    @Keep
    interface OverrideListener {
        fun onOverridden(url: Uri)
    }
}

/**
 * Opens non-web urls (ecosystem app schemes, intent:, market:, tel:, mailto:) and the host app's
 * own handlers outside the web view; http(s) pages stay in it.
 */
@Keep
class WebOverrideAssistant(
    private val listener: OverrideAssistant.OverrideListener?,
) : OverrideAssistant {

    override fun shouldOverrideLoading(view: WebView, url: Uri): Boolean {
        val scheme = url.scheme?.lowercase() ?: return false
        // Handlers run before the scheme check, so they can take http(s) urls too; any stops at
        // the first handler that returns true.
        if (PushSdk.client?.handlers?.any { it.handle(view.context, url) } == true) {
            listener?.onOverridden(url)
            return true
        }
        if (scheme == "http" || scheme == "https" || scheme == "about" || scheme == "data" || scheme == "javascript") {
            return false
        }
        val intent = when (scheme) {
            SCHEME_INTENT -> runCatching { Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME) }.getOrNull()?.apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector stops a parsed intent: url from naming a
                // specific class to start.
                component = null
                selector = null
            }
            else -> Intent(Intent.ACTION_VIEW, url).apply {
                ecoSystemSchemes[scheme]?.let { setPackage(it) }
            }
        } ?: return true
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            view.context.startActivity(intent)
            listener?.onOverridden(url)
            true
        } catch (e: ActivityNotFoundException) {
            Logging.d("No app for scheme $scheme")
            // Only an http or https fallback is loaded into the view, and true is returned either
            // way.
            intent.getStringExtra("browser_fallback_url")
                ?.takeIf { Uri.parse(it).scheme?.lowercase() in listOf("http", "https") }
                ?.let { view.loadUrl(it) }
            true
        }
    }
}

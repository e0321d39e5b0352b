package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the FAQ's own pages in its web view and hands any other link (another site, tel:,
 * mailto:) to the app that opens it.
 */
internal class FaqWebViewClient(private val fragment: FaqFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        val faqHost = view.url?.let { Uri.parse(it).host }
        if ((url.scheme == "http" || url.scheme == "https") && url.host == faqHost) return false
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, url))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        return true
    }
}

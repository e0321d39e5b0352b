package ru.telvolin.push.unc.presentation.ui.main

import android.net.Uri
import android.webkit.WebView
import androidx.annotation.Keep
import ru.telvolin.push.data.domain.web.OverrideAssistant
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.deeplink.UriHelper

/** Links tapped in the notification centre open in its link view instead of the centre's page. */
@Keep
internal class UncOverrideAssistant(
    private val webViewStateListener: WebViewStateListener,
) : OverrideAssistant {
    override fun shouldOverrideLoading(view: WebView, url: Uri): Boolean {
        if (UriHelper.isLoginUri(url)) return false
        webViewStateListener.onRedirectTo(view, url.toString())
        return true
    }
}

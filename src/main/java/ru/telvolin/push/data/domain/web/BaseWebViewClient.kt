package ru.telvolin.push.data.domain.web

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.webkit.WebViewClientCompat
import ru.telvolin.push.unc.domain.PageState

/**
 * Common part of the SDK's web view clients: the state of each page loaded (started, finished,
 * visible) and the error each url ended with.
 */
@Keep
abstract class BaseWebViewClient : WebViewClientCompat() {

    abstract val overrideAssistant: OverrideAssistant

    val pageHistory: MutableMap<String, PageState?> = mutableMapOf()

    val errorHistory: MutableMap<String, WebError?> = mutableMapOf()

    abstract fun shouldOverrideLoading(view: WebView, url: Uri): Boolean

    abstract fun shouldInterceptRequest(context: Context, url: String): WebResourceResponse?

    abstract fun needClearHistory()

    /** True the first time a started url finishes; the WebView reports some pages twice. */
    fun isFinishedFirstTime(url: String): Boolean {
        val state = pageHistory[url] ?: return true
        return !state.isFinished
    }

    fun isNotFailed(url: String): Boolean = errorHistory[url] == null
}

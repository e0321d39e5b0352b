/*
 * Callbacks a WebView-hosting view sends to its owner about loading, navigation, login forms,
 * errors and user actions, each passing the view that raised it. UncErrorView reports its reload
 * button through onRefresh.
 */
package ru.telvolin.push.unc.presentation.ui

import android.view.View
import androidx.annotation.Keep
import ru.telvolin.push.data.domain.web.WebError

@Keep
interface WebViewStateListener {
    fun onReload(view: View)

    @Deprecated("Deprecated in SDK")
    fun onAuth(view: View)

    @Deprecated("Deprecated in SDK")
    fun onAuthExpired(view: View)

    fun onDidFinish(view: View, url: String?)

    fun onOverridden(view: View, isOverlapped: Boolean, url: String?)

    fun onUpdateHistory(view: View, url: String)

    fun onRedirectTo(view: View, url: String)

    fun onNetworkError(view: View, error: WebError)

    fun onHttpError(view: View, error: WebError.Http)

    fun onSslError(view: View, error: WebError.Ssl)

    /**
     * Unlike the other members, this one returns a value to the caller instead of only notifying
     * it.
     */
    fun isReadyToOverrideLoginForm(view: View): Boolean

    fun onLoginFormStarted(view: View, url: String)

    fun onLoginFormFinished(view: View, url: String)

    fun onPageStarted(view: View, url: String)

    fun onPageFinished(view: View, url: String)

    fun onPageVisible(view: View, url: String)

    fun onBackPressed(view: View)

    fun onRefresh(view: View)
}

package ru.telvolin.push.unc.presentation.ui

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.Keep
import ru.telvolin.push.unc.Unc

/**
 * SdkWebViewController interface
 */
@Keep
interface SdkWebViewController {
    /**
     * Initialize view
     *
     * @param context Context
     */
    fun inflate(context: Context, navigationUpListener: Unc.OnNavigationUpListener?)

    /**
     * Bind View to parent
     *
     * @param parent ViewGroup
     */
    fun bind(parent: ViewGroup)

    /**
     * Use this method for check if WebView is bound
     *
     * @return true if bound, else false
     */
    fun isBound(): Boolean

    /**
     * Show progress
     */
    fun showProgress()

    /**
     * Hide progress
     */
    fun hideProgress()

    /**
     * Blank page for clear webView history
     */
    fun loadBlank()

    /**
     * Load url
     *
     * @param uri link
     */
    fun loadUrl(uri: String)

    /**
     * Load link in WebView
     *
     * @param uri link
     */
    fun loadInAppUrl(uri: String)

    /**
     * @param uri         url to load
     * @param accessToken user access token
     */
    @Deprecated(message = "Deprecated in SDK")
    fun loadUrl(uri: String, accessToken: String?)

    /**
     * Bring WebView to front
     *
     * @param checkAuth whether to check authentication
     */
    fun bringToFront(checkAuth: Boolean)

    /**
     * Clear webView history only.
     */
    fun needClearHistory()
}

package ru.telvolin.push.unc.presentation.js

import android.webkit.JavascriptInterface
import androidx.annotation.Keep

@Keep
interface JsBridge {
    /**
     * Page scripts reach the bridge through this global name, so changing it breaks them.
     */
    companion object {
        /**
         * This interface will be exposed to JS using next interface name.
         */
        const val NAME: String = "JsBridge"
    }

    /**
     * Returns access token as a simple string.
     *
     * Methods with [android.webkit.JavascriptInterface] annotation are exposed to JS part.
     *
     * @return authToken
     */
    @get:JavascriptInterface
    val accessToken: String?

    /**
     * Returns id token.
     *
     * @return idToken
     */
    @get:JavascriptInterface
    val idToken: String?

    /**
     * Returns app name.
     *
     * @return appName
     */
    @get:JavascriptInterface
    val appName: String?

    /**
     * Called to redirect to a service by url
     */
    @JavascriptInterface
    fun onRedirectToMtsService(url: String?)

    /**
     * Called after user authentication
     */
    @JavascriptInterface
    fun onAuth(isAuthenticated: Boolean)

    /**
     * Called after uncHub page has finished loading
     */
    @JavascriptInterface
    fun didFinish()

    /**
     * Called when BackButton was pressed in uncHub
     */
    @JavascriptInterface
    fun onBackPressed()

    /**
     * Javascript error
     *
     * @param description error description
     */
    @JavascriptInterface
    fun onError(description: String?)

    /**
     * Ask [Unc] to reload webView.
     */
    @JavascriptInterface
    fun refresh()

    /**
     * Called after uncHub send message through jsBridge
     *
     * @param message message sent from uncHub
     */
    @JavascriptInterface
    fun onMessage(message: String?)
}

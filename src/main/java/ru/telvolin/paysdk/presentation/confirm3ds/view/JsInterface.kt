/*
 * Bridges page JavaScript to Kotlin: postMessage drops both string arguments and only fires the
 * callback.
 */
package ru.telvolin.paysdk.presentation.confirm3ds.view

import android.webkit.JavascriptInterface

@Suppress("unused")
class JsInterface(
    private val onPostMessage: () -> Unit
) {
    @JavascriptInterface
    fun postMessage(data: String, isSuccess: String) {
        onPostMessage.invoke()
    }
}

package ru.telvolin.components.browser

import android.content.Intent

/**
 * Opens the URL carried by an intent's "extra_url" in Custom Tabs or in the intent's own WebView
 * screen.
 */
interface BrowserLauncher {
    fun launch(intent: Intent)

    fun launch(intent: Intent, preferChromeTabs: Boolean)
}

/*
 * Opens a URL from an intent in a Custom Tab when a Custom Tabs provider is installed, and
 * otherwise starts the intent itself as the WebView route. The public launch overloads choose the
 * route. launchChromeTabs builds and styles the tab through customizeChromeTabs, and launchWebView
 * starts the intent only if some activity resolves it.
 */
package ru.telvolin.components.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent

class BrowserLauncherImpl(
    val context: Context
) : BrowserLauncher {

    override fun launch(intent: Intent) {
        // If the intent has no extra_url string extra, nothing is started, not even the WebView
        // route.
        val url = intent.getStringExtra("extra_url") ?: return

        val customTabsPackageName = CustomTabHelper.getCustomTabsPackage(context)
        if (customTabsPackageName != null) {
            launchChromeTabs(context, url, customTabsPackageName)
        } else {
            launchWebView(context, intent)
        }
    }

    override fun launch(intent: Intent, preferChromeTabs: Boolean) {
        if (preferChromeTabs) {
            launch(intent)
        } else {
            launchWebView(context, intent)
        }
    }

    private fun launchChromeTabs(context: Context, url: String, customTabsPackageName: String) {
        val builder = CustomTabsIntent.Builder()
        customizeChromeTabs(builder)
        val customTabsIntent = builder.build()
        customTabsIntent.intent.setPackage(customTabsPackageName)
        // This assignment replaces any other flags; NEW_TASK lets a context that is not an
        // Activity start the tab.
        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }

    private fun launchWebView(context: Context, intent: Intent) {
        // Checking resolution first avoids an ActivityNotFoundException, and an intent that does
        // not resolve is only logged.
        if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent)
        } else {
            Log.e(BrowserLauncherImpl::class.simpleName, "Can't resolve intent to start WebView")
        }
    }

    private fun customizeChromeTabs(builder: CustomTabsIntent.Builder) {
        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        builder.setUrlBarHidingEnabled(true)
        builder.setShowTitle(false)
    }
}

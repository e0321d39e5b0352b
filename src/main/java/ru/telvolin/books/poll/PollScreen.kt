/*
 * Shows the page at webViewUrl in a full-screen WebView, with a spinner on top until loading ends.
 * The remembered loading flag is shared with PollWebClient, which sets it to false when the page
 * finishes or an error is reported, and that recomposes this screen without the spinner. The page
 * can call the JavaScript bridge to leave the screen, and that call is sent to the main thread
 * before navigating back.
 */
package ru.telvolin.books.poll

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.LocalNavigator
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext

class PollScreen(internal val webViewUrl: String) : ThemeComposeScreen("Poll") {

    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    override fun ThemeContent() {
        DisablePlayerOnScreen()
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            val context = getContext()
            val dependencies = context.dependencies
            val clew = LocalNavigator.current

            val loading = remember {
                mutableStateOf(true)
            }
            // Remembered without keys, so the same client and flag survive recomposition. A later
            // change to dependencies will not build a new client.
            val webClient = remember { PollWebClient(loading, dependencies.certificateManager) }

            // The factory runs only when the view is created, so the URL is loaded once. A new
            // webViewUrl is never applied because there is no update block.
            AndroidView(
                factory = {
                    return@AndroidView WebView(it).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                        webViewClient =  webClient
                        settings.javaScriptEnabled = true
                        // Together with useWideViewPort, this lays the page out at its own
                        // viewport width and zooms it out to fit the screen.
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true
                        overScrollMode = View.OVER_SCROLL_NEVER
                        loadUrl(webViewUrl)
                        addJavascriptInterface(JsInterface {
                            clew.back()
                        }, "client")
                    }
                },
                modifier = androidx.compose.ui.Modifier.fillMaxSize()
            )

            // Reading the state here makes the spinner go away as soon as the client sets it to
            // false.
            if (loading.value) {
                CircularProgressIndicator(
                    color = LibraryTheme.colors.iconPrimary
                )
            }
        }
    }

    // Exposed to the page's JavaScript as "client"; close() navigates back
    private class JsInterface(private val onClose: ()->Unit) {
        @JavascriptInterface
        fun close() {
            // JavascriptInterface methods run on a WebView background thread, so navigation is
            // posted to the main looper.
            Handler(Looper.getMainLooper()).post { onClose() }
        }
    }
}

package ru.telvolin.books.wallet.screens

import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.ErrorScreenRepeat
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.error.tablet.ErrorScreenRepeatTablet
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.invisible
import ru.telvolin.books.wallet.R
import ru.telvolin.certificates.CertificateManager

@Composable
fun WalletWindow(
    state: WalletUiState,
    certificateManager: CertificateManager,
    walletLink: String,
    onBackPress: () -> Unit = {},
    onRepeatClick: () -> Unit = {},
    onProgressChanged: (progress: Int) -> Unit,
    shouldOverrideUrlLoading: (Uri) -> Boolean,
    onReceivedError: () -> Unit,
) {
    val context = LocalContext.current
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                onBackPressed = onBackPress,
                title = stringResource(R.string.wallet_title)
            )
            // The WebView stays composed in the Error state and is only hidden, so it is not
            // recreated and keeps its page across a retry.
            AndroidView(
                factory = { ctx ->
                    WebView(ctx)
                        .apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // The factory runs once per WebView, so the client keeps the
                            // certificate manager and callbacks from that first composition; later
                            // values passed to WalletWindow do not reach it.
                            webViewClient =
                                WebClient(
                                    certificateManager,
                                    shouldOverrideUrlLoading,
                                    onReceivedError
                                )
                            settings.javaScriptEnabled = true
                            // Every load goes to the network instead of the HTTP cache.
                            settings.cacheMode = WebSettings.LOAD_NO_CACHE
                            // Transparent so the Compose content behind the WebView shows through
                            // until the page paints.
                            setBackgroundColor(Color.TRANSPARENT)
                            webChromeClient = object : WebChromeClient() {
                                override fun onProgressChanged(view: WebView, progress: Int) {
                                    // WebView reports progress from 0 to 100.
                                    onProgressChanged.invoke(progress)
                                }
                            }
                        }
                },
                modifier = Modifier
                    .weight(1f)
                    .imePadding()
                    .invisible(
                        isInvisible = state is WalletUiState.Error
                    ),
                update = {
                    // Reload only when the page shown differs from the wallet link
                    if (it.url != walletLink) it.loadUrl(walletLink)
                }
            )
            if (state is WalletUiState.Error) {
                // Recomputed only when the description changes; the title is read from the current
                // context at that moment.
                val (title, description) = remember(state.description) {
                    Pair(
                        context.getString(ru.telvolin.books.core.R.string.core_error_network_title),
                        state.description
                    )
                }
                // Both variants show the same title, description and retry action.
                ByDeviceOrientation(
                    {
                        ErrorScreenRepeatTablet(
                            title = title,
                            subtitle = description.asString(),
                            onRepeatClick = onRepeatClick
                        )
                    },
                    {
                        ErrorScreenRepeat(
                            title = title,
                            subtitle = description.asString(),
                            onRepeatClick = onRepeatClick
                        )
                    }
                )
            }
        }
        // Drawn after the Column inside the Box, so the spinner sits over the toolbar and WebView
        // and is centred on the whole screen.
        if (state is WalletUiState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = LibraryTheme.colors.iconPrimary,
                strokeWidth = 3.dp
            )
        }
    }
}

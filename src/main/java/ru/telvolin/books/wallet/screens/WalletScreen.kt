/*
 * Shows the wallet page in a WebView below a toolbar, with an error screen or a centered spinner
 * depending on the state. WalletScreen builds the Dagger component through
 * WalletComponentViewModel, creates WalletViewModel from it, and passes its state, link and
 * callbacks into the stateless WalletWindow. Back presses, retries, page progress, link checks and
 * load errors are all forwarded to WalletViewModel, while WalletWindow loads the link only when it
 * differs from the page already shown.
 */
package ru.telvolin.books.wallet.screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.wallet.di.WalletComponent
import ru.telvolin.books.wallet.di.WalletComponentViewModel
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
import ru.telvolin.books.ui.compose.utils.invisible
import ru.telvolin.books.wallet.R
import ru.telvolin.certificates.CertificateManager

class WalletScreen(
    private val walletBindingKey: String? = null,
) : ThemeComposeScreen("WalletScreen") {

    @Composable
    override fun ThemeContent() {
        DisablePlayerOnScreen()

        // Both view models come from the same ViewModelStoreOwner, so the component and
        // WalletViewModel survive recomposition and configuration changes.
        val walletComponentViewModel: WalletComponentViewModel = viewModel()
        val component: WalletComponent = walletComponentViewModel.component
        val isDark = LibraryTheme.colors.isDark

        // фабрика создаёт WalletViewModel через dagger-компонент
        val walletViewModel: WalletViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns WalletViewModel, hence the
                // unchecked cast. It runs only when no instance exists yet, so walletBindingKey
                // and isDark are captured once, and a later theme switch does not reach the
                // existing view model.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.walletViewModelFactory.create(walletBindingKey, isDark) as T
            },
        )

        val uiState = walletViewModel.uiState.collectAsState()
        val walletLinkState = walletViewModel.walletLinkState.collectAsState()


        // System back goes to the same onBackClick as the toolbar arrow.
        BackHandler(onBack = { walletViewModel.onBackClick() })

        WalletWindow(
            state = uiState.value,
            certificateManager = component.dependencies.certificateManager,
            walletLink = walletLinkState.value,
            onBackPress = { walletViewModel.onBackClick() },
            onRepeatClick = { walletViewModel.onRepeatClick() },
            onProgressChanged = { walletViewModel.onProgressChanged(it) },
            shouldOverrideUrlLoading = { walletViewModel.shouldOverrideUrlLoading(it) },
            onReceivedError = { walletViewModel.onReceivedError() },
        )
    }
}

/**
 * Draws only the state it is given and sends WebView progress, link checks and load errors out
 * through its callbacks.
 */
@Composable
fun WalletWindow(
    state: WalletUiState,
    certificateManager: CertificateManager,
    walletLink: String,
    onBackPress: () -> Unit = {},
    onRepeatClick: () -> Unit = {},
    onProgressChanged: (progress: Int) -> Unit,
    shouldOverrideUrlLoading: (Uri?) -> Boolean,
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
                onBackPress = onBackPress,
                title = stringResource(R.string.wallet_title)
            )
            // The factory builds the WebView once, while update runs on recomposition. Because the
            // WebView is composed in every state, in Error it stays alive behind invisible rather
            // than being recreated on retry. Its weight of 1 gives it the height left after the
            // toolbar and any error screen.
            AndroidView(
                factory = { ctx ->
                    WebView(ctx)
                        .apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // The client and the callbacks are captured when the WebView is built,
                            // so lambda instances from later recompositions are not passed on.
                            webViewClient =
                                WebClient(
                                    certificateManager,
                                    shouldOverrideUrlLoading,
                                    onReceivedError
                                )
                            settings.javaScriptEnabled = true
                            // LOAD_NO_CACHE loads every page from the network instead of the
                            // cache.
                            settings.cacheMode = WebSettings.LOAD_NO_CACHE
                            // Transparent, so the themed background shows until the page paints.
                            setBackgroundColor(Color.TRANSPARENT)
                            // Progress runs from 0 to 100 and is forwarded unchanged.
                            webChromeClient = object : WebChromeClient() {
                                override fun onProgressChanged(view: WebView, progress: Int) {
                                    onProgressChanged.invoke(progress)
                                }
                            }
                        }
                },
                modifier = Modifier
                    .weight(1f)
                    .imePadding()
                    .invisible(
                        hidden = state is WalletUiState.Error
                    ),
                update = {
                    // Reload only when the page shown differs from the wallet link
                    if (it.url != walletLink) it.loadUrl(walletLink)
                }
            )
            // The error content sits below the WebView in the Column and is measured before the
            // weighted WebView.
            if (state is WalletUiState.Error) {
                // The title is read from resources and rebuilt only when the description changes.
                val (title, description) = remember(state.description) {
                    Pair(
                        context.getString(ru.telvolin.books.core.R.string.core_error_network_title),
                        state.description
                    )
                }
                // The first lambda shows the tablet layout and the second the regular one; both
                // retry through onRepeatClick.
                ByDeviceOrientation(
                    {
                        ErrorScreenRepeatTablet(
                            errorTitle = title,
                            errorMessage = description.asString(),
                            onClickRepeat = onRepeatClick
                        )
                    },
                    {
                        ErrorScreenRepeat(
                            errorTitle = title,
                            errorMessage = description.asString(),
                            onClickRepeat = onRepeatClick
                        )
                    }
                )
            }
        }
        // Drawn after the Column inside the Box, so the spinner sits centered on top of the
        // WebView, which keeps loading underneath.
        if (state is WalletUiState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = LibraryTheme.colors.iconPrimary,
                strokeWidth = 3.dp
            )
        }
    }
}

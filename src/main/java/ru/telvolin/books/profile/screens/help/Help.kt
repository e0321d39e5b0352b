/*
 * Shows a help page in a WebView under a toolbar, with a spinner or an error message laid over it
 * according to HelpViewModel state. The Help screen takes the profile component from the shared
 * ProfileComponentViewModel and builds HelpViewModel through that component's factory. HelpWindow
 * then collects the view model's screen-state and link flows. The WebView client reports PROGRESS,
 * ERROR or SUCCESS back to the model only for events whose URL equals the current link. The update
 * block loads that link whenever it differs from the page shown.
 */
package ru.telvolin.books.profile.screens.help

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.profile.di.ProfileComponentViewModel
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.invisible
import ru.telvolin.books.ui.view.FixedWebViewLolipop

/**
 * The help (FAQ) page of the profile, built by the profile component's HelpViewModel factory.
 */
class Help : ThemeComposeScreen("HelpScreen"), ChainEventualScreen by SubsectionEvent("pomosch") {

    @Composable
    override fun ThemeContent() {
        val component = viewModel<ProfileComponentViewModel>().component
        val helpViewModel: HelpViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and always returns the component's
                    // HelpViewModel. The unchecked cast therefore holds only because this
                    // viewModel call asks for HelpViewModel.
                    return component.helpViewModelFactory.create() as T
                }
            },
        )
        HelpWindow(helpViewModel)
    }
}

@Composable
internal fun HelpWindow(model: HelpViewModel) {
    // Both values are State objects read inside the WebView client's callbacks. Those callbacks
    // therefore compare against the latest link, not the one current when the client was created.
    val screenState = model.helpScreenState.collectAsState()
    val linkState = model.helpLinkState.collectAsState()
    val title = stringResource(R.string.profile_help_title)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = title,
            onBackPress = model::back,
            actions = {
                IconButton(
                    onClick = { model.goToFeedback() },
                    modifier = Modifier
                        .size(32.dp)
                ) {
                    HelpIcon()
                }
            },
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            AndroidView(
                factory = { context ->
                    FixedWebViewLolipop(context).apply {
                        // Captured so that handleError can stop this view. Inside onPageStarted
                        // the parameter of the same name shadows it.
                        val webView = this
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        settings.javaScriptEnabled = true
                        // Passing true also drops the disk cache, so each newly created WebView
                        // fetches the page from the network.
                        clearCache(true)
                        webViewClient = object : WebViewClient() {
                            // Set when the help link fails and cleared when it starts loading
                            // again. WebView still calls onPageFinished after an error, and this
                            // flag keeps that call from reporting SUCCESS.
                            private var errorHappened = false
                            override fun onPageStarted(
                                webView: WebView?,
                                url: String?,
                                favicon: Bitmap?
                            ) {
                                // The comparison is exact string equality, so subresources,
                                // redirects and other pages leave the screen state unchanged.
                                if (linkState.value == url) {
                                    errorHappened = false
                                    model.setHelpScreenState(HelpScreenState.PROGRESS)
                                }
                                super.onPageStarted(webView, url, favicon)
                            }

                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                // This callback also fires for failed subresources. handleError
                                // filters those out by requiring the failing URL to equal the help
                                // link.
                                handleError(request?.url?.toString())
                                super.onReceivedError(view, request, error)
                            }

                            private fun handleError(errorUrl: String?) {
                                if (linkState.value == errorUrl) {
                                    errorHappened = true
                                    model.setHelpScreenState(HelpScreenState.ERROR)
                                    // Stops the failed load. The ERROR state also hides the
                                    // WebView through the invisible modifier below.
                                    webView.stopLoading()
                                }
                            }

                            override fun onPageFinished(view: WebView?, url: String?) {
                                // Reports success only for the help link itself, and only if no
                                // error was recorded since its onPageStarted.
                                if (linkState.value == url && !errorHappened) {
                                    model.setHelpScreenState(HelpScreenState.SUCCESS)
                                    super.onPageFinished(view, url)
                                }
                            }

                            // Links leading away from the help page are opened in an external browser.
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                try {
                                    // This is a substring test. Any URL whose text contains the
                                    // help link stays in the WebView, and every other URL is
                                    // handed to an external app by an ACTION_VIEW intent.
                                    if (!request?.url.toString().contains(linkState.value)) {
                                        val intent = Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(request?.url.toString())
                                        )
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                        // Starting an activity from a context that is not an
                                        // Activity requires NEW_TASK. The view's context is not
                                        // guaranteed to be one.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        view?.context?.startActivity(intent)
                                        return true
                                    }
                                } catch (ex: ActivityNotFoundException) {
                                }
                                // Also reached when no app can handle the intent, because that
                                // exception is swallowed. Returning false lets the WebView load
                                // the URL itself.
                                return false
                            }
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .invisible(screenState.value == HelpScreenState.ERROR),
                update = { webView ->
                    if (webView.url != linkState.value) {
                        // The update block runs on every recomposition, including each
                        // screen-state change. Checking the current URL first avoids reloading a
                        // page that already shows the link.
                        webView.loadUrl(linkState.value)
                    }
                }
            )

            // The overlay is centred over the WebView. SUCCESS adds nothing, so the loaded page is
            // left visible.
            when (screenState.value) {
                HelpScreenState.PROGRESS -> {
                    CircularProgressIndicator(
                        color = LibraryTheme.colors.iconPrimary
                    )
                }
                HelpScreenState.ERROR -> {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.profile_help_error_string),
                            color = LibraryTheme.colors.textPrimary,
                            style = LibraryTheme.typography.p3RegularComp
                        )
                        // Tapping this text calls model.repeat(). The error overlay stays until a
                        // new onPageStarted for the link sets PROGRESS.
                        Text(
                            text = stringResource(R.string.profile_help_error_update),
                            modifier = Modifier.clickable { model.repeat() },
                            color = LibraryTheme.colors.textNegative,
                            style = LibraryTheme.typography.p3RegularComp
                        )
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * The toolbar action of the help page: it leads to the feedback form.
 */
@Composable
private fun HelpIcon() {
    // The icon is tinted with the theme's primary icon colour. It uses the "write to us" string as
    // its accessibility description.
    Image(
        painter = painterResource(id = R.drawable.profile_ic_write_us),
        contentDescription = stringResource(R.string.profile_write_to_us),
        colorFilter = ColorFilter.tint(color = LibraryTheme.colors.iconPrimary),
    )
}

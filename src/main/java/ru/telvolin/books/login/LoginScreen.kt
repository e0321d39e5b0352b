/*
 * Shows the login and registration screen by hosting the SSO SDK's authorization form view inside
 * Compose. LoginScreen builds a LoginViewModel from the DI component and observes three things on
 * it: the screen state, the SSO initial data and one-off UI events. It combines the SSO data with
 * the current theme into settings for the form. Form results flow back into the view model: on
 * success the returned code goes to loginByCode, and on failure the error is classified and
 * reported through logSsoError and onError. An SMS listener is registered with SDKSSOProvider
 * while the screen is in composition, and LoginContent picks between the form, a retry screen and
 * a spinner by state.
 */
package ru.telvolin.books.login

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.HostActivity
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.hasInternet
import ru.telvolin.books.core.utils.isReleaseVersion
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.login.di.LoginComponentViewModel
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.clew.modo.android.compose.ComposeScreen
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.FormTheme
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.view.SSOAuthForm
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.ErrorScreenRepeat
import ru.telvolin.books.ui.compose.common.Toolbar

/**
 * The screen arguments are passed unchanged into the view model factory, and any of them may be
 * null.
 */
class LoginScreen(
    private val loginState: String?,
    private val mssisdn: String?,
    private val code: String?
) : ThemeComposeScreen("Login"), ChainEventualScreen by SubsectionEvent("/auth"), ComposeScreen {

    override val id: String
        get() = screenId

    override val key: String
        get() = screenKey.value

    @Composable
    override fun ThemeContent() {
        DisablePlayerOnScreen()
        val context = getContext()
        val componentViewModel = viewModel<LoginComponentViewModel>()
        val component = componentViewModel.component
        // The factory ignores modelClass and always builds a LoginViewModel from the component,
        // with a flag telling whether the screen runs inside a HostActivity. viewModel() caches
        // the instance per owner, so these arguments only matter on first creation.
        val loginViewModel = viewModel<LoginViewModel>(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return component.loginViewModelFactory.create(
                        context is HostActivity,
                        loginState,
                        mssisdn,
                        code
                    ) as T
                }
            }
        )

        BackHandler(false) {
            loginViewModel.onBackPress()
        }

        val screenState by loginViewModel.loginScreenState.collectAsState()

        // The cast throws if the composition's context is not a ComponentActivity. The activity is
        // needed both to start the SMS listener and to hand results back to the SDK.
        val activity = remember { context as ComponentActivity }
        // Results of activities started by the SMS listener arrive here and are forwarded to the
        // SDK together with the activity.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            SDKSSOProvider.onHandleSmsActivityResult(activity, activityResult)
        }

        SetStatusBarColor(LibraryTheme.colors.backgroundPrimary)

        // Keyed on Unit, so the listener is created once when the screen enters composition and
        // removed when it leaves. If the provider returns null, nothing is launched, but the
        // removal still runs on dispose.
        DisposableEffect(Unit) {
            val incomingSmsListener = SDKSSOProvider.createIncomingSmsListenerBy(launcher)
            incomingSmsListener?.launch(activity)
            onDispose {
                SDKSSOProvider.removeIncomingSmsListener(activity)
            }
        }

        // Holds the form view created by AndroidView so the event collector below can reach it; it
        // stays null until the first update pass.
        var authForm: SSOAuthForm? by remember { mutableStateOf(null) }

        val dark = LibraryTheme.colors.isDark

        // Collection restarts whenever the configuration object changes, and once the form view
        // exists: the replayed Authorize event then reaches it.
        LaunchedEffect(context.resources.configuration, authForm) {
            loginViewModel.uiEventFlow.collect { event ->
                when (event) {
                    is LoginUiEvent.Authorize -> {
                        // Until a form exists the safe call does nothing; the phone number taken
                        // from the screen arguments is what the form authorizes with.
                        authForm?.authorize(mssisdn)
                    }
                }
            }
        }

        val ssoInitialData by loginViewModel.ssoInitialData.collectAsState()
        // Rebuilt only when the SSO data or the theme flag changes. For example, switching to a
        // dark theme keeps the same client id, redirect URL, scopes and state but yields
        // FormTheme.DARK. The scope list is turned into an array for SSOSettings.
        val settings = remember(ssoInitialData, dark) {
            val clientId = ssoInitialData.ssoData.clientId
            val redirectUrl = ssoInitialData.ssoData.redirectUrl
            val scopes = ssoInitialData.ssoData.scopes
            val state = ssoInitialData.ssoData.state
            val formTheme = if (dark) FormTheme.DARK else FormTheme.LIGHT

            val scopeArray = scopes.toTypedArray()

            SSOSettings(clientId, redirectUrl, scopeArray, state, formTheme)
        }

        LoginContent(
            state = screenState,
            onClickRepeat = loginViewModel::onClickRepeat,
            onBackPress = loginViewModel::onBackPress
        ) {
            // The factory runs each time this view enters composition, which happens again
            // whenever the state returns to Auth. The update block then stores the new view in
            // authForm, which restarts the event collection, and initializes it with the current
            // token repository, listener and settings.
            AndroidView(
                factory = { ctx -> SSOAuthForm(ctx) },
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding(),
                update = { view ->
                    authForm = view
                    view.initialize(
                        repository = ssoInitialData.tokenRepository,
                        listener = object : AuthFormListener {
                            override fun onAuthSuccess(result: AuthResult) {
                                loginViewModel.loginByCode(result.code)
                            }

                            override fun onAuthError(e: Exception) {
                                // Without connectivity the error is reported as a connection
                                // problem. Otherwise it is reported as UNKNOWN, carrying the
                                // exception message only in non-release builds, and an empty
                                // string when the message is null or the build is a release one.
                                val networkError = if (!context.hasInternet()) {
                                    NetworkErrorType.CONNECTION
                                } else {
                                    NetworkErrorType.UNKNOWN(
                                        if (!isReleaseVersion()) {
                                            e.message ?: ""
                                        } else ""
                                    )
                                }
                                // The SSO state value is logged together with the exception before
                                // the view model is told to show the error.
                                loginViewModel.logSsoError(settings.state, e)
                                loginViewModel.onError(networkError)
                            }
                        },
                        ssoSettings = settings,
                    )
                }
            )
        }
    }
}

/**
 * Lays out a toolbar above a full-size box whose body depends on the state: the supplied content
 * for Auth, a retry screen for Error, and a centered 32 dp spinner for Progress. The content
 * lambda runs in BoxScope so it can align itself inside the box.
 */
@Composable
private fun LoginContent(
    state: LoginScreenState,
    onClickRepeat: () -> Unit,
    onBackPress: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Back on the toolbar calls the onBackPress callback passed in by the screen.
        Toolbar(title = stringResource(id = R.string.window_title_login_registration), onBackPress = onBackPress)
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            when (state) {
                is LoginScreenState.Auth -> {
                    content()
                }
                is LoginScreenState.Error -> {
                    ErrorScreenRepeat(
                        onClickRepeat = onClickRepeat,
                        networkErrorType = state.networkErrorType
                    )
                }
                is LoginScreenState.Progress -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 6.dp)
                            .size(32.dp)
                            .align(Alignment.Center),
                        color = LibraryTheme.colors.mtsRed,
                        strokeWidth = 2.5f.dp
                    )
                }
            }
        }
    }
}

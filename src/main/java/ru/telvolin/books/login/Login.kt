/*
 * Shows a transparent composable screen that decides how the user signs in. With no stored SSO
 * accounts it goes straight to the login screen. Otherwise it shows an accounts bottom sheet whose
 * listener sends the user to the login screen with the sheet's state and, where known, a number or
 * an auth code. Navigation uses clew inside HostActivity and composeClew otherwise. Two local
 * flags record whether the user acted and whether the sheet was hidden; they choose between
 * replace and forward, and decide whether hiding goes back.
 */
package ru.telvolin.books.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.books.core.navigation.HostActivity
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.login.di.LoginComponentViewModel
import ru.telvolin.books.login.di.api.LoginInputApi
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.clew.modo.back
import ru.telvolin.clew.modo.externalForward
import ru.telvolin.clew.modo.replace
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.replace
import ru.telvolin.clew.modo.android.compose.ComposeScreen
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.FormTheme
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.TokenValidationError
import ru.telvolin.sso.view.bottomdialog.AccountsBottomDialog
import ru.telvolin.sso.view.bottomdialog.BaseAccountDialogListener
import java.util.UUID

class Login : ThemeComposeScreen("MainLoginRoadMapScreen"), ChainEventualScreen by SubsectionEvent("/auth"),
    ComposeScreen {

    /**
     * The key comes from the companion object, so every instance shares it, and id and key are
     * derived from it.
     */
    override val screenKey: ScreenKey
        get() = authFragmentScreenKey
    override val id: String
        get() = screenId
    override val key: String
        get() = screenKey.value
    override val isTransparent: Boolean
        get() = true

    override val backgroundColor: Color
        @Composable
        get() = Color.Transparent

    @Composable
    override fun ThemeContent() {
        val hostActivity = getContext()
        val isDark = LibraryTheme.colors.isDark
        // Taken from a view model so the component outlives recomposition and configuration
        // changes.
        val loginComponent: LoginComponentViewModel = viewModel()
        val component = loginComponent.component

        DisablePlayerOnScreen()

        // Keyed on Unit, the effect runs once per entry into composition, so the sheet is shown
        // once and onDispose tears it down.
        DisposableEffect(Unit) {
            fun getSSOSettings(
                loginInputApi: LoginInputApi,
                isDark: Boolean
            ): SSOSettings = with(loginInputApi) {
                // A new random state is made each time settings are built. Every callback passes
                // that same settings.state on to LoginScreen.
                SSOSettings(
                    clientId = clientId,
                    redirectUrl = redirectUrl,
                    scopes = scopes.toTypedArray(),
                    state = UUID.randomUUID().toString(),
                    theme = if (isDark) {
                        FormTheme.DARK
                    } else {
                        FormTheme.LIGHT
                    }
                )
            }

            val loginInputApi = component.loginInputApi
            val identityTokenRepository = component.identityTokenRepository
            val composeClew = component.composeClew
            val clew = component.clew

            var isUserAction = false // set once the user has picked an action in the dialog
            // set once the dialog has been hidden; later navigation then opens the login screen on top
            var isDialogHideCanceled = false

            var accountDialog: AccountsBottomDialog? = null

            // Replaces this screen while the sheet is still up. Once the sheet has been hidden,
            // LoginScreen is pushed on top instead. Setting isUserAction first keeps a later
            // onHide from navigating back.
            fun goToLogin(state: String? = null, msisdn: String? = null, code: String? = null) {
                isUserAction = true
                if (isDialogHideCanceled) {
                    if (hostActivity is HostActivity) {
                        clew.externalForward(LoginScreen(state, msisdn, code))
                    } else {
                        composeClew.externalForward(LoginScreen(state, msisdn, code))
                    }
                } else {
                    if (hostActivity is HostActivity) {
                        clew.replace(LoginScreen(state, msisdn, code))
                    } else {
                        composeClew.replace(LoginScreen(state, msisdn, code))
                    }
                }
            }

            // With no stored accounts there is nothing to pick. isDialogHideCanceled is still
            // false, so LoginScreen replaces this screen.
            if (identityTokenRepository.tokenRepository.getAccounts().isEmpty()) {
                goToLogin()
            } else {
                val settings = getSSOSettings(loginInputApi, isDark)
                val dialog = AccountsBottomDialog(settings).apply {
                    setListener(object : BaseAccountDialogListener(identityTokenRepository.tokenRepository) {
                        override fun onAddAccount(msisdn: String?) {
                            goToLogin(settings.state, msisdn)
                        }

                        override fun onAuthSuccess(authResult: AuthResult) {
                            goToLogin(settings.state, code = authResult.code)
                        }

                        override fun onError(t: Throwable) {
                            // A token validation error carries the msisdn, so the user is sent to
                            // log in again for that number. Other errors are only reported through
                            // logSsoError, with no navigation.
                            if (t is TokenValidationError) {
                                goToLogin(settings.state, t.msisdn)
                            } else {
                                identityTokenRepository.logSsoError(settings.state, t)
                            }
                        }

                        override fun onHide() {
                            // Set before the check below, so any goToLogin call that comes after
                            // the hide forwards rather than replaces.
                            isDialogHideCanceled = true

                            // back to the previous screen {if the click was not carried out}.
                            if (!isUserAction) {
                                if (hostActivity is HostActivity) {
                                    clew.back()
                                } else {
                                    composeClew.back()
                                }
                            }
                        }

                        // The login form URL is not used here.
                        override fun onShowLoginForm(url: String) = Unit
                    })
                }
                (hostActivity as FragmentActivity)
                    .supportFragmentManager
                    .apply(dialog::show)
                accountDialog = dialog
            }

            // Dismisses the sheet when the effect leaves composition, so it does not outlive the
            // screen.
            onDispose {
                accountDialog?.dismiss()
                accountDialog = null
            }
        }
    }

    companion object {
        internal val authFragmentScreenKey = ScreenKey("authFragmentScreenKey")
    }
}

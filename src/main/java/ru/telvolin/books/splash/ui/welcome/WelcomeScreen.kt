package ru.telvolin.books.splash.ui.welcome

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.splash.di.SplashComponentViewModel

/**
 * EventualScreen calls go to a SubsectionEvent built with the "/start" path.
 */
class WelcomeScreen : ThemeComposeScreen("WelcomeScreen"), EventualScreen by SubsectionEvent("/start") {

    @Composable
    override fun ThemeContent() {
        // Taken from the current ViewModelStoreOwner, so one component outlives recompositions and
        // configuration changes.
        val component = viewModel<SplashComponentViewModel>().component
        // The view model is created by the splash Dagger component's factory
        val viewModel = viewModel(
            WelcomeViewModel::class.java,
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            null,
            object : ViewModelProvider.Factory {
                // The cast is unchecked because create ignores modelClass. It is only asked for
                // WelcomeViewModel here, and only runs when the store holds no instance yet.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.welcomeViewModelFactory.create() as T
            },
        )
        WelcomeWindow(
            onCloseClick = viewModel::onCloseClick,
            onStartReadClick = viewModel::onStartReadClick,
            onLoginClick = viewModel::onLoginClick,
            onUserAgreementClick = viewModel::openUserAgreement,
            onPolicyClick = viewModel::openPolicy,
        )
    }
}

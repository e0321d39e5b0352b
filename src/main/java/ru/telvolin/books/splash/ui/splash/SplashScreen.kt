/*
 * Compose screen that takes the Dagger component from SplashComponentViewModel and uses its
 * factory to build SplashViewModel with the three constructor arguments. The screen renders the
 * view model state in a tablet or phone layout. When the context is a SplashHolder, the splash is
 * shown on entering composition and hidden once the state leaves Initial or the screen is
 * disposed.
 */
package ru.telvolin.books.splash.ui.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.splash.di.SplashComponentViewModel
import ru.telvolin.books.splash.ui.SplashHolder
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.ext.getContext

public class SplashScreen(
    private val isActionView: Boolean,
    private val isNeedPlayerScreenOpen: Boolean,
    private val intentData: String?,
) : ThemeComposeScreen(id = "StartScreen") {

    @Composable
    override fun ThemeContent() {
        val comp = viewModel<SplashComponentViewModel>().component
        val viewModel = viewModel<SplashViewModel>(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return comp.splashViewModelFactory
                        .create(isActionView, isNeedPlayerScreenOpen, intentData) as T
                }
            },
        )
        val context = getContext()
        val state = viewModel.uiState.collectAsState()
        // This effect re-runs on each state change, so hideSplash can be called several times.
        LaunchedEffect(
            key1 = state.value,
            block = {
                if (state.value != SplashUiState.Initial) {
                    if (context is SplashHolder) {
                        context.hideSplash()
                    }
                }
            },
        )
        DisposableEffect(
            key1 = Unit,
            effect = {
                if (context is SplashHolder) {
                    context.showSplash()
                }
                onDispose {
                    if (context is SplashHolder) {
                        context.hideSplash()
                    }
                }
            },
        )

        ByDeviceOrientation(
            tablet = { SplashWindowTablet(state.value, viewModel) },
            phone = { SplashWindowPhone(state.value, viewModel) },
        )
    }
}

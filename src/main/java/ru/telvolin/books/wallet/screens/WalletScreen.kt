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

class WalletScreen(
    private val walletBindingKey: String? = null,
) : ThemeComposeScreen("WalletScreen") {

    @Composable
    override fun ThemeContent() {
        DisablePlayerOnScreen()

        // Kept in the screen's ViewModelStore, so the component survives recomposition and
        // configuration changes.
        val walletComponentViewModel: WalletComponentViewModel = viewModel()
        val component: WalletComponent = walletComponentViewModel.component
        // The key and isDark are read only when the view model is first created. Later theme
        // changes never reach an existing instance.
        val isDark = LibraryTheme.colors.isDark

        // фабрика создаёт WalletViewModel через dagger-компонент
        val walletViewModel: WalletViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // The requested class is ignored and WalletViewModel is always built, so the cast
                // holds only for that type.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.walletViewModelFactory.create(walletBindingKey, isDark) as T
            },
        )

        val uiState = walletViewModel.uiState.collectAsState()
        val walletLinkState = walletViewModel.walletLinkState.collectAsState()


        // System back and the window's back button share one handler.
        BackHandler(onBack = { walletViewModel.onBackClick() })

        WalletWindow(
            uiState = uiState.value,
            certificateManager = component.dependencies.certificateManager,
            walletLinkState = walletLinkState.value,
            onBackClick = { walletViewModel.onBackClick() },
            onReloadWidgetLinkClick = { walletViewModel.onRepeatClick() },
            onProgressChanged = { walletViewModel.onProgressChanged(it) },
            shouldOverrideUrlLoading = { walletViewModel.shouldOverrideUrlLoading(it) },
            onReceivedError = { walletViewModel.onReceivedError() },
        )
    }
}

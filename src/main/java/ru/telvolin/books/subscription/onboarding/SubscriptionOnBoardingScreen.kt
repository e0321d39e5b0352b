package ru.telvolin.books.subscription.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.subscription.onboarding.di.SubscriptionOnBoardingComponentViewModel
import ru.telvolin.books.subscription.onboarding.di.SubscriptionsOnBoardingComponent
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.isTablet

internal class SubscriptionOnBoardingScreen(
    private val subscriptionOnBoardingParams: SubscriptionOnBoardingParams,
) : ThemeComposeScreen("SubscriptionOnBoardingScreen"), EventualScreen by EventScreen("/onboarding_podpiski") {

    @Composable
    override fun ThemeContent() {
        // The component is held in a view model so it survives recomposition and configuration
        // changes.
        val component: SubscriptionsOnBoardingComponent =
            viewModel<SubscriptionOnBoardingComponentViewModel>().component
        // The factory runs only when no instance is stored yet, so a later screen with different
        // params reuses the first view model and its params.
        val viewModel: SubscriptionsOnBoardingViewModel = viewModel<SubscriptionsOnBoardingViewModel>(
            factory = object : ViewModelProvider.Factory {
                // The cast holds because this factory is only requested for
                // SubscriptionsOnBoardingViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.subscriptionsOnBoardingViewModelFactory()
                        .create(subscriptionOnBoardingParams) as T
                }
            },
        )

        val uiState by viewModel.uiState.collectAsState()
        val currentDirection = viewModel.currentDirection.collectAsState()

        // Tablets use a fixed background, while phones take it from the current page state.
        val backgroundColor =
            if (isTablet()) LibraryTheme.colors.greyscale600
            else uiState.toBackGroundColor()

        // Back goes to close instead of the default pop, so it ends the whole onboarding rather
        // than stepping to a previous page.
        BackHandler(onBack = viewModel::close)
        DisablePlayerOnScreen()
        SetStatusBarColor(color = backgroundColor)

        if (isTablet()) {
            OnBoardingContentTablet(
                state = uiState,
                currentDirection = currentDirection.value,
                goToPreviousScreen = viewModel::goToPrevious,
                goToNextScreen = viewModel::goToNext,
                close = viewModel::close,
                moveToNext = viewModel::onScreenTimeEnded,
            )
        } else {
            OnBoardingContent(
                state = uiState,
                currentDirection = currentDirection.value,
                goToPreviousScreen = viewModel::goToPrevious,
                goToNextScreen = viewModel::goToNext,
                close = viewModel::close,
                moveToNext = viewModel::onScreenTimeEnded,
            )
        }
    }
}

/*
 * Hosts a stack whose bottom entry is the tabs screen, with any extra screens above it, and draws
 * the dialogs and snackbars shared across that stack. InitComposeUi reads a full-player flag from
 * the launching intent and gets MainViewModel through the app dependency factory with that flag.
 * It then turns the view model's state flows into dialogs, each shown only when its state is
 * non-null or Visible. Notifications from the view model reach the snackbar host through one
 * long-lived effect.
 */
package ru.telvolin.books.droid.screen.containers.main.screen

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.debounce
import ru.telvolin.books.bottomsheets.onboarding.StreamingOnboardingDialog
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.stack.StackState
import ru.telvolin.books.core.manager.controllers.toUiNotification
import ru.telvolin.books.droid.di.dependencies.getAppDependencies
import ru.telvolin.books.droid.screen.containers.BaseContainer
import ru.telvolin.books.pay.roadmap.ObservePayRoadMap
import ru.telvolin.books.player.ui.EndDialogPlayerState
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerState
import ru.telvolin.books.ui.compose.common.dialog.NewFragmentEndDialog
import ru.telvolin.books.ui.compose.common.dialog.SubscriptionOverDialog
import ru.telvolin.books.ui.compose.common.dialog.WarningUpdateDialog
import ru.telvolin.books.ui.compose.common.dialog.WishPermissionDialog
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.notification.base.SnackbarHostState
import ru.telvolin.purchase.coins.roadmap.ObservePurchaseByCoinsRoadMap

/**
 * Container with the tabs screen and the screens stacked above it
 */
internal class MainContainer(tabsScreen: TabsScreen, vararg screens: Screen) : BaseContainer(
    screenId = "MainContainer",
    state = StackState(stack = listOf(tabsScreen, *screens))
) {

    @Composable
    override fun InitComposeUi() {
        // The cast throws if the composition is not hosted by an AppCompatActivity.
        val context = getContext() as AppCompatActivity
        // Read once and kept across recompositions; a missing extras bundle or key yields false.
        val isOpenPlayerScreen = remember {
            context.intent.extras?.getBoolean("IS_FULL_PLAYER_SCREEN_EXTRA") ?: false
        }
        val component = remember { context.getAppDependencies() }
        // The custom factory is used only when no MainViewModel exists yet for the owner, so the
        // flag affects only the first creation.
        val viewModel = viewModel<MainViewModel>(factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return component.mainViewModelFactory.create(isOpenPlayerScreen) as T
            }
        })

        val warningUpdateDialogState =
            viewModel.updateDialogState.collectAsState().value
        val dialogWishNotificationState =
            viewModel.wishNotificationDialogState.collectAsState().value

        // Keyed on Unit, so collection starts once and stops when the container leaves
        // composition; debounce(100) drops any notification followed by another within 100 ms, so
        // only the last of a burst is shown.
        LaunchedEffect(Unit) {
            viewModel.notificationFlow
                .debounce(100)
                .collect { notification ->
                    snackBarState.showSnackbar(
                        SnackbarHostState.SnackBarVisualData(
                            uiNotification = notification.toUiNotification()
                        )
                    )
                }
        }

        WarningUpdateDialog(warningUpdateDialogState)
        SubscriptionOverDialog(viewModel)
        WishPermissionDialog(state = dialogWishNotificationState)

        val streamingOnboardingState = viewModel.observeStreamingDialog().collectAsState().value
        val endDialogPlayerState = viewModel.observeEndDialog().collectAsState().value
        // The smart cast to Visible exposes the entity the dialog renders; any other state shows
        // nothing.
        if (endDialogPlayerState is EndDialogPlayerState.Visible)
            NewFragmentEndDialog(endDialogPlayerState.fragmentEndDialogUiEntity)

        // A null state leaves the road map composable out entirely.
        viewModel.observePaymentRoadMap().collectAsState().value?.let { payRoadMapDialogState ->
            ObservePayRoadMap(payRoadMapDialogState)
        }
        viewModel.observeRoadMap().collectAsState().value?.let { purchaseBannerState ->
            ObservePurchaseByCoinsRoadMap(callback = purchaseBannerState)
        }

        if (streamingOnboardingState is StreamingOnboardingPlayerState.Visible) {
            StreamingOnboardingDialog(onDismiss = viewModel::onDismissStreaming)
        }
    }
}

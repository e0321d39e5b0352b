/*
 * Hosts the child screens of Main as a stack and adds app-wide overlays around them. InitComposeUi
 * gets a MainViewModel, building it with a flag read from the launching activity's intent. It then
 * turns the model's notification flow into snackbars and shows the streaming-onboarding and
 * update-warning dialogs from the model's state flows. ComposeUiDecorator wraps the screen content
 * in the Player scope. It adds bottom padding while the player service reports started and draws
 * the mini player over the content.
 */
package ru.telvolin.books.droid.screen.containers.child

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
import ru.telvolin.books.droid.screen.containers.main.screen.MainViewModel
import ru.telvolin.books.player.ui.Player
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerState
import ru.telvolin.books.ui.compose.common.dialog.WarningUpdateDialog
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.notification.base.SnackbarHostState
import ru.telvolin.books.ui.utils.KeyboardState
import ru.telvolin.books.ui.utils.keyboardAsState

/**
 * Контейнер дочерних экранов Main.
 */
internal class ChildContainer(vararg screens: Screen) : BaseContainer("ChildContainer", StackState(listOf(*screens))) {

    @Composable
    override fun InitComposeUi() {
        // The cast assumes the host context is an AppCompatActivity. Any other context throws
        // ClassCastException here.
        val context = getContext() as AppCompatActivity
        // The extra is read once and kept across recompositions. If there are no extras or no such
        // key, the value is false.
        val isOpenPlayerScreen = remember {
            context.intent.extras?.getBoolean("IS_FULL_PLAYER_SCREEN_EXTRA") ?: false
        }
        val dependencies = remember { context.getAppDependencies() }
        // viewModel() calls this factory only when the current ViewModelStoreOwner has no
        // MainViewModel yet, so the flag only affects the first creation.
        val model: MainViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return dependencies.mainViewModelFactory.create(
                        isOpenPlayerScreen,
                    ) as T
                }
            }
        )
        // Because the key is Unit, collection starts once and lasts until this composable leaves
        // the composition.
        LaunchedEffect(Unit) {
            // debounce(100) drops any notification that is followed by another within 100 ms. For
            // example, from three notifications 30 ms apart, only the last becomes a snackbar.
            model.notificationFlow
                .debounce(100)
                .collect { notification ->
                    snackBarState.showSnackbar(
                        SnackbarHostState.SnackBarVisualData(uiNotification = notification.toUiNotification())
                    )
                }
        }

        // The dialog is composed only while the state is Visible. Dismissal goes back through the
        // model's onDismissStreaming.
        if (model.observeStreamingDialog().collectAsState().value is StreamingOnboardingPlayerState.Visible) {
            StreamingOnboardingDialog(model::onDismissStreaming)
        }
        WarningUpdateDialog(model.updateDialogState.collectAsState().value)
    }

    @Composable
    override fun ComposeUiDecorator(content: @Composable () -> Unit) {
        val keyboardState = keyboardAsState()
        // derivedStateOf makes readers recompose only when this boolean flips, not on every
        // keyboard state change.
        val isWidgetVisible = remember { derivedStateOf { keyboardState.value == KeyboardState.HIDDEN } }
        val context = getContext()
        // remember keeps one flow instance, so collectAsState does not restart collection on each
        // recomposition.
        val isStartedFlow = remember {
            context
                .getAppDependencies()
                .playerServiceStateManager
                .isStartedFlow()
        }
        // The value is false until the flow first emits, so there is no padding at first.
        val isPlayerExist = isStartedFlow.collectAsState(false)
        Player { playerUiScope ->
            Box {
                Box(modifier = Modifier
                    .fillMaxSize()
                    // Leaves room for the mini player while it is shown
                    .thenIf(isPlayerExist.value) {
                        Modifier.padding(bottom = 64.dp)
                    }
                ) {
                    content()
                }
                // It is drawn after the content box, so it sits on top, at the bottom center and
                // above the navigation bar.
                playerUiScope.MiniPlayerContent(
                    isWidgetVisible.value,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding(),
                )
            }
        }
    }
}

/*
 * Shows an action bottom sheet for a content item and, while the sheet is visible, turns
 * authorisation events from the API into a login dialog. The sheet state goes to
 * BaseActionBottomSheet, which hands back the data and an onStateReady callback. The content block
 * first reports a placeholder, then loads the wish and done flags in parallel and reports the
 * actions built by onGetActions. A boolean flag, set from the sheet state, switches the event
 * subscription on and off.
 */
package ru.telvolin.books.bottomsheets.actions.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.utils.bottomsheetapi.BottomSheetUiEventContent
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun <T : BaseContentBottomSheetData> BaseContentDialog(
    state: BottomSheetState<out T>,
    api: ContentActionSheetApi,
    onGetActions: (data: T, provider: ContentActionsProvider, suspendData: MainContentSuspendData.Data) -> List<
        BottomSheetActionElement>,
    onDismiss: () -> Unit
) {
    // Hidden means no dialog; each dialog button calls the API and then resets this to Hidden.
    val loginDialogState = remember { mutableStateOf<LoginDialogState>(LoginDialogState.Hidden) }
    // Gate for the event subscription; kept as snapshot state so snapshotFlow sees each change.
    val isObserveAuthorisationEvents = remember { mutableStateOf(false) }
    DisposableEffect(Unit) {
        onDispose {
            isObserveAuthorisationEvents.value = false
        }
    }

    // Rekeyed on every new state object, so events are observed only while the sheet is Visible
    // and any other state turns the gate off.
    LaunchedEffect(state) {
        isObserveAuthorisationEvents.value = state is BottomSheetState.Visible
    }
    LaunchedEffect(Unit) {
        // flatMapLatest cancels the previous inner flow whenever the flag changes, so switching to
        // false stops both API streams and switching back subscribes again.
        snapshotFlow { isObserveAuthorisationEvents.value }.flatMapLatest { shouldObserve ->
            if (!shouldObserve) return@flatMapLatest emptyFlow()
            // Both streams feed one collector; each emission, tagged WISH or DONE, replaces
            // whatever dialog is current.
            merge(
                api.observeDoneAuthorization().map { WishAuth.DONE },
                api.observeWishAuthorization().map { WishAuth.WISH }
            )
        }.collect { authState ->
            val dialog = when (authState) {
                WishAuth.WISH -> LoginDialogState.createAuthorWishAuthoriseDialog(onLoginClick = {
                    api.goToLogin(BottomSheetUiEventContent.WISH)
                    loginDialogState.value = LoginDialogState.Hidden
                }, onCancelClick = {
                    api.onCancelLogin()
                    loginDialogState.value = LoginDialogState.Hidden
                })

                WishAuth.DONE -> LoginDialogState.createDoneAuthoriseDialog(onLoginClick = {
                    api.goToLogin(BottomSheetUiEventContent.DONE)
                    loginDialogState.value = LoginDialogState.Hidden
                }, onCancelClick = {
                    api.onCancelLogin()
                    loginDialogState.value = LoginDialogState.Hidden
                })
            }
            // доступ к compose.state не в composition scope.
            loginDialogState.value = dialog
        }
    }
    BaseActionBottomSheet(state, onDismiss) { data, onStateReady ->
        val suspendData = remember { mutableStateOf<MainContentSuspendData>(MainContentSuspendData.Empty) }
        val colors = LibraryTheme.colors
        // Rebuilt only when the content changes, so theme changes reuse the same provider.
        val provider = remember(data.content) { ContentActionsProvider(data.content, onDismiss) }
        // Resetting to Empty first makes the theme effect below also fall back to a placeholder
        // until the new flags arrive.
        LaunchedEffect(data.content) {
            suspendData.value = MainContentSuspendData.Empty
            onStateReady(
                ActionBottomSheetUiState.Placeholder(
                    titleElement = BottomSheetTitleWithCloseBtnElement(
                        title = data.title,
                        onCloseClick = onDismiss
                    )
                )
            )

            // coroutineScope waits for both requests; if either throws, the other is cancelled and
            // the exception ends this effect.
            suspendData.value = coroutineScope {
                val isUserWish = async { api.isWish(data.content.id) }
                val isUserDone = async { api.isDone(data.content.id) }
                // awaitAll keeps list order, so first is the wish result and last is the done
                // result.
                listOf(isUserWish, isUserDone).awaitAll().let {
                    MainContentSuspendData.Data(it.first(), it.last())
                }
            }
        }
        // Keyed on the theme flag so the actions are rebuilt when dark mode toggles, and on the
        // loaded data so they appear once the fetch ends.
        LaunchedEffect(colors.isDark, suspendData.value) {
            val currentSuspendData = suspendData.value
            when (currentSuspendData) {
                is MainContentSuspendData.Data -> onStateReady(
                    ActionBottomSheetUiState.Data(
                        titleElement = BottomSheetTitleWithCloseBtnElement(
                            title = data.title,
                            onCloseClick = onDismiss
                        ), actions = onGetActions(data, provider, currentSuspendData)
                    )
                )

                else -> onStateReady(
                    ActionBottomSheetUiState.Placeholder(
                        titleElement = BottomSheetTitleWithCloseBtnElement(
                            title = data.title,
                            onCloseClick = onDismiss
                        )
                    )
                )
            }
        }
    }
    // Reads the state during composition, so every write to it above recomposes this call.
    LoginDialog(loginDialogState.value)
}

/*
 * Builds the shared action bottom sheet for podcasts and podcast episodes, along with the login
 * and remove-download dialogs around it. While the sheet state is Visible, a snapshot flow
 * switches on collection of three authorisation event streams from the api. Each event picks
 * dialog texts from the current data's content type and shows a LoginDialog whose buttons call
 * goToLogin or onCancelLogin and then hide it. Inside the sheet, the download-state flow plus
 * one-off reads of the wish and listen states fill MainContentSuspendData. A second effect turns
 * that data into a Placeholder or Data ui state through onGetActions.
 */
package ru.telvolin.books.bottomsheets.podcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.bottomsheets.actions.base.ActionBottomSheetUiState
import ru.telvolin.books.bottomsheets.actions.base.BaseActionBottomSheet
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.manager.controllers.services.readstatus.containsDone
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.bottomsheetapi.BottomSheetUiEventContent
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.ResourceTextTypeUi
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText
import ru.telvolin.books.ui.compose.widget.RemoveContentDialog

@Composable
internal fun <T : BasePodcastBottomSheetData> BasePodcastDialog(
    state: BottomSheetState<T>,
    api: PodcastActionSheetApi,
    onGetActions: (provider: PodcastActionsProvider, data: MainContentSuspendData.Data) -> List<BottomSheetElement>,
    onDismiss: () -> Unit,
) {
    // The auth collector below sets this, and both of the dialog's button callbacks reset it to
    // Hidden.
    val loginDialogState = remember { mutableStateOf<LoginDialogState>(LoginDialogState.Hidden) }
    val removeContentDialogState = remember { mutableStateOf<RemoveContentData>(RemoveContentData.Hidden) }
    // Gate read by snapshotFlow; it is true only while the sheet state is Visible and is forced to
    // false when the composable leaves composition.
    val isObserveAuthorisationEvents = remember { mutableStateOf(false) }
    // Lets the long-lived collector read the newest sheet state without restarting its
    // LaunchedEffect each time state changes.
    val currentState = rememberUpdatedState(state)

    DisposableEffect(Unit) {
        onDispose {
            isObserveAuthorisationEvents.value = false
        }
    }
    // Restarts for every new state object, so going to Hidden turns the gate off and cancels the
    // merged auth subscriptions.
    LaunchedEffect(state) {
        isObserveAuthorisationEvents.value = state is BottomSheetState.Visible
    }
    LaunchedEffect(Unit) { // cancelable
        // transformLatest cancels the previous inner emitAll whenever the flag changes; for
        // example Visible then Hidden flips true to false, the merge is cancelled and nothing is
        // re-emitted, so auth events are not collected while the sheet is hidden.
        snapshotFlow { isObserveAuthorisationEvents.value }
            .transformLatest { isObserveAuthorisationEvents ->
                if (isObserveAuthorisationEvents) {
                    emitAll(
                        merge(
                            api.observeDoneAuthorization().map { AuthEvent.DONE },
                            api.observeWishAuthorization().map { AuthEvent.WISH },
                            api.observeDownloadAuthorizationEvent().map { AuthEvent.DOWNLOAD },
                        )
                    )
                }
            }
            .collect { event ->
                val dataState = (currentState.value as? BottomSheetState.Visible)?.data
                // Null when the sheet is not Visible or the data lacks content, in which case the
                // else branches below choose the generic add_to_wish string.
                val contentType = (dataState as? BasePodcastBottomSheetData)?.content?.contentType

                // Produces a pair of description first and title second, which is the order it is
                // unpacked into LoginDialogState below.
                val dialogData = when (event) {
                    AuthEvent.WISH -> {
                        val stringTitle = when (contentType) {
                            ContentType.PODCAST -> R.string.add_to_wish_podcast
                            ContentType.PODCAST_EPISODE -> R.string.add_to_wish_podcast_episode
                            else -> R.string.add_to_wish
                        }
                        UiText.ResourceTextComplex(
                            R.string.add_to_collection_login,
                            ResourceTextTypeUi.ResourceUi(stringTitle)
                        ) to UiText.empty
                    }

                    AuthEvent.DONE -> {
                        val stringTitle = when (contentType) {
                            ContentType.PODCAST -> R.string.add_to_wish_podcast
                            ContentType.PODCAST_EPISODE -> R.string.add_to_wish_podcast_episode
                            else -> R.string.add_to_wish
                        }
                        UiText.ResourceTextComplex(
                            R.string.add_to_collection_login,
                            ResourceTextTypeUi.ResourceUi(stringTitle)
                        ) to UiText.empty
                    }

                    // Only this branch supplies a title; both texts come from plain resources with
                    // no content-type formatting.
                    AuthEvent.DOWNLOAD -> {
                        UiText.ResourceText(
                            R.string.download_content_description,
                        ) to UiText.ResourceText(
                            R.string.download_content_title,
                        )
                    }
                }

                // Each event replaces any login dialog already shown; the login callback passes
                // the mapped event so the api receives which action required authorisation.
                loginDialogState.value = LoginDialogState.Visible(
                    title = dialogData.second,
                    description = dialogData.first,
                    onLoginClick = {
                        api.goToLogin(event.toBottomSheetEvent())
                        loginDialogState.value = LoginDialogState.Hidden
                    },
                    onCancelClick = {
                        api.onCancelLogin()
                        loginDialogState.value = LoginDialogState.Hidden
                    }
                )
            }
    }

    // Not gated by sheet visibility; each emitted content replaces any pending one, and the dialog
    // stays until accepted or cancelled.
    LaunchedEffect(Unit) {
        api.observeRemoveContentEvent().collect { content ->
            removeContentDialogState.value = RemoveContentData.Visible(content)
        }
    }

    BaseActionBottomSheet(
        state = state,
        onDismiss = onDismiss,
        onGetActions = { data, updateState ->
            val suspendData = remember { mutableStateOf<MainContentSuspendData>(MainContentSuspendData.Empty) }
            val colors = LibraryTheme.colors
            val provider = remember(data.content) {
                // Re-created only when data.content changes, so the link and transition or listen
                // flags are captured at creation and a change to those alone keeps the old
                // provider.
                PodcastActionsProvider(
                    content = data.content,
                    link = data.link,
                    isShowTransitionPodcast = data.isShowTransitionPodcast,
                    isShowTransitionEpisode = data.isShowTransitionEpisode,
                    isShowListenState = data.isShowListenState,
                    onDismiss = onDismiss
                )
            }
            LaunchedEffect(data.content) {
                // Reset to placeholder state on updates
                suspendData.value = MainContentSuspendData.Empty
                // Pushes a title-only placeholder right away so actions for the previous content
                // are not shown while waiting for the first download state.
                updateState(
                    ActionBottomSheetUiState.Placeholder(
                        titleElement = BottomSheetTitleWithCloseBtnElement(
                            title = data.title,
                            onCloseClick = onDismiss
                        )
                    )
                )
                // Each distinct download state triggers a fresh first() read of the wish and
                // listen states, so those two flags are refreshed only when the download state
                // changes.
                api.observeDownloadState(data.content, data.link)
                    .distinctUntilChanged()
                    .collect { state ->
                        suspendData.value = MainContentSuspendData.Data(
                            isWish = api.observeWishState().first().containsWish(
                                id = data.content.id
                            ).toWishUiState() == WishUiState.ADDED,
                            isListened = api.observeListenState().first().containsDone(
                                id = data.content.id
                            ).toReadUiState() == ReadStatusUiState.DONE,
                            downloadState = state
                        )
                    }
            }
            LaunchedEffect(colors.isDark, suspendData.value) {
                // Keyed on theme darkness as well as the data, so actions are rebuilt with new
                // colors on a theme switch; Empty yields a placeholder without the podcast-name
                // description.
                val uiState = when (val value = suspendData.value) {
                    is MainContentSuspendData.Data -> ActionBottomSheetUiState.Data(
                        actions = onGetActions(provider, value),
                        titleElement = BottomSheetTitleWithCloseBtnElement(
                            title = data.title,
                            description = data.podcastName.toUiText(),
                            onCloseClick = onDismiss
                        )
                    )

                    is MainContentSuspendData.Empty -> ActionBottomSheetUiState.Placeholder(
                        titleElement = BottomSheetTitleWithCloseBtnElement(
                            title = data.title,
                            onCloseClick = onDismiss
                        )
                    )
                }
                // Data and Placeholder both pass through the same updateState callback supplied by
                // BaseActionBottomSheet.
                updateState(uiState)
            }
        }
    )
    // Always composed; the dialog itself receives Hidden when nothing should be shown.
    LoginDialog(state = loginDialogState.value)
    (removeContentDialogState.value as? RemoveContentData.Visible)?.let { state ->
        RemoveContentDialog(
            description = UiText.ResourceText(R.string.delete_from_offline_description),
            onAccept = {
                api.removeDownload(state.content)
                removeContentDialogState.value = RemoveContentData.Hidden
            },
            onCancel = {
                removeContentDialogState.value = RemoveContentData.Hidden
            }
        )
    }
}

/**
 * READ and NONE both collapse to NONE, so only DONE makes isListened true in the sheet data.
 */
internal fun ReadStatusState.toReadUiState(): ReadStatusUiState = when (this) {
    ReadStatusState.DONE -> ReadStatusUiState.DONE
    ReadStatusState.READ -> ReadStatusUiState.NONE
    ReadStatusState.NONE -> ReadStatusUiState.NONE
    ReadStatusState.IN_PROGRESS -> ReadStatusUiState.IN_PROGRESS
}

/**
 * One-to-one mapping used only when the login button passes the originating event to goToLogin.
 */
private fun AuthEvent.toBottomSheetEvent(): BottomSheetUiEventContent = when (this) {
    AuthEvent.WISH -> BottomSheetUiEventContent.WISH
    AuthEvent.DONE -> BottomSheetUiEventContent.DONE
    AuthEvent.DOWNLOAD -> BottomSheetUiEventContent.DOWNLOAD
}

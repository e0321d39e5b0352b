/*
 * Draws the caller's content inside a full-size Box and, once the player service provides a screen
 * connector, overlays the player on top of it. The connector comes from the state manager's
 * instanceState flow. Its flows for screen, UI, chapters, bottom sheet, dialog and actions-sheet
 * state are each collected and passed to the drawing composables. User actions are routed back
 * through the connector's methods, such as collapsing the screen or loading the next page of
 * podcast episodes. DialogDrawer maps the current dialog state to the matching dialog.
 */
package ru.telvolin.books.player.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsDialog
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.Blur
import ru.telvolin.books.core.manager.image.transform.BlurTransformation
import ru.telvolin.books.player.di.dependencies
import ru.telvolin.books.player.ui.content.PlayerScreenContent
import ru.telvolin.books.player.ui.controllers.BottomSheetDrawer
import ru.telvolin.books.player.service.ppc.producers.DialogStateData
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.RemoveContentDialog

/**
 * Плеер, который рисуется поверх клиентского содержимого.
 * @param content для формирования интерфейса клиентом.
 * */
@Composable
fun Player(
    modifier: Modifier = Modifier,
    content: @Composable (PlayerUiScope) -> Unit
) {
    val context = LocalContext.current
    // The remember has no keys, so the manager is read once and kept for as long as this
    // composable stays in the composition.
    val playerServiceStateManager = remember { context.dependencies.playerServiceStateManager }

    val state = playerServiceStateManager.instanceState.collectAsState()
    /**
     * Коннектор плеера; null, пока зависимости плеера недоступны.
     * */
    val playerServiceState by remember { derivedStateOf { state.value?.screenPlayerConnector } }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        /**
         * Скоуп для клиентского содержимого, пересоздаётся при смене коннектора.
         * */
        val scope = remember(playerServiceState) {
            // When the connector is null, the fallback scope is used, so content is always called
            // with a scope.
            playerServiceState?.let {
                PlayerUiScopeImpl(it.uiState)
            } ?: EmptyPlayerUiScope // in case of data not ready
        }
        // Content is emitted first, so everything the player emits afterwards in the same Box is
        // drawn above it.
        content(scope)

        /**
         * When a connector is available, the player UI is drawn
         * over the client content which provided as an argument
         * */
        playerServiceState?.apply {
            // Each flow gets its own State, so an emission only recomposes the parts that read
            // that value.
            val screenState = screenState.collectAsState()
            val uiState = uiState.collectAsState()
            val chaptersState = chaptersData.collectAsState()
            val bottomSheetStateData = bottomSheetState.collectAsState()
            val dialogState = dialogState.collectAsState()
            val actionsBottomSheetData = actionsBottomSheetState.collectAsState()
            // Keying on the connector keeps one lambda instance per connector, so BackHandler gets
            // a stable callback across recompositions.
            val resetState: () -> Unit = remember(this) { { setScreenState(PlayerScreenState.COLLAPSED) } }

            // back button collapses the expanded player
            BackHandler(screenState.value == PlayerScreenState.EXPANDED, onBack = resetState)

            // This sits outside AnimatedVisibility, so dialogs can appear whether the player is
            // expanded or collapsed.
            DialogDrawer(data = dialogState.value)

            // An offset equal to the full height makes the screen slide in from the bottom edge
            // and leave the same way, with a fade on top.
            AnimatedVisibility(
                visible = screenState.value == PlayerScreenState.EXPANDED,
                modifier = Modifier.matchParentSize(),
                enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
            ) {

                // The bottom sheet and actions dialog live inside the animated block, so they
                // exist only while the expanded screen is shown or animating out.
                BottomSheetDrawer(
                    bottomSheetState = bottomSheetStateData.value,
                    onHide = this@apply::closeBottomSheet
                )

                PodcastActionsDialog(
                    state = actionsBottomSheetData.value,
                    api = this@apply,
                    onDismiss = this@apply::closeActionsSheet
                )

                PlayerScreenContent(
                    modifier = Modifier.fillMaxSize(),
                    uiData = uiState.value,
                    chaptersData = chaptersState.value,
                    loadMore = this@apply::loadPodcastEpisodesNextPage,
                    blurPainter = { uri ->
                        bookCoverPainter(
                            url = uri.orEmpty(),
                            blur = Blur(
                                25,
                                10,
                                BlurTransformation.Algorithm.RSBlur
                            )
                        )
                    },
                    painter = { uri -> bookCoverPainter(uri.orEmpty()) }
                )
            }
        }
    }
}

@Composable
private fun DialogDrawer(data: DialogStateData) {
    // Hidden and any other subtype draw nothing, so no dialog is shown for them.
    when (data) {
        is DialogStateData.DeleteDialog -> {
            RemoveContentDialog(
                description = UiText.ResourceText(ru.telvolin.books.ui.R.string.delete_from_offline_description),
                onAccept = data.onRemoveClick,
                onCancel = data.onCancelClick
            )
        }

        is DialogStateData.LoginContentDialog -> {
            LoginDialog(
                LoginDialogState.Visible(
                    data.title,
                    data.description,
                    data.onLoginClick,
                    data.onCancelClick
                )
            )
        }

        is DialogStateData.Hidden -> {
        }

        else -> Unit
    }
}

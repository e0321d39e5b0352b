package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import ru.telvolin.books.bottomsheets.podcast.PodcastActionsDialog
import ru.telvolin.books.bottomsheets.sort.SortPodcastBottomSheet
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateData
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsBottomSheetState
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.entity.toErrorRes
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.AdultContentDialog
import ru.telvolin.books.ui.ext.getContext

/**
 * Every collected flow triggers recomposition on emission. Dialogs and sheets are drawn alongside
 * the card, which switches layout by orientation.
 */
@Composable
internal fun StartScreen(
    model: PodcastsViewModel
) {
    val context = getContext()
    val cardState by model.cardStateFlow.collectAsState()
    val dialogsState by model.dialogsState.collectAsState()
    val episodesState by model.episodesStateFlow.collectAsState()
    val bottomSheetState by model.bottomSheetState.collectAsState()
    val actionsBottomSheetState by model.actionsBottomSheetState.collectAsState()
    val currentPlayerIndex by model.currentIndex.collectAsState()
    // Created above ByDeviceOrientation so both layouts receive the same list state instead of
    // each branch holding its own.
    val scrollState = rememberLazyListState()
    // Corner rounding for the absorber: 10 on phones, 24 on tablets.
    val roundPixels: Int = byDevice(phone = PHONE_CORNERS, tablet = CORNERS)
    // One header-height holder is passed to both layouts. It starts at 0 and is held outside the
    // branches for the same reason as the list state.
    val headerHeight = remember { mutableStateOf(0) }
    // Remembered without keys, so the absorber keeps the context and corner radius from the first
    // composition and is not rebuilt if either later changes.
    val absorber = remember { GlideRequestsAbsorberImpl(context, roundPixels, AbsorberOrientation.MIXED) }

    // Диалог с дополнительными действиями для подкаста
    PodcastActionsDialog(
        actionsBottomSheetState = actionsBottomSheetState,
        model = model,
        onCloseBottomSheet = model::closeActionsBottomSheet
    )

    // обработка системных диалогов
    DialogDrawer(dialogsState)

    // Life cycle effect
    OnComposeLifecycleEvent(model::onComposeLifecycleEvent)

    BottomSheetDrawer(bottomSheetState, model::closeBottomSheet)

    ByDeviceOrientation(
        portraitContent = {
            PodcastsCardPhone(
                absorber = absorber,
                imageUrl = cardState,
                episodesState = episodesState,
                scrollState = scrollState,
                headerHeight = headerHeight,
                currentPlayerIndex = currentPlayerIndex,
                events = model,
                painterProvider = { url, icon -> fullUrlPainter(fullUrl = url, errorIconRes = icon.toErrorRes()) }
            )
        },
        albumContent = {
            PodcastsCardTablet(
                absorber = absorber,
                imageUrl = cardState,
                scrollState = scrollState,
                headerHeight = headerHeight,
                currentPlayerIndex = currentPlayerIndex,
                events = model,
                episodesState = episodesState,
                painterProvider = { url, icon -> fullUrlPainter(fullUrl = url, errorIconRes = icon.toErrorRes()) }
            )
        }
    )
}

/**
 * Drawer for open dialogs
 */
@Composable
private fun DialogDrawer(data: DialogStateData) {
    // Dialog states without a case here draw nothing.
    when (data) {
        is DialogStateData.LoginContentDialog -> {
            LoginDialog(text = data.description, onLoginClicked = data.onLoginClick, onCancelClicked = data.onCancelClick)
        }
        is DialogStateData.AdultDialog -> {
            AdultContentDialog(onYesClicked = data.onYesClick, onNoClicked = data.onNoClick)
        }
        else -> {}
    }
}

@Composable
private fun BottomSheetDrawer(
    state: PodcastsBottomSheetState,
    onCloseBottomSheet: () -> Unit
) {
    // Hidden draws nothing. Only the sort sheet is shown, and it closes through the model.
    when (state) {
        is PodcastsBottomSheetState.SortBottomSheet -> {
            SortPodcastBottomSheet(data = state.data, onCloseBottomSheet = onCloseBottomSheet)
        }
        is PodcastsBottomSheetState.Hidden -> {}
    }
}

private const val CORNERS = 24
private const val PHONE_CORNERS = 10

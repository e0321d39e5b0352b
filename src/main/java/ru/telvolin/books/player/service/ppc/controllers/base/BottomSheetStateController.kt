/*
 * Builds the player's bottom-sheet screen state and handles the taps made inside that sheet.
 * create follows the current audio content and, for each piece of content, the requested sheet
 * state, and maps that pair to a PlayerBottomSheetUiState. Each UI state goes out through
 * bottomSheetStateEventProducer. flatMapLatest cancels the previous sheet flow whenever the
 * content or the sheet state changes. The callbacks placed in the sheet elements call back into
 * the internal methods here. Those methods report analytics, launch work in playerScope, and
 * usually hide the sheet by emitting Hidden through bottomSheetStateEventProvider.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import ru.telvolin.books.player.entity.SpeedUiData
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.entity.StartTimerEvent
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateEventProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerBottomSheetUiState
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerBottomSheetState
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.SpeedStateObserveProvider
import ru.telvolin.books.player.utils.PlayerCoroutineScope
import ru.telvolin.books.ui.R
import ru.telvolin.books.player.R as PlayerR
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionIconColorTint
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionTextColor
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionWithSelectElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetCustomElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetProgressElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText

/**
 * Контроллер, который обрабатывает действия юзера и обрабатывает их
 */
class BottomSheetStateController(
    private val audioDataObserveProvider: AudioDataObserveProvider,
    internal val bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    private val bottomSheetStateEventProducer: BottomSheetStateEventProducer,
    internal val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    internal val sleepTimerCommandEventProvider: SleepTimerCommandEventProvider,
    internal val sleepTimerDataObserveProvider: SleepTimerDataObserveProvider,
    internal val speedStateObserveProvider: SpeedStateObserveProvider,
    private val playerScope: PlayerCoroutineScope,
    internal val analyticsApi: PlayerAnalyticsApi,
    private val inputApi: PlayerInputApi,
    private val playerScreenStateEventProvider: PlayerScreenStateEventProvider,
    private val wishService: BookWishService,
    private val outputApi: PlayerOutputApi,
    internal val castingDevicesProvider: CastingAvailableDevicesObserveProvider,
) : PlayerController {

    /**
     * Only returns when the audio data flow ends or the calling coroutine is cancelled, because it
     * suspends in collect for the controller's whole life.
     */
    override suspend fun create() {
        // Values that are not AudioData are dropped rather than mapped to Hidden, so the sheet
        // stays bound to the last audio content until new audio arrives.
        audioDataObserveProvider.state
            .filterIsInstance<ContentData.AudioData>()
            .map { it.content }
            .flatMapLatest { content ->
                bottomSheetStateObserveProvider.state.flatMapLatest { sheetState -> sheetUiState(sheetState, content) }
            }
            .collect {
                // Every UI state is forwarded in the order the inner flows produce it, including
                // the two successive lists of the actions sheet.
                bottomSheetStateEventProducer.emit(it)
            }
    }

    /**
     * The sheet's screen state for the current content: the actions list (first a loading row, then
     * the actions), the timer and speed choices as their data change, the cast routes.
     */
    private fun sheetUiState(sheetState: PlayerBottomSheetState?, content: MediaContentWithAuthors): Flow<PlayerBottomSheetUiState> =
        when (sheetState) {
            // A null sheet state, as before anything has been requested, is shown the same way as
            // an explicit Hidden.
            null, PlayerBottomSheetState.Hidden -> flowOf(PlayerBottomSheetUiState.Hidden)
            // The first list needs no suspending work, so the header and a progress row appear at
            // once. This flow then completes after its second emission, and that last list stays
            // shown until the sheet flow restarts.
            PlayerBottomSheetState.AudioBottomSheets.ActionsBottomSheet -> flow {
                emit(PlayerBottomSheetUiState.AudioActionsBottomSheet(getInitialList(content)))
                // collectActions suspends on the wish lookup, which is why it is emitted second
                // and replaces the placeholder list.
                emit(PlayerBottomSheetUiState.AudioActionsBottomSheet(collectActions(content)))
            }
            // Runs for as long as the sheet state stays TimerBottomSheet. The collector receives
            // this flow's own collector, start and stop handlers bound to the current content, and
            // the controller itself.
            PlayerBottomSheetState.TimerBottomSheet -> flow {
                sleepTimerDataObserveProvider.state.collect(
                    TimerSheetFlowCollector(
                        this,
                        StartTimerHandler(this@BottomSheetStateController, content),
                        StopTimerHandler(this@BottomSheetStateController, content),
                        this@BottomSheetStateController,
                    )
                )
            }
            // Every speed change rebuilds SpeedUiData, with onSpeedClick and closeBottomSheet
            // passed as its callbacks.
            PlayerBottomSheetState.SpeedBottomSheet -> speedStateObserveProvider.state.map { speed ->
                PlayerBottomSheetUiState.SpeedBottomSheet(SpeedUiData(speed, ::onSpeedClick, ::closeBottomSheet))
            }
            // Null device lists are filtered out before mapping, so this sheet produces nothing
            // until a real route list is known.
            PlayerBottomSheetState.ChromeCastBottomSheet ->
                ChromeCastBottomSheetMapFlow(castingDevicesProvider.state.filterNotNull(), this)
        }

    /**
     * Produces exactly four elements in a fixed order: the header, the wish toggle, content info
     * and share.
     */
    internal suspend fun collectActions(content: MediaContentWithAuthors): List<BottomSheetElement> =
        buildList {
            add(
                BottomSheetTitleWithCloseBtnElement(
                    title = content.title.toUiText(),
                    description = content.authors.joinToString { it.name }.toUiText(),
                    onCloseClick = ::closeBottomSheet
                )
            )
            // The wish state is read once here. The toggle's icon, text, tint and click all rely
            // on this snapshot until the list is built again.
            val hasWish = wishService.isBookWish(id = content.id)
            val bookColor = ActionTextColor.PRIMARY
            add(
                BottomSheetActionElement(
                    iconRes = if (hasWish) R.drawable.ui_ic_wish_minus else R.drawable.ui_ic_wish_plus,
                    text = UiText.ResourceText(if (hasWish) R.string.ui_button_wish_on else R.string.menu_wish),
                    textColor = bookColor,
                    innerImagePadding = PaddingValues(3.dp),
                    iconColorTint = if (hasWish) ActionIconColorTint.PRIMARY else ActionIconColorTint.TERTIARY,
                    onClick = { setWish(content, !hasWish) }
                )
            )
            add(
                BottomSheetActionElement(
                    iconRes = R.drawable.ui_ic_book_logo,
                    text = UiText.ResourceText(PlayerR.string.player_content_info),
                    textColor = bookColor,
                    iconColorTint = ActionIconColorTint.TERTIARY,
                    onClick = { goToMultiCard(content) }
                )
            )
            add(
                BottomSheetActionElement(
                    iconRes = R.drawable.ui_ic_share_fill,
                    text = UiText.ResourceText(R.string.common_share),
                    textColor = bookColor,
                    iconColorTint = ActionIconColorTint.TERTIARY,
                    onClick = { shareBook(content) }
                )
            )
        }

    /**
     * The Job is discarded with let so the function returns Unit, which lets ::closeBottomSheet
     * serve as a plain close callback for the elements.
     */
    internal fun closeBottomSheet() = playerScope.launch { bottomSheetStateEventProvider.emit(PlayerBottomSheetState.Hidden) }.let { }

    /**
     * Uses the same header as collectActions, so the title row does not change when the full
     * actions list replaces this one.
     */
    internal fun getInitialList(content: MediaContentWithAuthors): List<BottomSheetElement> = listOf(
        BottomSheetTitleWithCloseBtnElement(
            title = content.title.toUiText(),
            description = content.authors.joinToString { it.name }.toUiText(),
            onCloseClick = ::closeBottomSheet
        ),
        BottomSheetProgressElement
    )

    /**
     * Suspending, because route properties are read with withContext. The header comes first, then
     * one selectable row per route, then the optional empty-state element.
     */
    internal suspend fun collectChromeCastBottomSheetElement(availableDevices: List<MediaRouter.RouteInfo>): List<BottomSheetElement> =
        buildList {
            add(
                BottomSheetTitleWithCloseBtnElement(
                    title = UiText.ResourceText(PlayerR.string.player_chromecast_bottom_sheet_title),
                    onCloseClick = ::closeBottomSheet
                )
            )
            // Each route costs two hops to Dispatchers.Main, one for isDefault and one for its
            // connection state, because MediaRouter route state is read on the main thread.
            availableDevices.forEach { device ->
                val isDefault = withContext(Dispatchers.Main) { device.isDefault }
                // The default route is shown with a fixed resource title and the phone icon
                // instead of its own name.
                val deviceName = if (isDefault) {
                    UiText.ResourceText(PlayerR.string.player_chromecast_bottom_sheet_default_title)
                } else UiText.DynamicText(device.name)
                add(
                    BottomSheetActionWithSelectElement(
                        iconRes = if (isDefault) PlayerR.drawable.ic_chrome_cast_phone else PlayerR.drawable.ic_chromecast_device,
                        text = deviceName,
                        textColor = ActionTextColor.PRIMARY,
                        iconColorTint = ActionIconColorTint.TERTIARY,
                        isCurrent = withContext(Dispatchers.Main) { device.connectionState == MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED },
                        onClick = {
                            device.select()
                            closeBottomSheet()
                        }
                    )
                )
            }
            // With fewer than two routes only the phone itself is available
            if (availableDevices.size < 2) {
                // With only the default route, the list holds the header, the phone row and this
                // message. With an empty list, it holds just the header and the message.
                add(BottomSheetCustomElement(content = {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(32.dp)
                            .heightIn(min = 250.dp)
                    ) {
                        // Colour and text come from resources inside the composable, so they are
                        // resolved when the element is drawn, not when the list is built.
                        Text(
                            text = stringResource(id = PlayerR.string.player_chromecast_bottom_sheet_no_devices_title),
                            color = colorResource(id = R.color.ui_text_additional),
                            textAlign = TextAlign.Center
                        )
                    }
                }))
            }
        }

    /**
     * Returns immediately. The timer commands run later in playerScope with this controller and
     * the content.
     */
    internal fun startTimer(event: StartTimerEvent, content: MediaContent) {
        // Because the work is launched in playerScope, it continues even if the sheet flow that
        // triggered it is cancelled.
        playerScope.launch {
            startTimerCommands(event, this@BottomSheetStateController, content)
        }
    }

    /**
     * The analytics report, hiding the sheet and the stop command run in this order inside one
     * coroutine.
     */
    internal fun stopTimer(content: MediaContent) {
        playerScope.launch {
            analyticsApi.onStopTimer(content = content)
            bottomSheetStateEventProvider.emit(PlayerBottomSheetState.Hidden)
            sleepTimerCommandEventProvider.emit(SleepTimerCommand.Stop)
        }
    }

    /**
     * The speed change and the hiding of the sheet run as separate coroutines, so closing does not
     * wait for changeSpeed to finish.
     */
    internal fun onSpeedClick(speed: PlayerSpeed) {
        playerScope.launch { inputApi.changeSpeed(speed) }
        playerScope.launch { bottomSheetStateEventProvider.emit(PlayerBottomSheetState.Hidden) }
    }

    /**
     * Runs synchronously on the caller's thread. The analytics event is chosen by the new state
     * before the state is changed.
     */
    internal fun setWish(content: MediaContentWithAuthors, isChecked: Boolean) {
        when (isChecked) {
            true -> analyticsApi.onWishClick(content)
            false -> analyticsApi.onUnWishClick(content)
        }
        // Calls the changeState extension imported for BookWishService, passing the new state
        // itself rather than a toggle.
        wishService.changeState(content, isChecked)
    }

    /**
     * The share event is reported before the share is handed to outputApi.
     */
    internal fun shareBook(content: MediaContentWithAuthors) {
        analyticsApi.onShareClick(content)
        outputApi.shareBook(content)
    }

    /**
     * The player screen is collapsed before navigating, so the content card is not opened under an
     * expanded player.
     */
    internal fun goToMultiCard(content: MediaContent) {
        analyticsApi.onInfoClick(content)
        playerScreenStateEventProvider.emit(PlayerScreenState.COLLAPSED)
        outputApi.goToMultiCard(content)
    }
}

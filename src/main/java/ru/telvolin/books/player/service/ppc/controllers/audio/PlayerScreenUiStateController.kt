/*
 * Builds the player screen's UI model from the current audio book, its playback progress, the
 * catalog, casting, sleep-timer, speed and access-button state, and sends the player screen's
 * clicks back out as events. create() starts from the audio content stream. For each new book it
 * switches to a combined stream of player info, catalog state, cast devices and additionalOptions,
 * and rebuilds the model through getPlayerUiData on each emission. Each result goes to
 * playerScreenUiDataEventProducer. The model carries callbacks into the handler methods below,
 * most of which launch on playerScope to emit analytics, bottom-sheet requests, player commands or
 * screen-state changes. Handlers that depend on current state (catalog, sleep timer, login) read
 * it when clicked, not from the values used to build the model.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.player.service.ppc.controllers.podcast.castingPlayingName
import android.content.Context

import androidx.annotation.DrawableRes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.R
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.di.api.PlayerOfferPlace
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.entity.AdditionalConnectorOptions
import ru.telvolin.books.player.entity.BottomItemAction
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.entity.FragmentBtnUiState
import ru.telvolin.books.player.entity.PlayerUiDataImpl
import ru.telvolin.books.player.service.connector.PlayerLoginEventContent
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataEventProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommand
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CatalogStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.CatalogStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEvent
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnState
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerBottomSheetState
import ru.telvolin.books.player.service.ppc.providers.PlayerCommand
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.SpeedStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData
import ru.telvolin.books.player.ui.widgets.ToolbarAction
import ru.telvolin.books.player.ui.widgets.ToolbarActionIconColor
import ru.telvolin.books.player.utils.CastUtils
import ru.telvolin.books.player.utils.PlayerCoroutineScope
import ru.telvolin.books.ui.R as UiR

/**
 * Контроллер экрана
 */
class PlayerScreenUiStateController(
    speedProvider: SpeedStateObserveProvider,
    fragmentBtnStateObserveProvider: FragmentBtnStateObserveProvider,
    private val context: Context,
    private val sleepTimerDataProvider: SleepTimerDataObserveProvider,
    internal val catalogStateObserveProvider: CatalogStateObserveProvider,
    private val catalogStateEventProvider: CatalogStateEventProvider,
    private val audioDataProvider: AudioDataObserveProvider,
    internal val playerInfoProvider: PlayerInfoObserveProvider,
    private val playerScope: PlayerCoroutineScope,
    internal val playerScreenUiDataEventProducer: PlayerScreenUiDataEventProducer,
    private val analyticsApi: PlayerAnalyticsApi,
    private val playerServiceCommandEventProvider: PlayerServiceCommandEventProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val currentBookEventProvider: CurrentBookEventProvider,
    private val playerScreenStateEventProvider: PlayerScreenStateEventProvider,
    private val playerCommandEventProvider: PlayerCommandEventProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val outputApi: PlayerOutputApi,
    internal val inputApi: PlayerInputApi,
    internal val castingAvailableDevicesObserveProvider: CastingAvailableDevicesObserveProvider,
) : PlayerController {

    /**
     * Emits only after all three providers have produced a value, then again on any change.
     * create() destructures the result by position as (sleepTimerData, currentSpeed,
     * fragmentBtnState), so the constructor argument order here must stay in step with that
     * lambda.
     */
    internal val additionalOptions: Flow<AdditionalConnectorOptions> = combine(
        sleepTimerDataProvider.state,
        speedProvider.state,
        fragmentBtnStateObserveProvider.state,
    ) { sleepTimerData, speed, fragmentBtnState ->
        AdditionalConnectorOptions(sleepTimerData, speed, fragmentBtnState)
    }

    /**
     * The collection at the end runs inside this call, so create() does not return while the UI
     * stream is being collected and should be called from a coroutine that can stay suspended.
     */
    override suspend fun create() {
        // Both flags are read once per create() call. A change to either afterwards is not
        // reflected until create() runs again. isPlayerShowNewYearAnimation, by contrast, is
        // re-read inside the combine lambda.
        val isShowNewYearAnimation = inputApi.isShowNewYearAnimation()
        val isCastApiAvailable = CastUtils.isCastApiAvailable(context)
        // Non-audio content states are dropped. flatMapLatest cancels the previous book's combined
        // stream when new audio content arrives, so every callback built below captures the
        // current book. Nothing is emitted until player info is a PlayerInfo and all four combined
        // sources have produced a value. The snowflake preference is read only when one of these
        // sources emits, so toggling it does not by itself redraw the icon. collectLatest cancels
        // a still-pending emit when a newer model arrives.
        audioDataProvider.state
            .filterIsInstance<ContentData.AudioData>()
            .map { it.content }
            .flatMapLatest { content ->
                combine(
                    playerInfoProvider.state.filterIsInstance<PlayerInfoState.PlayerInfo>(),
                    catalogStateObserveProvider.state,
                    castingAvailableDevicesObserveProvider.state,
                    additionalOptions,
                ) { playData, isInCatalogState, connectorState, (sleepTimerData, currentSpeed, fragmentBtnState) ->
                    getPlayerUiData(
                        content = content,
                        playData = playData,
                        fragmentBtnState = fragmentBtnState,
                        isInCatalogState = isInCatalogState,
                        isShowNewYearAnimation = isShowNewYearAnimation,
                        isCastApiAvailable = isCastApiAvailable,
                        isPlayerShowNewYearAnimation = inputApi.getPlayerShowNewYearAnimation(),
                        sleepTimerData = sleepTimerData,
                        currentSpeed = currentSpeed,
                        // When no route is selected, the cast button is inactive and the device name
                        // is empty.
                        isCastingPlaying = connectorState.orEmpty().any { it.isSelected && !it.isDefault },
                        castingPlayingName = castingPlayingName(connectorState.orEmpty()),
                        onChangeCatalogState = { changeCatalogState(content) },
                        onClickSleepTimer = { onSleepTimerClick(content) },
                        onClickSpeed = { onSpeedClick(content) },
                        onBackPressed = { onBackPressed(content) },
                        onHideWidgetClick = { onHideWidget(content) },
                        onWidgetClick = { onWidgetClick(content) },
                    )
                }
            }
            .collectLatest { playerScreenUiDataEventProducer.emit(it) }
    }

    /**
     * A mapping with no side effects: book-bound callbacks arrive as parameters, while
     * book-independent ones are method references on this controller. The previous button stays
     * enabled once the position exceeds one second even without a previous part, for example
     * position 5 in the first part. The bottom actions are always catalog, timer and speed, in
     * that order.
     */
    internal fun getPlayerUiData(
        content: MediaContentWithAuthors,
        playData: PlayerInfoState.PlayerInfo,
        fragmentBtnState: FragmentBtnState,
        isInCatalogState: Boolean,
        isShowNewYearAnimation: Boolean,
        isCastApiAvailable: Boolean,
        isPlayerShowNewYearAnimation: Boolean,
        sleepTimerData: TimerControllerData,
        currentSpeed: PlayerSpeed,
        isCastingPlaying: Boolean,
        castingPlayingName: String,
        onChangeCatalogState: () -> Unit,
        onClickSleepTimer: () -> Unit,
        onClickSpeed: () -> Unit,
        onBackPressed: () -> Unit,
        onHideWidgetClick: () -> Unit,
        onWidgetClick: () -> Unit
    ) = PlayerUiDataImpl.Data(
        bookTitle = content.title,
        imageUrl = content.imageUrl.middle,
        liveImageUrl = content.liveImageUrl?.middle.orEmpty(),
        description = content.authors.joinToString { it.name },
        fileTitle = playData.info.fileTitle,
        loadedSeconds = playData.info.loadedSeconds,
        currentSecond = playData.info.positionInSec,
        maxSeconds = playData.info.durationInSec,
        secondForBookEnd = playData.info.secondForBookEnd,
        fileProgress = if (playData.info.durationInSec > 0) {
            // Fraction of the file played. Position 30 with duration 120 gives 0.25. Converting to
            // Float before dividing keeps the fraction. The guard returns 0 when the duration is 0
            // or negative, for example before it is known, instead of dividing by zero.
            playData.info.positionInSec.toFloat() / playData.info.durationInSec
        } else {
            0f
        },
        fileLoadedProgress = if (playData.info.durationInSec > 0) {
            // Same rule for the buffered part: 60 loaded seconds of 120 gives 0.5, and a duration
            // of 0 gives 0.
            playData.info.loadedSeconds.toFloat() / playData.info.durationInSec
        } else {
            0f
        },
        bookProgress = playData.info.bookProgress,
        fragmentBtnState = when (fragmentBtnState) {
            // For a NOT_FULL book the button goes through tryGoToOffer, which checks login before
            // opening the offer. NOT_LOGIN goes straight to goToLogin, which also logs analytics.
            // HIDDEN carries no handler.
            FragmentBtnState.NOT_FULL -> FragmentBtnUiState.NotFull(onClick = { tryGoToOffer(content) })
            FragmentBtnState.NOT_LOGIN -> FragmentBtnUiState.NotLogin(onClick = ::goToLogin)
            FragmentBtnState.HIDDEN -> FragmentBtnUiState.Hidden
        },
        playBtnState = playData.playingState,
        isPreviousBtnEnable = playData.info.positionInSec > 1 || playData.info.isPreviousPartExist,
        isNextBtnEnable = playData.info.isNextPartExist,
        toolbarActions = listOfNotNull(
            ToolbarAction(
                drawableRes = if (isPlayerShowNewYearAnimation) R.drawable.ic_snowflake_on else R.drawable.ic_snowflake_off,
                onClick = ::onNewYearAnimationClick
            ).takeIf { isShowNewYearAnimation },
            ToolbarAction(
                drawableRes = R.drawable.ic_chromecast,
                iconColor = when (isCastingPlaying) {
                    // Green only while a selected, non-default route exists. When the Cast API is
                    // unavailable, takeIf turns this whole action into null and listOfNotNull
                    // drops it, as it does the snowflake action when the feature flag is off. The
                    // menu action is the only one always present.
                    true -> ToolbarActionIconColor.ACTIVE_GREEN
                    false -> ToolbarActionIconColor.PRIMARY
                },
                onClick = ::onChromeCastClick
            ).takeIf { isCastApiAvailable },
            ToolbarAction(
                drawableRes = UiR.drawable.ic_content_menu,
                onClick = ::onMenuClick
            )
        ),
        bottomActions = listOf(
            BottomItemAction.DrawableAction(
                drawableRes = R.drawable.ic_player_catalog,
                isActive = isInCatalogState,
                onClick = onChangeCatalogState
            ),
            BottomItemAction.TimerAction(
                info = when (sleepTimerData) {
                    is TimerControllerData.Disabled -> BottomItemAction.TimerAction.ActionInfo.Initial
                    is TimerControllerData.Enabled -> BottomItemAction.TimerAction.ActionInfo.Active(sleepTimerData.time)
                },
                onClick = onClickSleepTimer,
            ),
            BottomItemAction.DrawableAction(
                drawableRes = currentSpeed.toDrawable(),
                isActive = currentSpeed != PlayerSpeed.SPEED_1_0,
                onClick = onClickSpeed
            )
        ),
        isInCatalogState = isInCatalogState,
        isShowNewYearAnimation = isPlayerShowNewYearAnimation && isShowNewYearAnimation,
        castingPlayingName = castingPlayingName,
        isCastingPlaying = isCastingPlaying,
        onPlayBtnClick = ::onPlayBtnClick,
        onPreviousBtnClick = ::onPreviousBtnClick,
        onNextBtnClick = ::onNextBtnClick,
        onSeekBackClick = ::onSeekBackClick,
        onSeekForwardClick = ::onSeekForwardClick,
        onBackPressed = onBackPressed,
        updateSecond = ::updateSecond,
        onHideWidget = onHideWidgetClick,
        onWidgetClick = onWidgetClick,
    )

    /**
     * Toggles the catalog. The current value decides which analytics event is logged: false logs
     * an open, true logs a close. The negated value is then emitted, so the catalog button's
     * isActive follows once the observed state updates.
     */
    internal fun changeCatalogState(content: MediaContent) {
        playerScope.launch {
            val state = catalogStateObserveProvider.state.value
            if (!state) {
                analyticsApi.onOpenCatalog(content)
            } else {
                analyticsApi.onCloseCatalog(content)
            }
            catalogStateEventProvider.emit(!state)
        }
    }

    /**
     * Requests the actions bottom sheet and returns at once, since the emit runs on playerScope.
     */
    internal fun onMenuClick() {
        playerScope.launch {
            bottomSheetStateEventProvider.emit(PlayerBottomSheetState.AudioBottomSheets.ActionsBottomSheet)
        }
    }

    /**
     * Requests the Chromecast bottom sheet, which is the cast toolbar action's only effect here.
     */
    internal fun onChromeCastClick() {
        playerScope.launch {
            bottomSheetStateEventProvider.emit(PlayerBottomSheetState.ChromeCastBottomSheet)
        }
    }

    /**
     * Flips the stored preference. The toolbar icon chosen from it changes only on the next
     * combined emission in create().
     */
    internal fun onNewYearAnimationClick() {
        playerScope.launch {
            inputApi.setPlayerShowNewYearAnimation(!inputApi.getPlayerShowNewYearAnimation())
        }
    }

    /**
     * The analytics call runs before the speed sheet request inside the same coroutine, so the
     * event is logged even if showing the sheet fails afterwards.
     */
    internal fun onSpeedClick(content: MediaContent) {
        playerScope.launch {
            analyticsApi.onSpeedClick(content)
            bottomSheetStateEventProvider.emit(PlayerBottomSheetState.SpeedBottomSheet)
        }
    }

    /**
     * The analytics event depends on whether a timer is running at click time. The timer sheet
     * opens in both cases.
     */
    internal fun onSleepTimerClick(content: MediaContent) {
        playerScope.launch {
            when (sleepTimerDataProvider.state.value) {
                is TimerControllerData.Disabled -> analyticsApi.onInitialTimerClick(content)
                is TimerControllerData.Enabled -> analyticsApi.onActiveTimerClick(content)
            }
            bottomSheetStateEventProvider.emit(PlayerBottomSheetState.TimerBottomSheet)
        }
    }

    /**
     * first() takes one login value and stops collecting. A logged-in user is sent to the offer.
     * Otherwise login is opened directly through outputApi, which, unlike goToLogin(), logs no
     * login-button analytics.
     */
    private fun tryGoToOffer(content: MediaContent) {
        playerScope.launch {
            if (loginObserveProvider.state.first()) {
                goToOffer(content)
            } else {
                outputApi.goToLogin()
            }
        }
    }

    /**
     * The when expression must be exhaustive, so a new PlayerSpeed value needs an icon branch here
     * before this compiles. Only SPEED_1_0 shows the speed action as inactive.
     */
    @DrawableRes
    private fun PlayerSpeed.toDrawable() = when (this) {
        PlayerSpeed.SPEED_0_5 -> R.drawable.ic_player_speed_0_5
        PlayerSpeed.SPEED_0_75 -> R.drawable.ic_player_speed_0_75
        PlayerSpeed.SPEED_1_0 -> R.drawable.ic_player_speed_1
        PlayerSpeed.SPEED_1_25 -> R.drawable.ic_player_speed_1_25
        PlayerSpeed.SPEED_1_5 -> R.drawable.ic_player_speed_1_5
        PlayerSpeed.SPEED_1_75 -> R.drawable.ic_player_speed_1_75
        PlayerSpeed.SPEED_2_0 -> R.drawable.ic_player_speed_2
        PlayerSpeed.SPEED_2_5 -> R.drawable.ic_player_speed_2_5
    }

    /**
     * Runs synchronously on the caller's thread, without playerScope, and always reports the
     * player (not a pop-up) as the login source.
     */
    internal fun goToLogin() {
        analyticsApi.onLoginButtonClick(isFromPopUp = false, eventContent = PlayerLoginEventContent.PLAYER)
        outputApi.goToLogin()
    }

    /**
     * Launches its own coroutine, so when reached from tryGoToOffer the offer opens in a second
     * coroutine nested in the first.
     */
    private fun goToOffer(content: MediaContent) {
        playerScope.launch {
            outputApi.goToOffer(content = content, offerPlace = PlayerOfferPlace.GetFullAccess)
        }
    }

    /**
     * Passes the second chosen on the progress bar as an UpdateProgress command. The value is not
     * checked against the file duration here.
     */
    internal fun updateSecond(second: Long) {
        sendPlayerCommand(PlayerCommand.UpdateProgress(second))
    }

    internal fun onPlayBtnClick() {
        sendPlayerCommand(PlayerCommand.PlayPause)
    }

    internal fun onPreviousBtnClick() {
        sendPlayerCommand(PlayerCommand.GoToPrevious)
    }

    internal fun onNextBtnClick() {
        sendPlayerCommand(PlayerCommand.GoToNext)
    }

    internal fun onSeekBackClick() {
        sendPlayerCommand(PlayerCommand.SeekBackward)
    }

    internal fun onSeekForwardClick() {
        sendPlayerCommand(PlayerCommand.SeekForward)
    }

    /**
     * All playback buttons end here. Each call launches a separate coroutine, so the click
     * handlers return without waiting for the command to be delivered.
     */
    private fun sendPlayerCommand(command: PlayerCommand) {
        playerScope.launch {
            playerCommandEventProvider.emit(command)
        }
    }

    /**
     * Unlike most handlers this one does not launch: analytics and the COLLAPSED screen-state emit
     * both run synchronously in the caller.
     */
    internal fun onBackPressed(content: MediaContent) {
        analyticsApi.onBackClicked(content)
        playerScreenStateEventProvider.emit(PlayerScreenState.COLLAPSED)
    }

    /**
     * Mirror of onBackPressed: a tap on the mini widget logs analytics and expands the screen
     * synchronously.
     */
    internal fun onWidgetClick(content: MediaContent) {
        analyticsApi.onWidgetTap(content)
        playerScreenStateEventProvider.emit(PlayerScreenState.EXPANDED)
    }

    /**
     * Two independent coroutines: one logs the close and then deletes the current book, the other
     * stops the player service. The code imposes no order between the deletion and the stop.
     */
    internal fun onHideWidget(content: MediaContent) {
        playerScope.launch {
            analyticsApi.closeWidget(content)
            currentBookEventProvider.emit(CurrentBookEvent.Delete)
        }
        playerScope.launch {
            playerServiceCommandEventProvider.emit(PlayerServiceCommand.STOP)
        }
    }

    private companion object
}

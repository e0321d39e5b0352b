/*
 * Builds the UI model for the podcast-episode player screen and turns taps on that screen into
 * events on shared player providers. `create` watches the audio data for episodes. For each new
 * episode it combines catalog state, playback info, the timer/speed/fragment-button options and
 * cast devices, maps every combination through `getPlayerUiData`, and emits the result to the
 * screen producer. `flatMapLatest` drops the previous episode's combine as soon as another episode
 * arrives. The click handlers travel inside the model as callbacks. Most of them launch on
 * `playerScope` to log analytics and then emit a bottom-sheet, screen-state, catalog or player
 * command; `goToLogin`, `onBackPressed` and `onWidgetClick` run directly on the caller's thread
 * instead.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import android.content.Context
import androidx.annotation.DrawableRes
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.entity.pojo.common.EpisodeContent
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
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CatalogStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.CatalogStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEvent
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnState
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerBottomSheetState
import ru.telvolin.books.player.service.ppc.providers.PlayerCommand
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastActionsSheetEvent
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.SpeedStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData
import ru.telvolin.books.player.ui.widgets.ToolbarAction
import ru.telvolin.books.player.ui.widgets.ToolbarActionIconColor
import ru.telvolin.books.player.utils.CastUtils
import ru.telvolin.books.player.utils.PlayerCoroutineScope

/**
 * `speedProvider` and `fragmentBtnStateObserveProvider` are plain constructor parameters read only
 * by the `additionalOptions` initializer. The providers marked internal stay reachable as
 * properties alongside the internal handlers below.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class PodcastPlayerScreenUiStateController(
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
    private val actionsSheetStateEventProvider: ActionsSheetStateEventProvider,
    private val currentBookEventProvider: CurrentBookEventProvider,
    private val playerScreenStateEventProvider: PlayerScreenStateEventProvider,
    private val playerCommandEventProvider: PlayerCommandEventProvider,
    private val outputApi: PlayerOutputApi,
    internal val inputApi: PlayerInputApi,
    internal val castingAvailableDevicesObserveProvider: CastingAvailableDevicesObserveProvider,
) : PlayerController {

    /**
     * `combine` waits until the timer, speed and fragment-button flows have each emitted once.
     * After that, any change in one of them re-emits an options object carrying the latest value
     * of all three.
     */
    internal val additionalOptions: Flow<AdditionalConnectorOptions> = combine(
        sleepTimerDataProvider.state,
        speedProvider.state,
        fragmentBtnStateObserveProvider.state,
    ) { sleepTimer, speed, fragmentBtnState ->
        AdditionalConnectorOptions(sleepTimer, speed, fragmentBtnState)
    }

    /**
     * `collect` suspends until the upstream audio flow completes, so the caller's coroutine stays
     * busy feeding the screen for that whole time.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun create() {
        // These two flags are read once per `create` call. Later changes to them do not reach
        // models already being built from this pipeline.
        val isShowNewYearAnimation = inputApi.isShowNewYearAnimation()
        val isCastApiAvailable = CastUtils.isCastApiAvailable(context)
        // Non-episode content is filtered out, and no model is produced until player info is a
        // `PlayerInfo` value. Casting counts as playing when any device is selected and is not the
        // default one. `isPlayerShowNewYearAnimation` is re-read on every combined emission, but
        // changing it does not by itself trigger a new emission.
        audioDataProvider.state
            .filterIsInstance<ContentData.Episode>()
            .map { it.content }
            .flatMapLatest { content ->
                combine(
                    catalogStateObserveProvider.state,
                    playerInfoProvider.state.filterIsInstance<PlayerInfoState.PlayerInfo>(),
                    additionalOptions,
                    castingAvailableDevicesObserveProvider.state,
                ) { isInCatalogState, playerInfo, additionalConnectorOptions, castingState ->
                    getPlayerUiData(
                        content = content,
                        podcastTitle = content.parent?.title,
                        playData = playerInfo,
                        fragmentBtnState = additionalConnectorOptions.fragmentBtnState,
                        isInCatalogState = isInCatalogState,
                        isShowNewYearAnimation = isShowNewYearAnimation,
                        isCastApiAvailable = isCastApiAvailable,
                        isPlayerShowNewYearAnimation = inputApi.getPlayerShowNewYearAnimation(),
                        sleepTimerData = additionalConnectorOptions.sleepTimerState,
                        currentSpeed = additionalConnectorOptions.speedState,
                        isCastingPlaying = castingState.orEmpty().any { it.isSelected && !it.isDefault },
                        castingPlayingName = castingPlayingName(castingState.orEmpty()),
                        onChangeCatalogState = ::changeCatalogState,
                        onClickSleepTimer = { onSleepTimerClick(content) },
                        onClickSpeed = { onSpeedClick(content) },
                        onBackPressed = { onBackPressed(content) },
                        onHideWidgetClick = { onHideWidget(content) },
                        onWidgetClick = { onWidgetClick(content) },
                        onPodcastClick = { onPodcastClick(content) },
                    )
                }
            }
            .collect { playerScreenUiDataEventProducer.emit(it) }
    }

    /**
     * Pure mapping from the current inputs to one `PodcastData`. The episode-bound lambdas arrive
     * ready-made, while the playback and toolbar handlers are bound here as references to this
     * controller's methods.
     */
    @Suppress("LongParameterList", "LongMethod")
    internal fun getPlayerUiData(
        content: MediaContentWithAuthors,
        podcastTitle: String?,
        playData: PlayerInfoState.PlayerInfo,
        fragmentBtnState: FragmentBtnState,
        isInCatalogState: Boolean,
        isShowNewYearAnimation: Boolean,
        isCastApiAvailable: Boolean,
        isPlayerShowNewYearAnimation: Boolean,
        sleepTimerData: TimerControllerData,
        currentSpeed: PlayerSpeed,
        isCastingPlaying: Boolean,
        castingPlayingName: String?,
        onChangeCatalogState: () -> Unit,
        onClickSleepTimer: () -> Unit,
        onClickSpeed: () -> Unit,
        onBackPressed: () -> Unit,
        onHideWidgetClick: () -> Unit,
        onWidgetClick: () -> Unit,
        onPodcastClick: () -> Unit,
    ): PlayerUiDataImpl.PodcastData {
        // The animation plays only when the feature flag from `inputApi` and the user's own player
        // preference are both true.
        val showNewYearAnimation = isPlayerShowNewYearAnimation && isShowNewYearAnimation
        return PlayerUiDataImpl.PodcastData(
            bookTitle = content.title,
            imageUrl = content.imageUrl.middle,
            liveImageUrl = content.liveImageUrl?.middle.orEmpty(),
            description = podcastTitle.orEmpty(),
            fileTitle = playData.info.fileTitle,
            loadedSeconds = playData.info.loadedSeconds,
            currentSecond = playData.info.positionInSec,
            maxSeconds = playData.info.durationInSec,
            secondForBookEnd = playData.info.secondForBookEnd,
            fileProgress = if (playData.info.durationInSec > 0) {
                // The duration guard keeps the result finite when the duration is zero or unknown.
                // Example: position 30 of 120 seconds gives 0.25; a duration of 0 gives 0f.
                playData.info.positionInSec.toFloat() / playData.info.durationInSec
            } else {
                0f
            },
            fileLoadedProgress = if (playData.info.durationInSec > 0) {
                // Same guard as above for the buffered share. Example: 60 loaded seconds of 120
                // gives 0.5.
                playData.info.loadedSeconds.toFloat() / playData.info.durationInSec
            } else {
                0f
            },
            bookProgress = playData.info.bookProgress,
            fragmentBtnState = when (fragmentBtnState) {
                // This `when` is used as a value, so every new `FragmentBtnState` case must be
                // mapped here. `NOT_FULL` leads to the full-access offer, `NOT_LOGIN` leads to
                // login, and `HIDDEN` shows no button.
                FragmentBtnState.NOT_FULL -> FragmentBtnUiState.NotFull(onClick = { goToOffer(content) })
                FragmentBtnState.NOT_LOGIN -> FragmentBtnUiState.NotLogin({ goToLogin() })
                FragmentBtnState.HIDDEN -> FragmentBtnUiState.Hidden
            },
            playBtnState = playData.playingState,
            isPreviousBtnEnable = playData.info.positionInSec > PREVIOUS_BTN_POSITION_THRESHOLD ||
                playData.info.isPreviousPartExist,
            isNextBtnEnable = playData.info.isNextPartExist,
            toolbarActions = listOfNotNull(
                if (isShowNewYearAnimation) {
                    // The snowflake action exists only when the feature flag is on. Its icon then
                    // shows the user's current on or off choice. `listOfNotNull` drops absent
                    // actions, so the toolbar holds one to three items in a fixed order, with the
                    // menu always last.
                    val newYearIconRes = if (isPlayerShowNewYearAnimation) {
                        R.drawable.ic_snowflake_on
                    } else {
                        R.drawable.ic_snowflake_off
                    }
                    // Tapping flips the stored preference; see `onNewYearAnimationClick`.
                    ToolbarAction(drawableRes = newYearIconRes, onClick = ::onNewYearAnimationClick)
                } else {
                    null
                },
                if (isCastApiAvailable) {
                    // The cast action appears only when the Cast API is available on the device.
                    // Its icon turns green while another device is playing.
                    ToolbarAction(
                        drawableRes = R.drawable.ic_chromecast,
                        iconColor = if (isCastingPlaying) {
                            ToolbarActionIconColor.ACTIVE_GREEN
                        } else {
                            ToolbarActionIconColor.PRIMARY
                        },
                        onClick = ::onChromeCastClick,
                    )
                } else {
                    null
                },
                ToolbarAction(drawableRes = ru.telvolin.books.ui.R.drawable.ic_content_menu, onClick = ::onMenuClick)
            ),
            bottomActions = listOf(
                BottomItemAction.DrawableAction(
                    drawableRes = R.drawable.ic_player_catalog,
                    isActive = isInCatalogState,
                    onClick = onChangeCatalogState,
                ),
                BottomItemAction.TimerAction(
                    info = when (sleepTimerData) {
                        is TimerControllerData.Disabled -> BottomItemAction.TimerAction.ActionInfo.Initial
                        is TimerControllerData.Enabled -> BottomItemAction.TimerAction.ActionInfo.Active(
                            sleepTimerData.time
                        )
                    },
                    onClick = onClickSleepTimer,
                ),
                BottomItemAction.DrawableAction(
                    drawableRes = currentSpeed.toDrawable(),
                    isActive = currentSpeed != PlayerSpeed.SPEED_1_0,
                    onClick = onClickSpeed,
                )
            ),
            isInCatalogState = isInCatalogState,
            isShowNewYearAnimation = showNewYearAnimation,
            onSeekForwardClick = ::onSeekForwardClick,
            onSeekBackClick = ::onSeekBackClick,
            onNextBtnClick = ::onNextBtnClick,
            onPreviousBtnClick = ::onPreviousBtnClick,
            onPlayBtnClick = ::onPlayBtnClick,
            updateSecond = ::updateSecond,
            onBackPressed = onBackPressed,
            onPodcastClicked = onPodcastClick,
            onHideWidget = onHideWidgetClick,
            onWidgetClick = onWidgetClick,
            castingPlayingName = castingPlayingName.orEmpty(),
            isCastingPlaying = isCastingPlaying,
        )
    }

    /**
     * Only opens the cast bottom sheet; choosing a device happens in that sheet.
     */
    internal fun onChromeCastClick() {
        playerScope.launch {
            bottomSheetStateEventProvider.emit(PlayerBottomSheetState.ChromeCastBottomSheet)
        }
    }

    /**
     * Toggles the catalog panel for the current episode. `firstOrNull` suspends until an episode
     * value arrives. It yields null only if the flow completes without one, and in that case
     * nothing is logged or emitted.
     */
    internal fun changeCatalogState() {
        playerScope.launch {
            audioDataProvider.state
                .filterIsInstance<ContentData.Episode>()
                .firstOrNull()
                ?.content
                ?.let { episodeContent ->
                    val isCurrentlyEnabled = catalogStateObserveProvider.state.value
                    // The current value is read once, so the analytics event and the emitted value
                    // both follow from it. Example: `true` logs a close event and emits `false`.
                    if (isCurrentlyEnabled) {
                        analyticsApi.onCloseCatalog(episodeContent)
                    } else {
                        analyticsApi.onOpenCatalog(episodeContent)
                    }
                    catalogStateEventProvider.emit(!isCurrentlyEnabled)
                }
        }
    }

    /**
     * The analytics event is sent before the sheet event, and both carry the same episode.
     */
    internal fun onMenuClick() {
        playerScope.launch {
            audioDataProvider.state
                .filterIsInstance<ContentData.Episode>()
                .firstOrNull()
                ?.content
                ?.let {
                    analyticsApi.onOpenActionSheet(content = it, isMainPlayerScreen = true)
                    actionsSheetStateEventProvider.emit(PodcastActionsSheetEvent.Visible(it))
                }
        }
    }

    /**
     * A read-then-write toggle of the stored preference. The UI picks up the new icon and
     * animation state on the next emission of any combined flow.
     */
    internal fun onNewYearAnimationClick() {
        playerScope.launch {
            inputApi.setPlayerShowNewYearAnimation(!inputApi.getPlayerShowNewYearAnimation())
        }
    }

    /**
     * The screen is collapsed before navigating, so the podcast page is not opened behind the
     * expanded player.
     */
    internal fun onPodcastClick(content: EpisodeContent) {
        playerScope.launch {
            playerScreenStateEventProvider.emit(PlayerScreenState.COLLAPSED)
            outputApi.goToPodcast(content)
        }
    }

    /**
     * Logs the tap, then opens the speed sheet. The speed change itself reaches the UI later
     * through `speedProvider`.
     */
    internal fun onSpeedClick(content: MediaContent) {
        playerScope.launch {
            analyticsApi.onSpeedClick(content)
            bottomSheetStateEventProvider.emit(PlayerBottomSheetState.SpeedBottomSheet)
        }
    }

    /**
     * The analytics event depends on the timer state at tap time: disabled logs an initial-timer
     * click, enabled logs an active-timer click. The timer sheet opens in both cases.
     */
    internal fun onSleepTimerClick(content: MediaContent) {
        playerScope.launch {
            when (sleepTimerDataProvider.state.value) {
                is TimerControllerData.Disabled -> {
                    analyticsApi.onInitialTimerClick(content)
                }

                is TimerControllerData.Enabled -> {
                    analyticsApi.onActiveTimerClick(content)
                }
            }
            bottomSheetStateEventProvider.emit(PlayerBottomSheetState.TimerBottomSheet)
        }
    }

    /**
     * Exhaustive mapping of each speed to its icon. `SPEED_1_0` also counts as the inactive state
     * of the speed button in `getPlayerUiData`.
     */
    @DrawableRes
    private fun PlayerSpeed.toDrawable(): Int = when (this) {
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
     * Runs synchronously on the caller's thread without launching, logging the login tap as coming
     * from the player rather than from a pop-up.
     */
    internal fun goToLogin() {
        analyticsApi.onLoginButtonClick(isFromPopUp = false, eventContent = PlayerLoginEventContent.PLAYER)
        outputApi.goToLogin()
    }

    /**
     * The offer is opened with the `GetFullAccess` place for the content whose fragment button was
     * tapped.
     */
    private fun goToOffer(content: MediaContent) {
        playerScope.launch {
            outputApi.goToOffer(content, PlayerOfferPlace.GetFullAccess)
        }
    }

    /**
     * Receives the second chosen on the seek bar and forwards it as a progress update.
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
     * Each tap launches its own coroutine and returns at once, so UI callbacks never wait for the
     * emit to finish.
     */
    private fun sendPlayerCommand(command: PlayerCommand) {
        playerScope.launch {
            playerCommandEventProvider.emit(command)
        }
    }

    /**
     * Logs the back tap and collapses the player. The state event is emitted directly, not on
     * `playerScope`.
     */
    internal fun onBackPressed(content: MediaContent) {
        analyticsApi.onBackClicked(content)
        playerScreenStateEventProvider.emit(PlayerScreenState.COLLAPSED)
    }

    /**
     * The mirror of back: tapping the mini widget logs the tap and expands the player.
     */
    internal fun onWidgetClick(content: MediaContent) {
        analyticsApi.onWidgetTap(content)
        playerScreenStateEventProvider.emit(PlayerScreenState.EXPANDED)
    }

    /**
     * Two independent coroutines run here. One logs the close and deletes the current book; the
     * other stops the player service. Neither waits for the other.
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

    /**
     * With a threshold of 1, a position of 2 seconds enables the previous button even on the first
     * part. At 0 or 1 second it depends on `isPreviousPartExist` alone.
     */
    private companion object {
        // Position after which the "previous" button stays available even without a previous part
        private const val PREVIOUS_BTN_POSITION_THRESHOLD = 1L
    }
}

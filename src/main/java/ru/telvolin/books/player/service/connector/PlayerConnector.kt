/*
 * Connects the player service and the player screen to a set of producers, which expose state and
 * event flows, and providers, which accept actions through emit. Reads go straight through: each
 * flow property holds the producer's own flow, taken once when the object is built. Writes are
 * forwarded to a provider's emit. Service lifecycle callbacks suspend the caller, while screen
 * actions either emit directly or launch into the shared player scope and return at once. Podcast
 * navigation, share and wish calls log analytics first and then call podcastActionSheetApi. Any
 * other PodcastActionSheetApi member goes to that same object through `by` delegation.
 */
package ru.telvolin.books.player.service.connector

import android.app.PendingIntent

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.player.PlayerExternalCommand
import ru.telvolin.books.entity.pojo.player.PlayerExternalState
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.ChaptersUiData
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.entity.PlayerUiData
import ru.telvolin.books.player.service.PlayerDependenciesProvider
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.player.service.ppc.controllers.ControllerCreator
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateObserveProducer
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateObserveProducer
import ru.telvolin.books.player.service.ppc.producers.ChaptersObserveProducer
import ru.telvolin.books.player.service.ppc.producers.DialogStateData
import ru.telvolin.books.player.service.ppc.producers.DialogStateObserveProducer
import ru.telvolin.books.player.service.ppc.producers.NotificationEvent
import ru.telvolin.books.player.service.ppc.producers.NotificationObserveProducer
import ru.telvolin.books.player.service.ppc.producers.PlayStateObserveProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerBottomSheetUiState
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateObserveProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataObserveProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommand
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandObserveProducer
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateActionProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandActionProvider
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateActionProvider
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.ExternalDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LifecycleActionProvider
import ru.telvolin.books.player.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.player.service.ppc.providers.PlayerBottomSheetState
import ru.telvolin.books.player.service.ppc.providers.PlayerCommand
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandActionProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateActionProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastActionsSheetEvent
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageActionProvider
import ru.telvolin.books.player.service.ppc.providers.StartCommand
import ru.telvolin.books.player.utils.PlayerCoroutineScope

/**
 * Constructor parameters without val are read only while the properties below are initialised and
 * are not kept as fields. The delegated PodcastActionSheetApi members and the explicit overrides
 * below both reach the same podcastActionSheetApi instance.
 */
class PlayerConnector(
    notificationProducer: NotificationObserveProducer,
    playerServiceCommandProducer: PlayerServiceCommandObserveProducer,
    playerScreenStateObserveProducer: PlayerScreenStateObserveProducer,
    chaptersObserveProducer: ChaptersObserveProducer,
    bottomSheetStateObserveProducer: BottomSheetStateObserveProducer,
    playerScreenUiDataObserveProducer: PlayerScreenUiDataObserveProducer,
    dialogStateObserveProducer: DialogStateObserveProducer,
    externalDataObserveProvider: ExternalDataObserveProvider,
    actionsSheetStateObserveProducer: ActionsSheetStateObserveProducer,
    private val playerInfoProducer: PlayStateObserveProducer,
    private val playerServiceStateManager: PlayerServiceStateManager,
    private val controllerCreator: ControllerCreator,
    private val lifecycleActionProvider: LifecycleActionProvider,
    private val inputApi: PlayerInputApi,
    private val scope: PlayerCoroutineScope,
    private val audioDataCommandActionProvider: AudioDataCommandActionProvider,
    private val playerExternalCommandEventProvider: ExternalCommandEventProvider,
    private val playerScreenStateActionProvider: PlayerScreenStateActionProvider,
    private val bottomSheetStateActionProvider: BottomSheetStateActionProvider,
    private val podcastActionSheetApi: PodcastActionSheetApi,
    private val podcastNextPageActionProvider: PodcastNextPageActionProvider,
    private val actionsSheetStateActionProvider: ActionsSheetStateActionProvider,
    private val playerAnalyticsApi: PlayerAnalyticsApi,
    private val playerCommandActionProvider: PlayerCommandActionProvider
) : ServicePlayerConnector, ScreenPlayerConnector, PodcastActionSheetApi by podcastActionSheetApi {

    // These properties are set once at construction and hold the producers' flow references, so
    // collectors subscribe to the producers' own streams.
    override val notificationEventFlow: Flow<NotificationEvent> = notificationProducer.event

    override val serviceCommandFlow: Flow<PlayerServiceCommand> = playerServiceCommandProducer.event

    override val dialogState: StateFlow<DialogStateData> = dialogStateObserveProducer.state

    override val chaptersData: StateFlow<ChaptersUiData> = chaptersObserveProducer.state

    override val uiState: StateFlow<PlayerUiData> = playerScreenUiDataObserveProducer.state

    override val externalState: Flow<PlayerExternalState> = externalDataObserveProvider.state

    override val bottomSheetState: StateFlow<PlayerBottomSheetUiState> = bottomSheetStateObserveProducer.state

    override val actionsBottomSheetState: StateFlow<BottomSheetState<PodcastActionsBottomSheetData>> =
        actionsSheetStateObserveProducer.state

    override val screenState: StateFlow<PlayerScreenState> = playerScreenStateObserveProducer.state

    // The getter asks inputApi on every read instead of caching the result, and it may yield null.
    override val openPendingIntent: PendingIntent?
        get() = inputApi.getPlayerClickPendingIntent()

    // Suspends for as long as the provider's emit does, so the service can wait for the new
    // StartCommand to be handed over before continuing.
    override suspend fun onAudioDataChanged(command: StartCommand) {
        audioDataCommandActionProvider.emit(command)
    }

    override fun isPlayerPlaying(): Boolean {
        // Reads the current value without suspending, and every PlayState except PAUSE counts as
        // playing.
        return playerInfoProducer.state.value != PlayState.PAUSE
    }

    override suspend fun onServiceCreated(provider: PlayerDependenciesProvider) {
        // Runs before the coroutineScope block, so controllers exist before ON_CREATE is emitted
        // and before the dependencies provider is published.
        controllerCreator.create()
        // coroutineScope returns only after both launched children finish. If one fails, the other
        // is cancelled and the error is rethrown to the service.
        coroutineScope {
            launch { lifecycleActionProvider.emit(LifecycleEvent.ON_CREATE) }
            // Publishes the service's dependencies provider through the state manager for code
            // that observes instanceMutableState.
            launch { playerServiceStateManager.instanceMutableState.value = provider }
        }
    }

    override suspend fun onPlayerRelease() {
        // Player release is sent as a player command rather than a lifecycle event, so it stays
        // separate from onServiceStop and onServiceDestroy.
        playerCommandActionProvider.emit(PlayerCommand.Release)
    }

    override suspend fun onServiceStop() {
        lifecycleActionProvider.emit(LifecycleEvent.ON_STOP)
    }

    override suspend fun onServiceDestroy() {
        coroutineScope {
            // ON_DESTROY and clearing the provider run as siblings. The null assignment does not
            // wait for the emit to complete.
            launch { lifecycleActionProvider.emit(LifecycleEvent.ON_DESTROY) }
            // Resetting to null removes the reference to the service's dependencies provider once
            // the service is destroyed.
            launch { playerServiceStateManager.instanceMutableState.value = null }
        }
    }

    override fun setScreenState(state: PlayerScreenState) {
        // This emit is called without launching, so the state is handed over on the calling
        // thread. goToPodcast and goToPodcastEpisode rely on this too.
        playerScreenStateActionProvider.emit(state)
    }

    override fun closeBottomSheet() {
        // Fire-and-forget: the call returns before Hidden is emitted, and any failure surfaces in
        // the player scope, not to the caller.
        scope.launch {
            bottomSheetStateActionProvider.emit(PlayerBottomSheetState.Hidden)
        }
    }

    override fun closeActionsSheet() {
        scope.launch {
            actionsSheetStateActionProvider.emit(PodcastActionsSheetEvent.Hidden)
        }
    }

    override fun loadPodcastEpisodesNextPage() {
        scope.launch {
            // Unit carries no data. Each emission is only a request to load the next page of
            // episodes.
            podcastNextPageActionProvider.emit(Unit)
        }
    }

    override fun sendCommand(command: PlayerExternalCommand) {
        // Like the sheet-closing calls, the external command is emitted later in the player scope,
        // so the caller cannot tell when it is delivered.
        scope.launch { playerExternalCommandEventProvider.emit(command) }
    }

    override fun goToPodcast(content: EpisodeContent) {
        // The analytics event is recorded before the screen collapses and before navigation.
        playerAnalyticsApi.onInfoPodcastClick(content)
        // Collapses the full-screen player first, so the podcast page opened next is not shown
        // beneath it.
        setScreenState(PlayerScreenState.COLLAPSED)
        podcastActionSheetApi.goToPodcast(content)
    }

    override fun goToPodcastEpisode(content: EpisodeContent) {
        playerAnalyticsApi.onInfoEpisodePodcastClick(content)
        setScreenState(PlayerScreenState.COLLAPSED)
        podcastActionSheetApi.goToPodcastEpisode(content)
    }

    // Unlike the goTo methods, sharing leaves the screen state unchanged.
    override fun shareBook(content: MediaContentWithAuthors) {
        playerAnalyticsApi.onShareClick(content)
        podcastActionSheetApi.shareBook(content)
    }

    override fun setWish(content: MediaContent, isWish: Boolean) {
        // The flag picks the analytics event: true logs onWishClick and false logs onUnWishClick.
        // The same flag is then passed through unchanged.
        if (isWish) playerAnalyticsApi.onWishClick(content) else playerAnalyticsApi.onUnWishClick(content)
        podcastActionSheetApi.setWish(content, isWish)
    }

    // Passes the call straight on without analytics or a screen change, exactly as the `by`
    // delegation would.
    override fun cancelDownload(link: Link) {
        podcastActionSheetApi.cancelDownload(link)
    }
}

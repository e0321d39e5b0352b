/*
 * Connects the podcast episode screen to its event-driven controller. Each overridden UI callback
 * launches a coroutine in viewModelScope that emits on one of three providers: commands go to
 * commandsEpisodeActionProvider, content load requests to initContentActionProvider, and lifecycle
 * events to lifeCycleEventProvider. The screen reads three StateFlows taken directly from observe
 * producers. On creation the view model requests the episode, builds the controller and reports
 * STARTED. When cleared, it reports STOPPED on a separate scope. Action sheet members are
 * delegated to podcastActionSheetApi.
 */
package ru.telvolin.books.podcasts.episode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi
import ru.telvolin.books.core.utils.toViewModelLifeCycleEvent
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.podcasts.commonppc.PodcastControllerCreator
import ru.telvolin.books.podcasts.di.api.EpisodeCommonApi
import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeCardUiState
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateObserveProducer
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisode
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeActionProvider
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateData
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentActionProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.InitContentData
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleEventProvider
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope

/**
 * initContentId is kept as a field so that a retry can request the same episode again.
 */
internal class EpisodeViewModel(
    private val initContentId: Int,
    controllerCreator: PodcastControllerCreator,
    podcastEpisodeObserveProducer: PodcastEpisodeStateObserveProducer,
    actionsBottomSheetStateObserveProducer: ActionsBottomSheetStateObserveProducer,
    dialogStateObserveProducer: DialogStateObserveProducer,
    private val commandsEpisodeActionProvider: CommandsEpisodeActionProvider,
    private val initContentActionProvider: ContentActionProvider,
    private val podcastActionSheetApi: PodcastActionSheetApi,
    private val podcastsCoroutineScope: PodcastsCoroutineScope,
    private val lifeCycleEventProvider: LifeCycleEventProvider
) : ViewModel(), EpisodeCommonApi, PodcastActionSheetApi by podcastActionSheetApi {

    init {
        // Within this coroutine, create() is called only after the InitContentData emission
        // returns.
        viewModelScope.launch {
            initContentActionProvider.emit(InitContentData(contentId = initContentId, contentType = ContentType.PODCAST_EPISODE))
            controllerCreator.create()
        }
        // This launch is separate, so emitting STARTED does not wait for the content request or
        // for create() to finish.
        viewModelScope.launch {
            lifeCycleEventProvider.emit(ViewModelScreenLifeCycleEvent.STARTED)
        }
    }

    /**
     * These are the producers' own StateFlow references, so the UI sees exactly what those
     * producers publish.
     */
    internal val cardStateFlow: StateFlow<PodcastEpisodeCardUiState> = podcastEpisodeObserveProducer.state
    val dialogsState: StateFlow<DialogStateData> = dialogStateObserveProducer.state
    internal val actionsBottomSheetState: StateFlow<BottomSheetState<PodcastActionsBottomSheetData>> =
        actionsBottomSheetStateObserveProducer.state

    /**
     * A retry re-sends the same id and type that init sent, but it does not call
     * controllerCreator.create() again.
     */
    override fun onClickRepeat() {
        viewModelScope.launch {
            initContentActionProvider.emit(
                InitContentData(
                    contentId = initContentId,
                    contentType = ContentType.PODCAST_EPISODE
                )
            )
        }
    }

    /**
     * Like the other command callbacks, this only emits a command object; the resulting behaviour
     * lives with whoever collects commandsEpisodeActionProvider.
     */
    override fun onReadOfflineClick() {
        viewModelScope.launch {
            commandsEpisodeActionProvider.emit(
                CommandsEpisode.OnReadOfflineClick
            )
        }
    }

    override fun onBackPress() {
        viewModelScope.launch {
            commandsEpisodeActionProvider.emit(
                CommandsEpisode.OnBackPress
            )
        }
    }

    override fun onDownloadClick() {
        viewModelScope.launch {
            commandsEpisodeActionProvider.emit(
                CommandsEpisode.OnDownloadClick
            )
        }
    }

    override fun onDeleteClick() {
        viewModelScope.launch {
            commandsEpisodeActionProvider.emit(CommandsEpisode.OnDeleteClick)
        }
    }

    /**
     * The title and link travel inside the command unchanged.
     */
    override fun onEtcClick(title: String, link: Link) {
        viewModelScope.launch {
            commandsEpisodeActionProvider.emit(CommandsEpisode.OnEtcClick(title, link))
        }
    }

    /**
     * This is not part of EpisodeCommonApi and is called directly to hide the actions sheet.
     */
    fun closeActionsBottomSheet() {
        viewModelScope.launch {
            commandsEpisodeActionProvider.emit(
                CommandsEpisode.OnHideActionsBottomSheetClick
            )
        }
    }

    override fun onPodcastClick() {
        viewModelScope.launch {
            commandsEpisodeActionProvider.emit(
                CommandsEpisode.PodcastClick
            )
        }
    }

    /**
     * The Compose event is converted to the view-model lifecycle type first, then goes through the
     * same provider that receives STARTED and STOPPED.
     */
    fun onComposeLifecycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            lifeCycleEventProvider.emit(event.toViewModelLifeCycleEvent())
        }
    }

    /**
     * isAdd is passed through unchanged inside Wish.
     */
    override fun onWishClick(isAdd: Boolean) {
        viewModelScope.launch {
            commandsEpisodeActionProvider.emit(
                CommandsEpisode.Wish(isAdd)
            )
        }
    }

    override fun onListenClick() {
        viewModelScope.launch {
            commandsEpisodeActionProvider.emit(
                CommandsEpisode.Listen
            )
        }
    }

    /**
     * viewModelScope is already cancelled by the time onCleared runs, so the STOPPED event is
     * launched on podcastsCoroutineScope instead; that scope and its children are cancelled once it
     * is emitted.
     */
    override fun onCleared() {
        // The cleanup is attached with invokeOnCompletion, which runs whether the emission
        // completes, fails or is cancelled.
        podcastsCoroutineScope.launch {
            lifeCycleEventProvider.emit(ViewModelScreenLifeCycleEvent.STOPPED)
        }.invokeOnCompletion {
            // Cancelling the scope stops any remaining coroutines launched in it after STOPPED has
            // been handled.
            podcastsCoroutineScope.cancel()
            podcastsCoroutineScope.coroutineContext.cancelChildren()
        }
        // This returns right away and does not wait for the STOPPED emission, which runs
        // asynchronously.
        super.onCleared()
    }

    /**
     * The content argument is not used here; only a bare Share command is emitted.
     */
    override fun shareBook(content: MediaContentWithAuthors) {
        viewModelScope.launch {
            commandsEpisodeActionProvider.emit(
                CommandsEpisode.Share
            )
        }
    }

    /**
     * Builds the view model for one episode id, which becomes initContentId.
     */
    interface Factory {
        fun create(contentId: Int): EpisodeViewModel
    }
}

/*
 * Runs a podcast screen: creating it sends an initial content request for its podcast id, then
 * builds a controller in the same coroutine, and separately reports a STARTED lifecycle event. The
 * UI reads screen state only through read-only StateFlows taken from the injected producers. Each
 * UI callback turns into an event sent to one of the action providers, or goes straight to the
 * action-sheet API. When cleared, it sends STOPPED on its own scope, because viewModelScope is
 * already being cancelled, and then cancels that scope.
 */
package ru.telvolin.books.podcasts.parent.ui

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
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.podcasts.commonppc.PodcastControllerCreator
import ru.telvolin.books.podcasts.di.api.CommonPodcastApi
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateData
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsBottomSheetState
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcast
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastActionProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentActionProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexActionProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.InitContentData
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEpisodeListState
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope

/**
 * Its id is sent as InitContentData with ContentType.PODCAST both at creation and on every retry.
 * The PodcastActionSheetApi members that are not overridden here are handled by
 * podcastActionSheetApi through Kotlin class delegation.
 */
internal class PodcastsViewModel(
    private val initContentId: Int,
    controllerCreator: PodcastControllerCreator,
    podcastStateObserveProducer: PodcastsStateObserveProducer,
    episodesStStateObserveProducer: PodcastEpisodeListObserveProducer,
    dialogStateObserveProducer: DialogStateObserveProducer,
    bottomSheetStateObserveProducer: BottomSheetStateObserveProducer,
    actionsBottomSheetStateObserveProducer: ActionsBottomSheetStateObserveProducer,
    currentTabIndexStateObserveProducer: CurrentTabIndexStateObserveProducer,
    private val commandsPodcastActionProvider: CommandsPodcastActionProvider,
    private val initContentActionProvider: ContentActionProvider,
    private val currentTabIndexActionProvider: CurrentTabIndexActionProvider,
    private val podcastActionSheetApi: PodcastActionSheetApi,
    private val podcastsCoroutineScope: PodcastsCoroutineScope,
    private val lifeCycleEventProvider: LifeCycleEventProvider,
) : ViewModel(), CommonPodcastApi, PodcastActionSheetApi by podcastActionSheetApi {

    /**
     * Forwards to the same podcastActionSheetApi object that backs the class delegation, so the
     * behaviour matches the delegated call.
     */
    public override fun goToPodcastEpisode(content: EpisodeContent) =
        podcastActionSheetApi.goToPodcastEpisode(content)

    public override fun goToPodcast(content: EpisodeContent) =
        podcastActionSheetApi.goToPodcast(content)

    /**
     * These six flows are assigned once in init and are never reassigned. The view model only
     * passes along what the producers expose and never writes to these flows itself.
     */
    internal val cardStateFlow: StateFlow<PodcastsCardUiState>
    internal val episodesStateFlow: StateFlow<PodcastsEpisodeListState>
    internal val dialogsState: StateFlow<DialogStateData>
    internal val bottomSheetState: StateFlow<PodcastsBottomSheetState>
    internal val actionsBottomSheetState: StateFlow<BottomSheetState<PodcastActionsBottomSheetData>>
    internal val currentIndex: StateFlow<Int>

    init {
        // controllerCreator.create() runs only after the InitContentData emit call returns, so the
        // initial content request is always sent before the controller is built.
        viewModelScope.launch {
            initContentActionProvider.emit(
                InitContentData(
                    initContentId,
                    ContentType.PODCAST,
                ),
            )
            controllerCreator.create()
        }

        // A separate coroutine, so the STARTED event is not held back by the init emit or by
        // building the controller.
        viewModelScope.launch {
            lifeCycleEventProvider.emit(ViewModelScreenLifeCycleEvent.STARTED)
        }

        // The launches above start before these assignments, which is fine because neither
        // coroutine reads these fields.
        cardStateFlow = podcastStateObserveProducer.state
        episodesStateFlow = episodesStStateObserveProducer.state
        dialogsState = dialogStateObserveProducer.state
        bottomSheetState = bottomSheetStateObserveProducer.state
        actionsBottomSheetState = actionsBottomSheetStateObserveProducer.state
        currentIndex = currentTabIndexStateObserveProducer.state
    }

    /**
     * Sends the same InitContentData again to retry loading. It does not call
     * controllerCreator.create() a second time.
     */
    public override fun onClickRepeat() {
        viewModelScope.launch {
            initContentActionProvider.emit(
                InitContentData(
                    initContentId,
                    ContentType.PODCAST,
                ),
            )
        }
    }

    /**
     * Despite the name, this sends an episode share command that carries the given content.
     */
    public override fun shareBook(content: MediaContentWithAuthors) {
        viewModelScope.launch {
            commandsPodcastActionProvider.emit(CommandsPodcast.ShareEpisode(content))
        }
    }

    /**
     * Runs synchronously on the action-sheet API with no coroutine, unlike most callbacks here.
     */
    public override fun cancelDownload(link: Link) {
        podcastActionSheetApi.cancelDownload(link)
    }

    public override fun onReadOfflineClick() {
        viewModelScope.launch {
            commandsPodcastActionProvider.emit(CommandsPodcast.OnReadOfflineClick)
        }
    }

    public override fun onBackPress() {
        viewModelScope.launch {
            commandsPodcastActionProvider.emit(CommandsPodcast.OnBackPress)
        }
    }

    public override fun onShareClick() {
        viewModelScope.launch {
            commandsPodcastActionProvider.emit(CommandsPodcast.SharePodcast)
        }
    }

    /**
     * The flag is passed unchanged inside CommandsPodcast.Wish. Whether it adds or removes is
     * decided by whoever consumes the command.
     */
    public override fun onWishClick(isAdd: Boolean) {
        viewModelScope.launch {
            commandsPodcastActionProvider.emit(CommandsPodcast.Wish(isAdd))
        }
    }

    /**
     * Converts the Compose event with toViewModelLifeCycleEvent and sends it to the same provider
     * that receives STARTED and STOPPED.
     */
    public fun onComposeLifecycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            lifeCycleEventProvider.emit(event.toViewModelLifeCycleEvent())
        }
    }

    public override fun onAllAuthorsClick() {
        viewModelScope.launch {
            commandsPodcastActionProvider.emit(CommandsPodcast.Authors)
        }
    }

    public override fun onListenClick() {
        viewModelScope.launch {
            commandsPodcastActionProvider.emit(CommandsPodcast.Listen)
        }
    }

    /**
     * Closing either bottom sheet only sends a command. The visible state changes only when the
     * matching producer flow emits a new value.
     */
    public fun closeBottomSheet() {
        viewModelScope.launch {
            commandsPodcastActionProvider.emit(CommandsPodcast.OnHideBottomSheetClick)
        }
    }

    public fun closeActionsBottomSheet() {
        viewModelScope.launch {
            commandsPodcastActionProvider.emit(CommandsPodcast.OnHideActionsBottomSheetClick)
        }
    }

    /**
     * The index is sent as given, with no range check here.
     */
    public override fun onSelectTab(index: Int) {
        viewModelScope.launch {
            currentTabIndexActionProvider.emit(index)
        }
    }

    /**
     * By the time onCleared runs, viewModelScope is cancelled, so STOPPED is emitted on
     * podcastsCoroutineScope, which outlives it. invokeOnCompletion runs whether the emit finishes
     * normally or fails.
     */
    override fun onCleared() {
        podcastsCoroutineScope.launch {
            lifeCycleEventProvider.emit(ViewModelScreenLifeCycleEvent.STOPPED)
        }.invokeOnCompletion {
            // The scope and its children are cancelled once the STOPPED emit completes, so no further
            // work runs on it once the ViewModel is cleared.
            podcastsCoroutineScope.cancel()
            podcastsCoroutineScope.coroutineContext.cancelChildren()
        }
        // Called right after the STOPPED coroutine is launched; it does not wait for the emit to
        // finish.
        super.onCleared()
    }

    /**
     * Creation goes through this factory because the content id is known only at runtime, while
     * the other dependencies are supplied separately.
     */
    interface Factory {
        fun create(contentId: Int): PodcastsViewModel
    }
}

/*
 * Builds the state of the podcast episode list screen and sends it to the event producer. A paging
 * service loads pages through getData, which asks offlinePaging to pick between an online and an
 * offline request and records the reported total count. create() merges five flows (player, sort,
 * read statuses, paging, stored episodes) into one screen state, re-initialises the pager whenever
 * the sort changes, and raises a warning for each new paging error. Nothing is emitted unless
 * create() is running. The click handlers launch on the podcasts scope and either emit commands or
 * drive the pager.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.telvolin.books.core.R as CoreR
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.utils.contains
import ru.telvolin.books.core.utils.minutesToHourMinutes
import ru.telvolin.books.core.utils.toMinutes
import ru.telvolin.books.core.utils.pagination.OfflinePaging
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.entity.pojo.player.PlayerExternalState
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcast
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastActionProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.EpisodePlayState
import ru.telvolin.books.podcasts.parent.ppc.providers.EpisodeUiModel
import ru.telvolin.books.podcasts.parent.ppc.providers.InitContentData
import ru.telvolin.books.podcasts.parent.ppc.providers.LoadMoreButtonState
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListEventProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEpisodeListState
import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateObserveProvider
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Reads state from the input API and the providers, and writes screen state and notifications out
 * through podcastEpisodeListProvider and outputApi.
 */
@StabilityInferred(parameters = 0)
internal class PodcastEpisodeListController(
    private val podcastsCoroutineScope: PodcastsCoroutineScope,
    internal val inputApi: InputPodcastsApi,
    internal val outputApi: OutputPodcastsApi,
    internal val podcastEpisodeListProvider: PodcastEpisodeListEventProducer,
    private val initContentObserveProvider: ContentObserveProvider,
    private val commandsPodcastActionProvider: CommandsPodcastActionProvider,
    internal val sortStateObserveProvider: SortStateObserveProvider,
    internal val contentReadService: ContentReadService
) : MainPodcastsController {

    /**
     * The pager calls getData with the page number for every page it loads, including the first
     * page after each init().
     */
    internal val pagingService = inputApi.getPagingService(::getData)
    /**
     * Its offline mode is cleared before every pager re-init, both on a sort change and on a
     * retry.
     */
    internal val offlinePaging = OfflinePaging()
    /**
     * Starts at 0 and is overwritten by every page getData returns. The combine reads it as a
     * plain value, so a change to it alone does not trigger a new screen state.
     */
    internal val totalCountState = MutableStateFlow(0)

    override suspend fun create() {
        // coroutineScope returns only when all three launched collectors finish or are cancelled,
        // and a failure in one of them cancels the others.
        coroutineScope {
            launch {
                // Each sort emission resets offline mode and re-initialises the pager, so the list
                // restarts from its first page in the new order.
                sortStateObserveProvider.state.collect {
                    offlinePaging.disableOfflineMode()
                    pagingService.init()
                }
            }
            launch {
                // filterNotNull runs before distinctUntilChanged, so the states between errors are
                // dropped. For errors A, then no error, then A again, only one warning is sent; a
                // different error sends another.
                pagingService.observe().map {
                    it.error()
                }.filterNotNull().distinctUntilChanged().collect {
                    outputApi.sendNotification(
                        Notification.Warning(
                            title = UiText.empty,
                            description = UiText.ResourceText(R.string.podcast_episodes_list_load_more_error)
                        )
                    )
                }
            }
            launch {
                // The block runs each time any of the five sources emits, once all five have
                // emitted at least once.
                combine(
                    inputApi.observePlayerState(),
                    sortStateObserveProvider.state,
                    contentReadService.observeContentReadState(),
                    pagingService.observe(),
                    inputApi.observeStorageEpisodeState()
                ) { state, sort, map, pagingState, list ->
                    val loadMoreState: LoadMoreButtonState = when (pagingState) {
                        is PagingState.Init -> LoadMoreButtonState.GONE
                        is PagingState.Empty -> LoadMoreButtonState.GONE
                        is PagingState.Error -> LoadMoreButtonState.VISIBLE
                        is PagingState.Loaded -> {
                            // Worked case: 20 episodes loaded out of a total of 45, not loading,
                            // gives VISIBLE. 45 of 45 gives GONE. A load in progress shows LOADING
                            // whatever the counts.
                            when {
                                pagingState.loading -> {
                                    LoadMoreButtonState.LOADING
                                }

                                // This uses the total recorded by the most recent getData call at
                                // the moment this combination runs.
                                pagingState.data.size < totalCountState.value -> {
                                    LoadMoreButtonState.VISIBLE
                                }

                                else -> {
                                    LoadMoreButtonState.GONE
                                }
                            }
                        }
                    }

                    PodcastsPagingState(state, sort, map, pagingState, list)

                    when {
                        pagingState.error() is Error -> {
                            PodcastsEpisodeListState.Error {
                                loadEpisodes()
                            }
                        }

                        // Each loaded episode becomes one row. Its callbacks capture this episode
                        // and the player state of this emission.
                        pagingState is PagingState.Loaded -> {
                            val episodes = pagingState.data.map { episode ->
                                val title = if (episode.numberInParent == 0) {
                                    UiText.ResourceText(R.string.podcasts_episode_trailer)
                                } else {
                                    UiText.ResourceText(
                                        R.string.podcasts_episode_number,
                                        episode.numberInParent
                                    )
                                }
                                // This is true unless the player is visible, playing, and on this
                                // episode. So an episode paused in the player still gets an active
                                // play button.
                                val notPlaying =
                                    state !is PlayerExternalState.Visible ||
                                        (!state.isPlaying || state.contentId != episode.id)
                                // onPlayEpisodeClick sends the player state captured in this
                                // combination, not a fresh read taken at click time.
                                EpisodeUiModel(
                                    episodeNumber = title,
                                    publishedDate = episode.publishedTimestamp,
                                    episodeTitle = UiText.DynamicText(episode.title),
                                    episodeAnnotation = UiText.DynamicText(episode.annotation),
                                    isPlayButtonActive = notPlaying,
                                    isListened = isListenedEpisode(
                                        contentStates = map,
                                        episode
                                    ),
                                    listenState = toPlayStatusString(
                                        toPlayState(
                                            contentStates = map,
                                            episode = episode,
                                            playerState = state
                                        ),
                                        episode
                                    ),
                                    isEpisodeInStorage = list.contains {
                                        // A row counts as stored when any stored content item has
                                        // the same id as the episode.
                                        it.id == episode.id
                                    },
                                    onPlayEpisodeClick = {
                                        onListenClick(episode, state)
                                    },
                                    onEtcClick = {
                                        onEtcClick(episode)
                                    },
                                    onItemClick = {
                                        outputApi.goToContent(episode)
                                    }
                                )
                            }
                            // The sort title and the load-more state are shared by the whole list,
                            // not set per row.
                            PodcastsEpisodeListState.Loaded(
                                episodes = episodes,
                                sortTitle = toUi(sort),
                                loadMoreButtonState = loadMoreState,
                                onSortClick = {
                                    onSortClick()
                                },
                                onLoadMoreClick = {
                                    oLoadMoreClick()
                                }
                            )
                        }

                        // The initial paging state shows the loading screen.
                        pagingState is PagingState.Init -> {
                            PodcastsEpisodeListState.Loading
                        }

                        // An empty result shows the same retry screen as a paging error, and both
                        // retry through loadEpisodes.
                        pagingState is PagingState.Empty -> {
                            PodcastsEpisodeListState.Error {
                                loadEpisodes()
                            }
                        }

                        pagingState is PagingState.Error -> {
                            PodcastsEpisodeListState.Error {
                                loadEpisodes()
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }.collect {
                    // Each derived screen state is passed on in the order it was produced.
                    podcastEpisodeListProvider.emit(it)
                }
            }
        }
    }

    private data class PodcastsPagingState(
        private val playerState: PlayerExternalState,
        private val sortState: PodcastsSort,
        private val contentStateChanges: Map<Int, ReadStatusState>,
        private val pagingState: PagingState<List<PodcastEpisode>>,
        private val episodesInStorage: List<MyContent>
    )

    /**
     * The content id and sort are read with first() on every call, so each page uses the values
     * current at load time rather than those from when the pager was created.
     */
    private suspend fun getData(page: Int): List<PodcastEpisode> {
        val contentData = initContentObserveProvider.state.first()
        val sort = sortStateObserveProvider.state.first()

        /**
         * The page and both requests go to offlinePaging, which decides which request runs. The
         * count of its result updates totalCountState.
         */
        return offlinePaging.load(
            page = page,
            onlineRequest = {
                when (
                    val result = inputApi.getListPodcastEpisode(
                        id = contentData.contentId,
                        page = page,
                        isFull = true,
                        sortOrder = sort
                    )
                ) {
                    is Response.Error -> Response.Error(error = result.error)
                    is Response.Success -> try {
                        // Reading the success payload sits inside try, so an exception here
                        // becomes Response.Error and takes the same path as a failed request.
                        val data = result.data
                        Response.Success(
                            ListInfo(
                                list = data.items,
                                count = data.totalCount
                            )
                        )
                    } catch (e: Exception) {
                        Response.Error(error = e)
                    }
                }
            },
            offlineRequest = {
                val episodes = inputApi.getOfflineListPodcastEpisode(
                    podcastId = contentData.contentId,
                    isFull = true,
                    sortOrder = sort
                )
                ListInfo(
                    list = episodes,
                    count = episodes.size
                )
            },
        ).dataNotNull().also {
            // The total is updated before the page's list is returned to the pager.
            totalCountState.emit(it.count)
        }.list
    }

    /**
     * This is the retry action. It runs the same reset-and-init steps as a sort change, launched
     * on the podcasts scope so that UI callbacks need not suspend.
     */
    internal fun loadEpisodes() {
        podcastsCoroutineScope.launch {
            offlinePaging.disableOfflineMode()
            pagingService.init()
        }
    }

    /**
     * Opening the sort choice is left to whoever consumes the command; this only emits it.
     */
    internal fun onSortClick() {
        podcastsCoroutineScope.launch {
            commandsPodcastActionProvider.emit(CommandsPodcast.OnSortClick)
        }
    }

    /**
     * The player state passed in comes from the row, so it reflects the combination that built
     * that row.
     */
    internal fun onListenClick(episode: PodcastEpisode, playerState: PlayerExternalState) {
        podcastsCoroutineScope.launch {
            commandsPodcastActionProvider.emit(
                CommandsPodcast.ListenEpisodeClick(episode, playerState)
            )
        }
    }

    /**
     * This asks the pager for the page after the last one loaded. Its progress shows as LOADING
     * through the paging state.
     */
    internal fun oLoadMoreClick() {
        podcastsCoroutineScope.launch {
            pagingService.loadNextPage()
        }
    }

    /**
     * The episode is sent as-is in the command for the options action.
     */
    internal fun onEtcClick(content: PodcastEpisode) {
        podcastsCoroutineScope.launch {
            commandsPodcastActionProvider.emit(CommandsPodcast.EtcClick(content))
        }
    }

    /**
     * The when covers both sort values, so adding a sort value makes this stop compiling until a
     * title is added.
     */
    internal fun toUi(sort: PodcastsSort): UiText {
        return when (sort) {
            PodcastsSort.NEW -> {
                UiText.ResourceText(CoreR.string.core_sort_new)
            }

            PodcastsSort.OLD -> {
                UiText.ResourceText(CoreR.string.core_sort_old)
            }
        }
    }

    /**
     * The player's state takes priority over the stored status. For example, an episode paused in
     * the visible player is CONTINUE even if its stored status is DONE.
     */
    internal fun toPlayState(
        contentStates: Map<Int, ReadStatusState>,
        episode: PodcastEpisode,
        playerState: PlayerExternalState
    ): EpisodePlayState {
        // This needs visible, playing, and the same id. Playing a different episode falls through
        // to the next check and then to the stored status.
        if (
            playerState is PlayerExternalState.Visible &&
            playerState.isPlaying && playerState.contentId == episode.id
        ) {
            return EpisodePlayState.PLAY_NOW
        }
        if (
            playerState is PlayerExternalState.Visible &&
            !playerState.isPlaying && playerState.contentId == episode.id
        ) {
            return EpisodePlayState.CONTINUE
        }

        // IN_PROGRESS and READ are shown as continue. An episode with
        // no status entry is not listened.
        return when (contentStates[episode.id]) {
            ReadStatusState.NONE -> EpisodePlayState.NOT_LISTENED
            ReadStatusState.IN_PROGRESS -> EpisodePlayState.CONTINUE
            ReadStatusState.DONE -> EpisodePlayState.DONE
            ReadStatusState.READ -> EpisodePlayState.CONTINUE
            null -> EpisodePlayState.NOT_LISTENED
        }
    }

    /**
     * This is true only for a DONE entry. A missing entry and every other status give false, so an
     * IN_PROGRESS episode is not marked listened.
     */
    internal fun isListenedEpisode(
        contentStates: Map<Int, ReadStatusState>,
        episode: PodcastEpisode
    ): Boolean {
        return if (contentStates.containsKey(episode.id)) {
            when (contentStates[episode.id]) {
                ReadStatusState.DONE -> {
                    true
                }

                else -> {
                    false
                }
            }
        } else {
            false
        }
    }

    /**
     * Only NOT_LISTENED shows a duration. Every other state maps to one fixed status string.
     */
    internal fun toPlayStatusString(status: EpisodePlayState, episode: PodcastEpisode): UiText {
        return when (status) {
            EpisodePlayState.NOT_LISTENED -> {
                // The seconds are converted to minutes and then split into hours and minutes
                // before the zero check, so the split runs even for zero or negative durations.
                val (hours, minutes) = episode.fileInfo.seconds.toMinutes().minutesToHourMinutes()
                when {
                    // Zero or negative seconds give empty text first, so a missing duration never
                    // reaches the duration strings. A nonzero hour count uses the hours form;
                    // otherwise the minutes form is used.
                    episode.fileInfo.seconds <= 0 -> UiText.empty
                    hours > 0 -> {
                        UiText.ResourceText(
                            R.string.podcasts_episode_duration_hours,
                            hours,
                            minutes
                        )
                    }

                    else -> {
                        UiText.ResourceText(
                            R.string.podcasts_episode_duration_minutes,
                            minutes
                        )
                    }
                }
            }

            EpisodePlayState.CONTINUE -> {
                UiText.ResourceText(
                    R.string.podcasts_episode_continue_status
                )
            }

            EpisodePlayState.PLAY_NOW -> {
                UiText.ResourceText(
                    R.string.podcasts_episode_play_now_status
                )
            }

            EpisodePlayState.DONE -> {
                UiText.ResourceText(
                    R.string.podcasts_episode_done_status
                )
            }
        }
    }
}

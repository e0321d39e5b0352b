/*
 * Subscribes to a stream of podcast screen commands and turns each one into navigation, sharing,
 * wishlist, player or bottom-sheet actions. One collector started by create dispatches every
 * command to a private handler. Handlers that need the podcast take the current value of the
 * podcast state flow with first() and do nothing unless it holds success data. Most handlers
 * launch their own coroutine in the shared podcast scope, so the collector moves on at once, while
 * the two share handlers suspend inside the collector before the next command is taken. Sort and
 * episode-action bottom sheets are driven through two separate producers.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData
import ru.telvolin.books.bottomsheets.sort.SortPodcastBottomSheetData
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.player.PlayerExternalState
import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsBottomSheetState
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEvent
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcast
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateObserveProvider
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope

/**
 * Holds no mutable state of its own: every decision comes from the command payload or a fresh read
 * of an injected flow.
 */
internal class CommandsPodcastController(
    private val podcastsCoroutineScope: PodcastsCoroutineScope,
    private val podcastObserveProvider: PodcastsObserveProvider,
    private val commandsPodcastObserveProvider: CommandsPodcastObserveProvider,
    private val bottomSheetStateEventProducer: BottomSheetStateEventProducer,
    private val sortStateEventProvider: SortStateEventProvider,
    private val sortStateObserveProvider: SortStateObserveProvider,
    private val analyticsEventProvider: AnalyticsEventProvider,
    private val outputPodcastApi: OutputPodcastsApi,
    private val bookWishService: BookWishService,
    private val actionsBottomSheetStateEventProducer: ActionsBottomSheetStateEventProducer,
    private val clew: ComposeClew
) :
    MainPodcastsController {

    /**
     * Returns as soon as the collector is launched; each call starts another collector, so every
     * command would then be handled once per collector.
     */
    override suspend fun create() {
        podcastsCoroutineScope.launch {
            // Commands not matched by a branch fall into the else branch and are ignored.
            commandsPodcastObserveProvider.state.collect { podcast ->
                when (podcast) {
                    is CommandsPodcast.SharePodcast -> onSharePodcastClick()
                    is CommandsPodcast.OnBackPress -> onBackPress()
                    is CommandsPodcast.OnReadOfflineClick -> onReadOfflineClick()
                    is CommandsPodcast.Wish -> onWishClick(podcast.isAdd)
                    is CommandsPodcast.Authors -> onAuthorsClick()
                    is CommandsPodcast.Listen -> onListenClick()
                    is CommandsPodcast.WishSimilar -> onWishSimilarClick(
                        podcast.feedCollectionTitle,
                        podcast.content,
                        podcast.isWish
                    )

                    is CommandsPodcast.EtcClick -> onEtcClick(podcast.content, podcast.content.parent?.title.orEmpty())
                    is CommandsPodcast.OnHideBottomSheetClick -> closeBottomSheet()
                    is CommandsPodcast.OnSortClick -> onSortClick()
                    is CommandsPodcast.ListenEpisodeClick -> onListenEpisodeClick(podcast.episode, podcast.playerState)
                    is CommandsPodcast.OnHideActionsBottomSheetClick -> closeActionsBottomSheet()
                    is CommandsPodcast.ShareEpisode -> onShareEpisodeClick(podcast.content)
                    else -> Unit
                }
            }
        }
    }

    private suspend fun onSharePodcastClick() {
        // If the podcast is loading or failed, the handler returns before sharing, so no analytics
        // share event is emitted either.
        val data =
            podcastObserveProvider.state.first().dataIfSuccess ?: return
        // Sharing runs before the analytics emit, and both suspend the collector until they
        // finish.
        outputPodcastApi.onShareClick(data)
        analyticsEventProvider.emit(AnalyticsEvent.ShareEvent(data))
    }

    /**
     * Uses the episode content carried by the command rather than the podcast state, so it works
     * whatever state the podcast flow is in.
     */
    private suspend fun onShareEpisodeClick(content: MediaContentWithAuthors) {
        outputPodcastApi.onShareClick(content)
        analyticsEventProvider.emit(AnalyticsEvent.ShareEvent(content))
    }

    private fun onBackPress() {
        clew.back()
    }

    private fun onReadOfflineClick() {
        outputPodcastApi.goToOfflineList()
    }

    /**
     * isAdd is passed straight to the wish service; nothing changes if the podcast has no success
     * data.
     */
    private fun onWishClick(isAdd: Boolean) {
        podcastsCoroutineScope.launch {
            val data =
                podcastObserveProvider.state.first().dataIfSuccess
            data?.let {
                bookWishService.changeState(it, isAdd)
            }
        }
    }

    private fun onListenEpisodeClick(episode: PodcastEpisode, playerState: PlayerExternalState) {
        podcastsCoroutineScope.launch {
            // Example: the player is visible with contentId 42 and episode 42 is tapped, so
            // playback is toggled; tapping episode 7 instead opens the player with false, and with
            // no visible player the flag is true.
            if (playerState is PlayerExternalState.Visible && episode.id == playerState.contentId) {
                outputPodcastApi.playPausePlayer()
            } else {
                outputPodcastApi.openPlayer(episode, playerState !is PlayerExternalState.Visible)
            }
        }
    }

    /**
     * Works on the content and collection title from the command, not on the loaded podcast.
     */
    private fun onWishSimilarClick(feedCollectionTitle: TextModel, content: Content, isWish: Boolean) {
        podcastsCoroutineScope.launch {
            bookWishService.changeState(content, isWish, feedCollectionTitle)
        }
    }

    private fun onAuthorsClick() {
        podcastsCoroutineScope.launch {
            val authors =
                podcastObserveProvider.state.first().dataIfSuccess?.authors
                    ?: return@launch
            // Exactly one author opens that person directly by id and name; an empty list or two
            // or more authors go to the authors screen.
            if (authors.size == 1) {
                outputPodcastApi.openPerson(authors.first().id, authors.first().name)
            } else {
                // The state is read a second time here, and if it is no longer a success nothing
                // is opened.
                val domain = podcastObserveProvider.state.first().dataIfSuccess
                domain?.let {
                    outputPodcastApi.openAuthors(it, authors)
                }
            }
        }
    }

    private fun onListenClick() {
        podcastsCoroutineScope.launch {
            val data =
                podcastObserveProvider.state.first().dataIfSuccess
            data?.let {
                outputPodcastApi.openPlayer(it)
            }
        }
    }

    /**
     * podcastName comes from the episode's parent title, or an empty string when the parent is
     * null.
     */
    private fun onEtcClick(content: PodcastEpisode, podcastName: String) {
        podcastsCoroutineScope.launch {
            // The episode's file info is passed along with three fixed flags to the actions sheet
            // data.
            actionsBottomSheetStateEventProducer.emit(
                BottomSheetState.Visible(
                    PodcastActionsBottomSheetData(
                        content,
                        podcastName,
                        content.fileInfo,
                        false,
                        true,
                        true
                    )
                )
            )
        }
    }

    private fun onSortClick() {
        podcastsCoroutineScope.launch {
            bottomSheetStateEventProducer.emit(
                PodcastsBottomSheetState.SortBottomSheet(
                    BottomSheetState.Visible(
                        SortPodcastBottomSheetData(
                            sortType = sortStateObserveProvider.state.first(),
                            onCloseAndSortChanged = {
                                podcastsCoroutineScope.launch {
                                    // The chosen sort is emitted from a new coroutine in the
                                    // podcast scope, so the caller of the callback does not wait
                                    // for the emission.
                                    sortStateEventProvider.emit(it)
                                }
                            }
                        )
                    )
                )
            )
        }
    }

    private fun closeBottomSheet() {
        podcastsCoroutineScope.launch {
            // Hides whatever sheet the general producer is showing, which here is the sort sheet;
            // the actions sheet has its own producer.
            bottomSheetStateEventProducer.emit(PodcastsBottomSheetState.Hidden)
        }
    }

    private fun closeActionsBottomSheet() {
        podcastsCoroutineScope.launch {
            // Only the episode actions sheet is hidden; the sort sheet state is left untouched.
            actionsBottomSheetStateEventProducer.emit(BottomSheetState.Hidden)
        }
    }
}

/*
 * Turns commands from the episode screen into navigation, downloads, wish-list changes, sharing,
 * dialogs and the actions bottom sheet. create() collects the command flow and sends each command
 * to a private handler. Most handlers read the current episode with first() on the episode state
 * and act only when it holds successful data; otherwise they do nothing. Handlers that suspend
 * either launch into the podcasts coroutine scope, so the collector can take the next command at
 * once, or run inline inside the collector, as PodcastClick and Share do.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisode
import ru.telvolin.books.podcasts.episode.ppc.providers.CommandsEpisodeObserveProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEvent
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentActionProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogType
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.UnAuthorizeType
import ru.telvolin.books.podcasts.parent.ui.PodcastsScreen
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope

/**
 * Coordinates episode-screen commands through its injected providers, producers, APIs and the clew
 * navigator, and keeps no state of its own beyond these dependencies.
 */
internal class CommandsEpisodeController(
    private val podcastsCoroutineScope: PodcastsCoroutineScope,
    private val podcastEpisodeObserveProvider: PodcastEpisodeObserveProvider,
    private val commandsEpisodeObserveProvider: CommandsEpisodeObserveProvider,
    private val outputPodcastApi: OutputPodcastsApi,
    private val inputPodcastApi: InputPodcastsApi,
    private val bookWishService: BookWishService,
    private val initContentActionProvider: ContentActionProvider,
    private val initContentObserveProvider: ContentObserveProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val dialogEventProvider: DialogEventProvider,
    private val bottomSheetStateEventProducer: BottomSheetStateEventProducer,
    private val actionsBottomSheetStateEventProducer: ActionsBottomSheetStateEventProducer,
    private val analyticsEventProvider: AnalyticsEventProvider,
    private val clew: ComposeClew,
) : MainPodcastsController {
    override suspend fun create() {
        // Suspends for as long as the command flow emits; commands are taken one at a time, so an
        // inline branch that suspends delays handling of every later command.
        commandsEpisodeObserveProvider.state.collect { commands ->
            when (commands) {
                is CommandsEpisode.Listen -> onListenClick()
                is CommandsEpisode.OnBackPress -> onBackPress()
                is CommandsEpisode.OnDownloadClick -> onDownloadClick()
                is CommandsEpisode.OnEtcClick -> onEtcClick(commands.title, commands.link)
                is CommandsEpisode.OnReadOfflineClick -> onReadOfflineClick()
                is CommandsEpisode.Wish -> onWishClick(commands.isAdd)
                is CommandsEpisode.WishSimilar -> onWishSimilarClick(commands.feedCollectionTitle, commands.content, commands.isWish)
                // Reads the loaded episode only to learn which podcast it belongs to.
                CommandsEpisode.PodcastClick -> {
                    val episodePodcastCard =
                        podcastEpisodeObserveProvider.state.first().dataIfSuccess
                    // If the episode state is not a success, dataIfSuccess is null and no
                    // navigation happens.
                    episodePodcastCard?.let { onClickPodcast(episodePodcastCard.parentId) }
                }

                is CommandsEpisode.OnHideActionsBottomSheetClick -> closeActionsBottomSheet()
                CommandsEpisode.OnDeleteClick -> onDeleteClick()
                CommandsEpisode.Share -> onShareClick()
            }
        }
    }

    /**
     * Runs inside the collector rather than a launched coroutine, so the share finishes before the
     * next command is handled.
     */
    private suspend fun onShareClick() {
        val podcastEpisode =
            podcastEpisodeObserveProvider.state.first().dataIfSuccess ?: return

        // The analytics event is emitted before the share is started, and both are skipped when no
        // episode is loaded.
        analyticsEventProvider.emit(AnalyticsEvent.ShareEvent(podcastEpisode))
        outputPodcastApi.onShareClick(podcastEpisode)
    }

    private fun onClickPodcast(id: Int) {
        // Opens the podcast screen for the given parent id through the clew navigator.
        clew.forward(PodcastsScreen(id))
    }

    private fun onBackPress() {
        clew.back()
    }

    private fun onReadOfflineClick() {
        outputPodcastApi.goToOfflineList()
    }

    private fun onDownloadClick() {
        // Launched so that reading the episode and login states does not hold up command
        // collection.
        podcastsCoroutineScope.launch {
            val episodePodcastCard =
                podcastEpisodeObserveProvider.state.first().dataIfSuccess ?: return@launch
            // Unauthorized users get the login dialog instead of the download
            if (loginObserveProvider.state.first()) {
                // Passes the card together with its own fileInfo, so the download always matches
                // the episode currently shown.
                inputPodcastApi.startDownload(
                    episodePodcastCard,
                    episodePodcastCard.fileInfo,
                    true
                )
            } else {
                // The dialog carries the DOWNLOAD reason and the episode's content type.
                dialogEventProvider.emit(DialogType.LoginContentDialog(UnAuthorizeType.DOWNLOAD, episodePodcastCard.contentType))
            }
        }
    }

    private fun onDeleteClick() {
        podcastsCoroutineScope.launch {
            // Only asks for confirmation through a dialog; this handler deletes nothing itself.
            dialogEventProvider.emit(DialogType.DeleteContentDialog)
        }
    }

    /**
     * The podcast title and link come from the command, while the content comes from the loaded
     * episode; nothing is shown if the episode is not loaded.
     */
    private fun onEtcClick(title: String, link: Link) {
        podcastsCoroutineScope.launch {
            podcastEpisodeObserveProvider.state.first().dataIfSuccess?.let { episodeCard ->
                actionsBottomSheetStateEventProducer.emit(
                    BottomSheetState.Visible(
                        PodcastActionsBottomSheetData(
                            content = episodeCard,
                            podcastName = title,
                            link = link,
                            isShowTransitionPodcast = true,
                            isShowTransitionEpisode = false,
                            isShowListenState = true
                        )
                    )
                )
            }
        }
    }

    /**
     * Hides the sheet by emitting the Hidden state to the same producer that onEtcClick uses to
     * show it.
     */
    private fun closeActionsBottomSheet() {
        podcastsCoroutineScope.launch {
            actionsBottomSheetStateEventProducer.emit(BottomSheetState.Hidden)
        }
    }

    /**
     * The add or remove choice comes from the command and is applied to the currently loaded
     * episode.
     */
    private fun onWishClick(isAdd: Boolean) {
        podcastsCoroutineScope.launch {
            podcastEpisodeObserveProvider.state.first().dataIfSuccess?.let { podcastEpisode ->
                bookWishService.changeState(
                    input = podcastEpisode,
                    isAdd = isAdd,
                )
            }
        }
    }

    /**
     * Uses the content carried by the command rather than the loaded episode, so it works even
     * when the episode state is not a success, and it also passes the feed collection title.
     */
    private fun onWishSimilarClick(feedCollectionTitle: TextModel, content: Content, isWish: Boolean) {
        podcastsCoroutineScope.launch {
            bookWishService.changeState(
                input = content,
                isAdd = isWish,
                collectionTitle = feedCollectionTitle
            )
        }
    }

    /**
     * Opens the player with the loaded episode; a missing or failed episode state opens nothing.
     */
    private fun onListenClick() {
        podcastsCoroutineScope.launch {
            podcastEpisodeObserveProvider.state.first().dataIfSuccess?.let { podcastEpisode ->
                outputPodcastApi.openPlayer(podcastEpisode)
            }
        }
    }

}

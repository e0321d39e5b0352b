/*
 * Drives a podcast episode screen by loading one episode card per requested content id and turning
 * several observed states into a single UI state. Loading reports Loading, Error or Success
 * through the episode event provider, which the controller also reads back to build the screen.
 * Wish, rating, adult and download states are merged with that episode state into placeholder,
 * error or data UI states, which are emitted for the view. Rating saves run in the podcasts scope
 * and either send the rating with staged progress states or, for logged-out users, show a login
 * dialog and wait for initialization after login.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers

import androidx.annotation.IntRange
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.core.R as ApplicationR
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.entity.pojo.toTextModel
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.di.api.RateStateApi
import ru.telvolin.books.podcasts.entity.toUi
import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeCardUiState
import ru.telvolin.books.podcasts.episode.mappers.EpisodesCarouselItemsData
import ru.telvolin.books.podcasts.episode.mappers.toUi
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateEventProducer
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileObserveProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeEventProvider
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEvent
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogType
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsRequestState
import ru.telvolin.books.podcasts.parent.ppc.providers.RateEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.RateObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.RateStatusState
import ru.telvolin.books.podcasts.parent.ppc.providers.UnAuthorizeType
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateObserveProvider
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Implements MainPodcastsController, and every dependency is injected; the only mutable state it
 * relies on lives in the observed providers, not in fields.
 */
internal class PodcastEpisodeController(
    private val podcastsCoroutineScope: PodcastsCoroutineScope,
    private val initContentObserveProvider: ContentObserveProvider,
    private val inputPodcastsApi: InputPodcastsApi,
    private val outputPodcastsApi: OutputPodcastsApi,
    private val podcastsEventProvider: PodcastEpisodeEventProvider,
    private val rateObserveProvider: RateObserveProvider,
    private val adultObserveProvider: AdultObserveProvider,
    private val podcastEpisodeObserveProvider: PodcastEpisodeObserveProvider,
    private val podcastEpisodeStateEventProducer: PodcastEpisodeStateEventProducer,
    private val wishStateObserveProvider: WishStateObserveProvider,
    private val dialogEventProvider: DialogEventProvider,
    private val rateEventProvider: RateEventProvider,
    private val rateStateApi: RateStateApi,
    private val initializationAfterLoginEventProvider: InitializationAfterLoginEventProvider,
    private val curtainCommandsObserveProvider: CurtainCommandsObserveProvider,
    private val downloadFileObserveProvider: DownloadFileObserveProvider,
    private val analyticsEventProvider: AnalyticsEventProvider
): MainPodcastsController {

    /**
     * Suspends for as long as both collectors run, because coroutineScope waits for its children;
     * cancelling the caller stops content loading and UI state building together.
     */
    override suspend fun create(): Unit = coroutineScope {
        launch {
            // loadData runs inside the collector, so a later content id is handled only after the
            // previous load has finished.
            initContentObserveProvider.state.collect { initContent -> loadData(initContent.contentId) }
        }

        launch {
            // combine emits only after all five flows have produced a value, then again on each
            // change of any of them.
            combine(
                podcastEpisodeObserveProvider.state,
                wishStateObserveProvider.state,
                rateObserveProvider.state,
                adultObserveProvider.state,
                downloadFileObserveProvider.state
            ) { podcastEpisodeState, wishState, rateState, isAdult, downloadState ->
                when (podcastEpisodeState) {
                    is PodcastsRequestState.Loading -> {
                        // Loading maps straight to the placeholder; the other four inputs are
                        // ignored until the episode state changes.
                        PodcastEpisodeCardUiState.PlaceHolder
                    }
                    is PodcastsRequestState.Error -> {
                        PodcastEpisodeCardUiState.Error(podcastEpisodeState.error.toErrorType())
                    }
                    is PodcastsRequestState.Success -> {
                        // A successful load still shows the placeholder while the adult state is
                        // false.
                        if (!isAdult) return@combine PodcastEpisodeCardUiState.PlaceHolder
                        val podcastEpisodeCard =
                            podcastEpisodeState.dataIfSuccess ?: return@combine null
                        // Suspends until the curtain command provider has a value, and the
                        // captured API is reused by every click lambda built for this emission.
                        val curtainApi = curtainCommandsObserveProvider.state.first()
                        // isWish covers only this episode's id, while the full wish state is
                        // passed to the carousel so each similar item can be checked.
                        val isWish = wishState.containsWish(podcastEpisodeCard.id)
                        PodcastEpisodeCardUiState.Data(
                            podcastEpisodeCard.toUi(
                                wishState = isWish,
                                downloadFileUiState = downloadState,
                                rateInfo = RateStatusUi(
                                    rateStatusUiEntity = rateState.toUi(),
                                    onSaveRating = ::saveContentRating
                                ),
                                episodesCarouselItems = EpisodesCarouselItemsData(
                                    contentWishes = wishState,
                                    onWishItemClick = { isWish, content ->
                                        curtainApi.onSimilarContentWishClick(feedCollectionTitle = content.title.toTextModel(), content, isWish)
                                    },
                                    onItemClick = { content ->
                                        curtainApi.onSimilarContentItemClick(
                                            collectionTitle = TextModel.ResourceText(R.string.podcast_episode_similar),
                                            content
                                        )
                                    },
                                    onAllItemClick = {
                                        curtainApi.onSimilarContentAllClick(
                                            collectionTitle =  UiText.ResourceText(R.string.podcast_episode_similar),
                                            title = UiText.DynamicText(podcastEpisodeCard.title),
                                        )
                                    }
                                ),
                                onOneItemClick = curtainApi::onOneItemClick,
                                onManyItemClick = curtainApi::onManyItemClick,
                                onGenreClick = curtainApi::onGenresClick
                            )
                        )
                    }
                }
            }.collect { state ->
                if (state == null) return@collect
                // Only non-null states reach the producer, so a successful load with no card
                // leaves the previous UI state on screen.
                podcastEpisodeStateEventProducer.emit(state)
            }
        }
    }

    /**
     * Emits Loading first, so the combined UI shows the placeholder during each new request.
     */
    private suspend fun loadData(initContentId: Int) = coroutineScope {
        podcastsEventProvider.emit(PodcastsRequestState.Loading)
        // The async block is awaited right away, so the request runs sequentially inside this
        // scope.
        val podcastEpisodeDeferred: Deferred<ServerData<EpisodePodcastCard?>> = async {
            inputPodcastsApi.getPodcastEpisode(initContentId)
        }
        val podcastEpisodeState = podcastEpisodeDeferred.await()
        // A response without data becomes an Error carrying a new Exception, and no analytics
        // event is sent.
        val podcastEpisodeCard = podcastEpisodeState.data ?: run {
            podcastsEventProvider.emit(PodcastsRequestState.Error(Exception()))
            return@coroutineScope
        }
        podcastsEventProvider.emit(PodcastsRequestState.Success(podcastEpisodeCard))
        // The open event fires only after Success has been emitted, once per successful load.
        analyticsEventProvider.emit(AnalyticsEvent.OpenSerialCard(podcastEpisodeCard))
    }

    /**
     * Non-suspending entry point passed as onSaveRating; it launches in the podcasts scope, so the
     * save outlives the combine emission that created the callback.
     */
    private fun saveContentRating(contentId: Int, rating: Int) {
        podcastsCoroutineScope.launch {
            val isUserLogin = inputPodcastsApi.isUserLogin()
            if (!isUserLogin) {
                // The login dialog is shown only when the current episode state yields a card with
                // a non-null content type.
                val episodeCard = podcastEpisodeObserveProvider.state.first().dataIfSuccess
                episodeCard?.contentType?.let { type ->
                    dialogEventProvider.emit(
                        DialogType.LoginContentDialog(
                            unAuthorizeType = UnAuthorizeType.RATE,
                            contentType = type
                        )
                    )
                }
            }
            // Runs even for logged-out users, passing the login flag so the overload takes its
            // deferred branch.
            saveContentRating(contentId, rating, isUserLogin)
        }
    }

    /**
     * Works from the last rate in the observed rating state, so repeating the current rating is
     * not sent again.
     */
    private suspend fun saveContentRating(
        contentId: Int,
        @IntRange(1, 5) rating: Int,
        isUserLogin: Boolean,
    ) {
        val currentRate = rateObserveProvider.state.first().lastRate
        // Example: lastRate 4 and rating 4 sends only the success notification; no rating state is
        // emitted and onRateClick is not called.
        if (currentRate == rating) {
            outputPodcastsApi.sendNotification(
                Notification.Success(
                    title = UiText.empty,
                    description = UiText.ResourceText(ApplicationR.string.notification_rating_success)
                )
            )
            return
        }
        if (isUserLogin) {
            rateEventProvider.emit(RateStatusState.PreLoad(contentId, rating))
            // The PreLoad state stays visible for 300 ms before the progress state replaces it.
            delay(300)
        } else {
            // Logged out: the click is handed to rateStateApi, the rating UI returns to Initial,
            // and the post-login initialization signal is raised; no Success or notification
            // follows.
            rateStateApi.onRateClick(contentId, rating)
            rateEventProvider.emit(RateStatusState.Initial(isUserLoggedIn = isUserLogin))
            initializationAfterLoginEventProvider.emit(true)
            return
        }
        rateEventProvider.emit(RateStatusState.InProgress)
        coroutineScope {
            // The delay and the request run in parallel, so InProgress lasts max(300 ms, request
            // time): a 100 ms request still shows 300 ms, and an 800 ms request shows 800 ms.
            awaitAll(
                async { delay(300) },
                async {
                    // The rating analytics event is sent only if the episode state currently
                    // yields a card, and always before onRateClick.
                    podcastEpisodeObserveProvider.state.first().dataIfSuccess?.let { episodeCard ->
                        analyticsEventProvider.emit(AnalyticsEvent.RateContent(episodeCard, rating))
                    }
                    rateStateApi.onRateClick(contentId, rating)
                }
            )
        }
        // Reached only after both parallel jobs complete, and any exception from onRateClick skips
        // Success and the notification.
        rateEventProvider.emit(RateStatusState.Success(contentId, rating))
        outputPodcastsApi.sendNotification(
            Notification.Success(
                title = UiText.empty,
                description = UiText.ResourceText(ApplicationR.string.notification_rating_success)
            )
        )
    }
}

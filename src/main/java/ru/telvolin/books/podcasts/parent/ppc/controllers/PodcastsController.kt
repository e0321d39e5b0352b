/*
 * Turns a content id into podcast card UI state and handles rating clicks from that card. create()
 * runs two collectors in one scope. The first reloads the card each time the initial-content flow
 * emits, pushing Loading and then Success or Error into the request state. The second combines
 * that request state with the wish, rating, "read with" carousel and adult-permission flows, maps
 * them to PodcastsCardUiState and hands each result to the state producer. Rating clicks go
 * through saveContentRating on the separate podcasts scope, which checks login, drives rating
 * state events with fixed delays and ends with a success notification.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers

import androidx.annotation.IntRange
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.toTextModel
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.di.api.RateStateApi
import ru.telvolin.books.podcasts.entity.toUi
import ru.telvolin.books.podcasts.parent.mappers.toUiCard
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEvent
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogType
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsRequestState
import ru.telvolin.books.podcasts.parent.ppc.providers.RateEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.RateObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.RateStatusState
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.UnAuthorizeType
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateObserveProvider
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText

// Класс, который запускает сбор данных и отдаёт state карточки подкастов
internal class PodcastsController(
    private val podcastsCoroutineScope: PodcastsCoroutineScope,
    private val inputPodcastsApi: InputPodcastsApi,
    private val rateStateApi: RateStateApi,
    private val outputPodcastsApi: OutputPodcastsApi,
    private val podcastsEventProvider: PodcastsEventProvider,
    private val podcastsObserveProvider: PodcastsObserveProvider,
    private val wishStateObserveProvider: WishStateObserveProvider,
    private val readWithContentObserveProvider: ReadWithContentObserveProvider,
    private val dialogEventProvider: DialogEventProvider,
    private val rateObserveProvider: RateObserveProvider,
    private val rateEventProvider: RateEventProvider,
    private val adultObserveProvider: AdultObserveProvider,
    private val initializationAfterLoginEventProvider: InitializationAfterLoginEventProvider,
    private val podcastsStateEventProducer: PodcastsStateEventProducer,
    private val curtainCommandsObserveProvider: CurtainCommandsObserveProvider,
    private val initContentObserveProvider: ContentObserveProvider,
    private val analyticsEventProvider: AnalyticsEventProvider,
) : MainPodcastsController {

    /**
     * Because coroutineScope waits for both launched children, this call suspends until both
     * collected flows complete or the caller is cancelled.
     */
    override suspend fun create() {
        coroutineScope {

            launch {
                // collect handles ids one at a time, so a newly emitted id is loaded only after
                // the previous loadData has finished.
                initContentObserveProvider.state.collect {
                    loadData(it.contentId)
                }
            }
            launch {
                // combine emits nothing until each of the five flows has produced a value, then
                // re-emits on every change of any of them, so the card appears only once wish,
                // rate, carousel and adult state are all known.
                combine(
                    podcastsObserveProvider.state,
                    wishStateObserveProvider.state,
                    rateObserveProvider.state,
                    readWithContentObserveProvider.state,
                    adultObserveProvider.state,
                ) { podcastRequest, wishList, rate, readWithContent, listeningNowPermitted ->
                    when (podcastRequest) {
                        is PodcastsRequestState.Error -> PodcastsCardUiState.Error(podcastRequest.error.toErrorType())
                        is PodcastsRequestState.Loading -> PodcastsCardUiState.PlaceHolder
                        is PodcastsRequestState.Success -> {
                            // A successful load still shows the placeholder while the adult flag
                            // is false, and the card is rebuilt as soon as that flag turns true.
                            if (listeningNowPermitted.not()) return@combine PodcastsCardUiState.PlaceHolder
                            // When dataIfSuccess is null the let yields null, which filterNotNull
                            // drops, so the previously emitted card state stays in place.
                            podcastRequest.dataIfSuccess?.let { podcastAudiobookModel ->
                                val state = curtainCommandsObserveProvider.state.first()
                                // The card's wish flag and each carousel item's wish flag are
                                // looked up by id in the same wish list, so one wish-list emission
                                // updates both.
                                val wishStatus = wishList.containsWish(podcastAudiobookModel.id)
                                val readWithContentUiModel = HorizontalCarouselUIEntity.Data(
                                    horizontalListUI = readWithContent.items.map {
                                        it.toHorizontalCarouselUIEntity(
                                            wishState = wishList.containsWish(it.id),
                                            onItemClick = {
                                                state.onSimilarContentItemClick(
                                                    readWithContent.name.toTextModel(),
                                                    it,
                                                )
                                            },
                                            onWishClick = { isWished ->
                                                state.onSimilarContentWishClick(
                                                    readWithContent.name.toTextModel(),
                                                    it,
                                                    isWished,
                                                )
                                            },
                                        )
                                    },
                                    title = readWithContent.name.toUiText(),
                                    count = readWithContent.totalCount,
                                    onAllClick = {
                                        state.onSimilarContentAllClick(
                                            UiText.DynamicText(readWithContent.name),
                                            UiText.DynamicText(podcastAudiobookModel.title)
                                        )
                                    },
                                )
                                // The rating callback routes into saveContentRating, while the
                                // item and genre clicks forward to the captured curtain state.
                                PodcastsCardUiState.Data(
                                    podcastAudiobookModel.toUiCard(
                                        wishState = wishStatus,
                                        rateStatusUi = RateStatusUi(
                                            rateStatusUiEntity = rate.toUi(),
                                            onSaveRating = { contentId, rate ->
                                                saveContentRating(contentId, rate)
                                            },
                                        ),
                                        readWithContent = readWithContentUiModel,
                                        onManyItemClick = {
                                            state.onManyItemClick(it)
                                        },
                                        onOneItemClick = state::onOneItemClick,
                                        onGenreClick = {
                                            state.onGenresClick(it)
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
                    .filterNotNull()
                    .collect {
                        // Each mapped state, including Error and PlaceHolder, is passed on in
                        // order.
                        podcastsStateEventProducer.emit(it)
                    }
            }
        }
    }

    /**
     * Non-suspending entry used by the card's rating callback; the work runs on
     * podcastsCoroutineScope rather than in the combine collector, so mapping is never blocked by
     * rating delays.
     */
    private fun saveContentRating(contentId: Int, rate: Int) {
        podcastsCoroutineScope.launch {
            val isUserLogin = inputPodcastsApi.isUserLogin()
            if (!isUserLogin) {
                // The login dialog needs the loaded card's content type; if the request is not
                // Success or the type is null, no dialog is shown, but the save below still runs.
                podcastsObserveProvider.state.first().dataIfSuccess?.contentType?.let {
                    dialogEventProvider.emit(
                        DialogType.LoginContentDialog(
                            UnAuthorizeType.RATE,
                            it
                        )
                    )
                }
            }
            saveContentRating(contentId, rate, isUserLogin)
        }
    }

    /**
     * Work is done only when the new rate differs from lastRate. For example, lastRate 3 and rate
     * 5 for a logged-in user emits PreLoad(id, 5), waits 300 ms, emits InProgress, runs the
     * request, emits Success(id, 5) and then notifies. With lastRate 4 and rate 4, only the
     * notification is sent.
     */
    private suspend fun saveContentRating(
        contentId: Int,
        @IntRange(from = 1L, to = 5L) rate: Int,
        isUserLogin: Boolean
    ) {
        val rateStatusState = rateObserveProvider.state.first()
        if (rateStatusState.lastRate != rate) {
            if (isUserLogin) {
                rateEventProvider.emit(RateStatusState.PreLoad(contentId, rate))
                // This pause keeps the PreLoad state visible for 300 ms before it switches to
                // InProgress.
                delay(300L)
                rateEventProvider.emit(RateStatusState.InProgress)

                // The 300 ms timer and the request run side by side, so InProgress lasts at least
                // 300 ms even when the request returns sooner. If onRateClick throws, awaitAll
                // rethrows, and neither Success nor the notification is emitted.
                coroutineScope {
                    listOf(
                        async { delay(300L) },
                        async {
                            // The rating analytics event is sent only while the card is loaded,
                            // and before the rating request starts.
                            podcastsObserveProvider.state.first().dataIfSuccess?.let {
                                analyticsEventProvider.emit(
                                    AnalyticsEvent.RateContent(
                                        content = it,
                                        rate = rate
                                    )
                                )
                            }
                            rateStateApi.onRateClick(contentId, rate)
                        }
                    ).awaitAll()
                }
                // Success carries the same id and rate as PreLoad.
                rateEventProvider.emit(RateStatusState.Success(contentId, rate))
            } else {
                // Logged-out branch: the rate is still passed to rateStateApi, the rating state is
                // reset to Initial(false), and initialization after login is signalled.
                rateStateApi.onRateClick(contentId, rate)
                rateEventProvider.emit(RateStatusState.Initial(isUserLogin))
                initializationAfterLoginEventProvider.emit(true)
                // Returning here skips the success notification, since the rating was not
                // confirmed for a logged-in user.
                return
            }
        }
        // Reached when a logged-in user's rate was saved, or when the rate equals lastRate, in
        // which case login is not checked.
        outputPodcastsApi.sendNotification(
            Notification.Success(
                UiText.empty,
                UiText.ResourceText(R.string.notification_rating_success)
            )
        )
    }

    /**
     * Loads one card and publishes its outcome through podcastsEventProvider, which feeds the
     * combine in create().
     */
    private suspend fun loadData(initContentId: Int) {
        coroutineScope {
            // Loading is emitted first, so the card shows its placeholder while the request runs.
            podcastsEventProvider.emit(PodcastsRequestState.Loading)
            // The async is awaited at once, so the request completes before any result state is
            // emitted, just as a direct call would.
            val podcastAudiobookResponse = async {
                inputPodcastsApi.getPodcastsCard(initContentId)
            }.await()
            val podcastAudiobookModel = podcastAudiobookResponse.data
            // A response without data becomes Error with a plain Exception, which the combine
            // turns into an error UI state through toErrorType.
            if (podcastAudiobookModel == null) {
                podcastsEventProvider.emit(PodcastsRequestState.Error(Exception()))
            } else {
                podcastsEventProvider.emit(PodcastsRequestState.Success(podcastAudiobookModel))
                // The card-open analytics event is sent only for a successful load, after the
                // Success state has been emitted.
                analyticsEventProvider.emit(AnalyticsEvent.OpenSerialCard(podcastAudiobookModel))
            }
        }
    }
}

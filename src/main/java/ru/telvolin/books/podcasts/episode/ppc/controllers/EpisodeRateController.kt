/*
 * Keeps the rating state of the current podcast episode in step with the loaded episode and the
 * login status. The episode request flow and the login flow are combined. On each emission the
 * rating is reset to Initial, and if the user is logged in the episode's rating is looked up and
 * emitted through rateEventProvider. While the after-login initialization flag is set, the lookup
 * uses storage only, may send a success notification, and the flag is then cleared.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.di.api.RateStateApi
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.RateEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.RateStatusState
import ru.telvolin.books.ui.compose.utils.UiText

internal class EpisodeRateController(
    private val episodeObserveProvider: PodcastEpisodeObserveProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val initializationAfterLoginObserveProvider: InitializationAfterLoginObserveProvider,
    private val initializationAfterLoginEventProvider: InitializationAfterLoginEventProvider,
    private val rateEventProvider: RateEventProvider,
    private val inputPodcastApi: InputPodcastsApi,
    private val rateStateApi: RateStateApi,
    private val outputPodcastApi: OutputPodcastsApi
) : MainPodcastsController {

    override suspend fun create() {
        coroutineScope {
            launch {
                // combine emits only after both flows have produced a value, then again whenever
                // either one changes.
                episodeObserveProvider.state.combine(loginObserveProvider.state) { state, isLogin ->
                    RequestStateWithLogin(state, isLogin)
                }.collect { requestStateWithLogin ->
                    val initializationAfterLogin = initializationAfterLoginObserveProvider.state.value
                    if (!requestStateWithLogin.isLogin) {
                        clearStates()
                    } else {
                        // The reset comes before the lookup so the old episode's rating is not
                        // shown while the new one loads.
                        clearStates()
                        val state = requestStateWithLogin.requestState
                        // The flag is read as a snapshot on each emission and is not part of
                        // combine, so changing the flag alone starts no lookup.
                        if (!initializationAfterLogin) {
                            getRatingsForContents(contentId = state.dataIfSuccess?.id)
                        } else {
                            getRatingsForContents(contentId = state.dataIfSuccess?.id, fromStorageOnly = true)
                            // Emitting false makes the storage-only path and its notification run
                            // once for each time the flag is set.
                            initializationAfterLoginEventProvider.emit(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Initial is built from the login status reported by inputPodcastApi at call time.
     */
    private suspend fun clearStates() {
        rateEventProvider.emit(RateStatusState.Initial(inputPodcastApi.isUserLogin()))
    }

    private suspend fun getRatingsForContents(
        contentId: Int?,
        fromStorageOnly: Boolean = false
    ) {
        // A null id means no episode data was loaded, so nothing more is emitted and the caller's
        // reset stands.
        if (contentId == null) {
            RateStatusState.Initial(inputPodcastApi.isUserLogin())
            return
        }
        val bookRatingList = rateStateApi.getBookRating(contentId, fromStorageOnly)
        // The returned list can hold other contents, so the entry is picked by id, and no match
        // gives Initial.
        val ratingData = bookRatingList.find { it.contentId == contentId }
        val ratingStatus = if (ratingData == null) {
            RateStatusState.Initial(inputPodcastApi.isUserLogin())
        } else {
            // A null rating also falls back to Initial, so Success is emitted only with a real
            // value.
            ratingData.rating?.toInt()?.let { RateStatusState.Success(contentId, it) }
                ?: RateStatusState.Initial(inputPodcastApi.isUserLogin())
        }
        rateEventProvider.emit(ratingStatus)
        // The success notification is sent only on the storage-only path used after login.
        if (!fromStorageOnly) return
        outputPodcastApi.sendNotification(
            Notification.Success(
                UiText.empty,
                UiText.ResourceText(R.string.notification_rating_success)
            )
        )
    }
}

/*
 * Keeps a rating status stream in step with the loaded podcast and the login state. create
 * combines the podcast request state and the login flag into RequestLoginState pairs. For each
 * pair it first resets the rating status to Initial. When the user is logged in, it then reads the
 * rating for the loaded content id and emits Success or Initial. While the after-login
 * initialization flag is set, the rating is read from storage only, a success notification is
 * sent, and the flag is cleared once a content id is available.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.podcasts.di.api.RateStateApi
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.RateEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.RateStatusState
import ru.telvolin.books.ui.compose.utils.UiText

class RateController(
    private val podcastsObserveProvider: PodcastsObserveProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val initializationAfterLoginObserveProvider: InitializationAfterLoginObserveProvider,
    private val initializationAfterLoginEventProvider: InitializationAfterLoginEventProvider,
    private val rateEventProvider: RateEventProvider,
    private val inputPodcastApi: InputPodcastsApi,
    private val rateStateApi: RateStateApi,
    private val outputPodcastApi: OutputPodcastsApi,
) : MainPodcastsController {

    /**
     * Suspends for as long as the launched collection runs, because coroutineScope waits for its
     * child.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                combine(
                    podcastsObserveProvider.state,
                    loginObserveProvider.state,
                ) { podcastsState, isLogin -> RequestLoginState(podcastsState, isLogin) }
                    .collect {
                        // The flag is read once per combined emission and is not observed, so a
                        // change to it alone does not start a new pass.
                        val isInitialization = initializationAfterLoginObserveProvider.state.value
                        if (!it.isLogin) {
                            clearStates()
                            return@collect
                        }

                        // Resetting before the lookup means observers see Initial until the new
                        // rating arrives, and no rating from a previous podcast is kept.
                        clearStates()
                        if (!isInitialization) {
                            val contentId = it.requestState.dataIfSuccess?.id
                            getRatingsForContents(contentId)
                        } else {
                            // Right after login only the stored rating is read, then the flag is reset
                            val contentId = it.requestState.dataIfSuccess?.id
                            getRatingsForContents(contentId, needOnlyFromStorage = true)
                            // The flag is cleared only once a content id exists, so an emission
                            // that comes before the podcast loads leaves it set for the next pass.
                            if (contentId != null) initializationAfterLoginEventProvider.emit(false)
                        }
                    }
            }
        }
    }

    private suspend fun clearStates() {
        rateEventProvider.emit(
            state = RateStatusState.Initial(isUserLoggedIn = inputPodcastApi.isUserLogin()),
        )
    }

    private suspend fun getRatingsForContents(contentId: Int?, needOnlyFromStorage: Boolean = false) {
        if (contentId == null) {
            RateStatusState.Initial(isUserLoggedIn = inputPodcastApi.isUserLogin())
            return
        }

        val progressModels = rateStateApi.getBookRating(contentId, needOnlyFromStorage)
        // The first entry whose contentId matches becomes Success with its rating converted by
        // toInt. A missing entry or a null rating gives Initial.
        rateEventProvider.emit(
            progressModels.firstOrNull { it.contentId == contentId }?.let { userRate ->
                userRate.rating?.let { rating ->
                    RateStatusState.Success(
                        contentId = contentId,
                        rating = rating.toInt(),
                    )
                } ?: RateStatusState.Initial(isUserLoggedIn = inputPodcastApi.isUserLogin())
            } ?: RateStatusState.Initial(isUserLoggedIn = inputPodcastApi.isUserLogin())
        )

        // The success notification is sent only in the storage-only case, which is used right
        // after login.
        if (!needOnlyFromStorage) return

        outputPodcastApi.sendNotification(
            notification = Notification.Success(
                title = UiText.empty,
                description = UiText.ResourceText(R.string.notification_rating_success),
            )
        )
    }
}

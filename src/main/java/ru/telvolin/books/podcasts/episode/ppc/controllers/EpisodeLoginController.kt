/*
 * Turns login-related events into events for the podcast episode screen. create runs two
 * concurrent collectors inside coroutineScope. One forwards the API's login state to
 * LoginEventProvider. The other uses flowOnStartOrLaunch on the lifecycle flow to build a stream
 * of wish and listen authorization events, and turns each one into a login dialog for the episode
 * that is currently loaded.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.flowOnStartOrLaunch
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogType
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.UnAuthorizeType

internal class EpisodeLoginController(
    private val loginEventProvider: LoginEventProvider,
    private val episodeObserveProvider: PodcastEpisodeObserveProvider,
    private val dialogEventProvider: DialogEventProvider,
    private val inputApi: InputPodcastsApi,
    private val bookWishService: BookWishService,
    private val contentReadService: ContentReadService,
    private val lifeCycleObserveProvider: LifeCycleObserveProvider
) : MainPodcastsController {


    /**
     * create suspends as long as both collectors keep running, so the caller must launch it in a
     * scope it can cancel to stop observing.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                inputApi
                    .observeLoginState()
                    .collect { loginEventProvider.emit(it) }
            }

            launch {
                lifeCycleObserveProvider.lifeCycleFlow
                    .flowOnStartOrLaunch {
                        // Either source can trigger a dialog, and each event is mapped to the
                        // action that needed login: WISH_CONTENT for wishing, LISTEN_CONTENT for
                        // listening.
                        merge(
                            bookWishService
                                .observeAuthorizationEvent()
                                .map { UnAuthorizeType.WISH_CONTENT },
                            contentReadService
                                .observeDoneAuthorizationEvent()
                                .map { UnAuthorizeType.LISTEN_CONTENT }
                        )
                    }
                    .collect { type ->
                        val episodeCard: EpisodePodcastCard = episodeObserveProvider
                            .state
                            .first()
                            .dataIfSuccess ?: return@collect
                        // first() reads only the current episode state. If that state is not a
                        // success, or the card has no contentType, the event is dropped and no
                        // dialog is emitted.
                        val contentType = episodeCard.contentType ?: return@collect
                        dialogEventProvider.emit(DialogType.LoginContentDialog(type, contentType))
                    }
            }
        }
    }

}

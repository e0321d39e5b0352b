/*
 * Forwards each wish-state event from the book wish service to the wish-state event provider, in
 * the order received.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateEventProvider

@StabilityInferred(parameters = 0)
class EpisodeContentServiceController(
    private val wishStateEventProvider: WishStateEventProvider,
    private val bookWishService: BookWishService,
) : MainPodcastsController {

    /**
     * Suspends for as long as the service's wish-state flow keeps emitting, so it does not return
     * while that flow is active.
     */
    override suspend fun create() {
        bookWishService.observeBooksWishState().collect { event ->
            wishStateEventProvider.emit(event)
        }
    }
}

/*
 * Relays book wish state: create collects the BookWishService wish-state flow and re-emits every
 * value through WishStateEventProvider, so podcast code observes wish changes there.
 */
package ru.telvolin.books.podcasts.commonppc.controllers

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateEventProvider

internal class ContentServiceController(
    private val wishStateEventProvider: WishStateEventProvider,
    private val bookWishService: BookWishService
) : MainPodcastsController {

    override suspend fun create() {
        bookWishService.observeBooksWishState().collect {
            wishStateEventProvider.emit(it)
        }
    }
}

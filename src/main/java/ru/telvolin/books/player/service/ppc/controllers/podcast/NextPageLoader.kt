/*
 * Loads the controller's next page for each emission of its next-page state, suspending while
 * collecting.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

internal class NextPageLoader(private val controller: PodcastEpisodeListController) {
    suspend fun observe() {
        controller.podcastNextPageObserveProvider.state.collect { controller.pagingService.loadNextPage() }
    }
}

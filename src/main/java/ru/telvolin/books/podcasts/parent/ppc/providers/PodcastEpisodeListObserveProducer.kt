/*
 * Read side of the episode list screen state, which always holds a current value.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface PodcastEpisodeListObserveProducer {
    val state: StateFlow<PodcastsEpisodeListState>
}

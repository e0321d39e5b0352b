/*
 * Read side that exposes EpisodesInfo updates as a plain flow.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface PodcastEpisodeListObserveProvider {
    val state: Flow<EpisodesInfo>
}

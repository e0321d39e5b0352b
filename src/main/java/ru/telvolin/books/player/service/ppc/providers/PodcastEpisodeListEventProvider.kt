/*
 * Write side for publishing episode info; emit may suspend.
 */
package ru.telvolin.books.player.service.ppc.providers

interface PodcastEpisodeListEventProvider {
    suspend fun emit(episodeInfo: EpisodesInfo)
}

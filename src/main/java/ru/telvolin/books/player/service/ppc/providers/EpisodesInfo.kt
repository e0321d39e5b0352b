/*
 * Pairs a list of podcast episodes with a totalCount kept apart from the list's size.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.entity.pojo.cards.PodcastEpisode

data class EpisodesInfo(
    val episodes: List<PodcastEpisode>,
    val totalCount: Int,
)

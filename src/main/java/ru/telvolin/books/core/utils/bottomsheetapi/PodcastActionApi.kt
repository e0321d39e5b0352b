/*
 * Opens either the podcast or the single episode for an episode.
 */
package ru.telvolin.books.core.utils.bottomsheetapi

import ru.telvolin.books.entity.pojo.common.EpisodeContent

interface PodcastActionApi {
    fun goToPodcast(content: EpisodeContent)
    fun goToPodcastEpisode(content: EpisodeContent)
}

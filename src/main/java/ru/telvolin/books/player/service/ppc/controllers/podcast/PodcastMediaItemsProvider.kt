package ru.telvolin.books.player.service.ppc.controllers.podcast

import androidx.media3.common.MediaItem
import ru.telvolin.books.player.entity.ContentData

/**
 * Interface responsible for providing [MediaItem]s for podcast episodes.
 */
interface PodcastMediaItemsProvider {

    /**
     * Builds a list of [MediaItem]s for the given episode.
     *
     * Returned collection **is never null**.
     *
     * @param episode podcast episode to prepare for playback
     * @param url episode url
     */
    fun getMediaItems(
        episode: ContentData.Episode,
        url: String
    ): List<MediaItem>
}

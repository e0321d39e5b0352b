/*
 * Pairs a podcast episode with the full-mode flag observed alongside it.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.player.entity.ContentData

class EpisodeFullState(
    val audioData: ContentData.Episode,
    val fullState: Boolean
)

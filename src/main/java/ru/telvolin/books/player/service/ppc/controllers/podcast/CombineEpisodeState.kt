/*
 * Packs an episode and its finished and last flags into one Triple.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.player.entity.ContentData

internal fun combineEpisodeState(
    episode: ContentData.Episode,
    isFinished: Boolean,
    isLast: Boolean
) = Triple(episode, isFinished, isLast)

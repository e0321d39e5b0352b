/*
 * Bundles content with its authors, a start time, and flags for opening the player screen and for
 * playing at once.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

data class StartCommand(
    val content: MediaContentWithAuthors,
    val isNeedOpenPlayerScreen: Boolean,
    val playWhenReady: Boolean,
    val startTime: Long,
)

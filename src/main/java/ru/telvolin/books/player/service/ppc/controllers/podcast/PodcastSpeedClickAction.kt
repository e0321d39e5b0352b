/*
 * Wraps a press on the playback speed icon as a no-argument callback that passes the episode given
 * at construction to the controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.common.EpisodeContent

/**
 * Экшен нажатия на иконку Изменение скорости воспроизведения
 */
internal class PodcastSpeedClickAction(
    private val controller: PodcastPlayerScreenUiStateController,
    private val content: EpisodeContent,
) : () -> Unit {
    override fun invoke() {
        controller.onSpeedClick(content)
    }
}

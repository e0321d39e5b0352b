/*
 * Turns a sleep timer icon press into a no-argument callback that hands the bound episode to the
 * controller's onSleepTimerClick.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.common.EpisodeContent

/**
 * Экшен нажатия на иконку Таймер сна
 */
internal class PodcastSleepTimerClickAction(
    private val controller: PodcastPlayerScreenUiStateController,
    private val content: EpisodeContent,
) : () -> Unit {
    override fun invoke() {
        controller.onSleepTimerClick(content)
    }
}

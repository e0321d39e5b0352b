/*
 * Adapts a back press into a no-argument callback that reports the episode it was built with to
 * the controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.common.EpisodeContent

/**
 * Экшен нажатия на кнопку Назад
 */
internal class PodcastBackClickAction(
    private val controller: PodcastPlayerScreenUiStateController,
    private val content: EpisodeContent,
) : () -> Unit {
    override fun invoke() {
        controller.onBackPressed(content)
    }
}

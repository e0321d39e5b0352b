/*
 * Turns a tap on the podcast into a no-argument callback that passes the episode fixed at
 * construction to the controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.common.EpisodeContent

/**
 * Экшен нажатия на подкаст
 */
internal class PodcastOpenClickAction(
    private val controller: PodcastPlayerScreenUiStateController,
    private val content: EpisodeContent,
) : () -> Unit {
    override fun invoke() {
        controller.onPodcastClick(content)
    }
}

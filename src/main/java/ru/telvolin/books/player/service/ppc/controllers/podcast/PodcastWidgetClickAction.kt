/*
 * Turns a widget tap into a no-argument callback that reports the episode bound at construction to
 * the controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.common.EpisodeContent

/**
 * Экшен нажатия на виджет
 */
internal class PodcastWidgetClickAction(
    private val controller: PodcastPlayerScreenUiStateController,
    private val content: EpisodeContent,
) : () -> Unit {
    override fun invoke() {
        controller.onWidgetClick(content)
    }
}

/*
 * Turns a hide-widget press into a no-argument callback that passes the bound episode to the
 * controller's onHideWidget.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.common.EpisodeContent

/**
 * Экшен нажатия на кнопку Скрыть виджет плеера
 */
internal class PodcastHideWidgetClickAction(
    private val controller: PodcastPlayerScreenUiStateController,
    private val content: EpisodeContent,
) : () -> Unit {
    override fun invoke() {
        controller.onHideWidget(content)
    }
}

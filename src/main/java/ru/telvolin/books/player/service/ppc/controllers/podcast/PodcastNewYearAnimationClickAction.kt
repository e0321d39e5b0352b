/*
 * Exposes a tap on the New Year animation as a no-argument callback that forwards to the
 * controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

/**
 * Экшен нажатия на новогоднюю анимацию
 */
internal class PodcastNewYearAnimationClickAction(
    private val controller: PodcastPlayerScreenUiStateController,
) : () -> Unit {
    override fun invoke() {
        controller.onNewYearAnimationClick()
    }
}

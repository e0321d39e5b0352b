/*
 * Wraps the ChromeCast button press as a no-argument callback that delegates to the controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

/**
 * Экшен нажатия на кнопку ChromeCast
 */
internal class PodcastChromeCastClickAction(
    private val controller: PodcastPlayerScreenUiStateController,
) : () -> Unit {
    override fun invoke() {
        controller.onChromeCastClick()
    }
}

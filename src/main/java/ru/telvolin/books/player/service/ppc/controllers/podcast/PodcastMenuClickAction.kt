/*
 * Exposes the menu button press as a no-argument callback forwarding to the controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

/**
 * Экшен нажатия на кнопку меню
 */
internal class PodcastMenuClickAction(
    private val controller: PodcastPlayerScreenUiStateController,
) : () -> Unit {
    override fun invoke() {
        controller.onMenuClick()
    }
}

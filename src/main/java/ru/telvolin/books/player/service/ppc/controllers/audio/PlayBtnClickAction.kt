/*
 * Exposes the controller's play-button handler as a no-argument callback for UI wiring.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class PlayBtnClickAction(
    private val controller: PlayerScreenUiStateController,
) : () -> Unit {

    override fun invoke() {
        controller.onPlayBtnClick()
    }
}

/*
 * Exposes the controller's seek-forward handler as a no-argument callback for UI wiring.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class SeekForwardClickAction(
    private val controller: PlayerScreenUiStateController,
) : () -> Unit {

    override fun invoke() {
        controller.onSeekForwardClick()
    }
}

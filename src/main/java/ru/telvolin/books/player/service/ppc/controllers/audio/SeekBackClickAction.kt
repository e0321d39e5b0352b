/*
 * Exposes the controller's seek-back handler as a no-argument callback for UI wiring.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class SeekBackClickAction(
    private val controller: PlayerScreenUiStateController,
) : () -> Unit {

    override fun invoke() {
        controller.onSeekBackClick()
    }
}

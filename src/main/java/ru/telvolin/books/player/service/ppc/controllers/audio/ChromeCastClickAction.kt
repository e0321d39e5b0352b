/*
 * Exposes the controller's cast-button handler as a plain no-argument function for UI wiring.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class ChromeCastClickAction(
    private val controller: PlayerScreenUiStateController,
) : () -> Unit {

    override fun invoke() {
        controller.onChromeCastClick()
    }
}

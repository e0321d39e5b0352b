/*
 * Exposes the controller's menu handler as a no-argument callback for UI wiring.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class MenuClickAction(
    private val controller: PlayerScreenUiStateController,
) : () -> Unit {

    override fun invoke() {
        controller.onMenuClick()
    }
}

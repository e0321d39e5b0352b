/*
 * Forwards clicks on the New Year animation to the controller as a no-argument callback.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class NewYearAnimationClickAction(
    private val controller: PlayerScreenUiStateController,
) : () -> Unit {

    override fun invoke() {
        controller.onNewYearAnimationClick()
    }
}

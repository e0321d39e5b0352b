/*
 * Exposes the controller's login navigation as a no-argument callback for UI code.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class GoToLoginAction(
    private val controller: PlayerScreenUiStateController,
) : () -> Unit {

    override fun invoke() {
        controller.goToLogin()
    }
}

/*
 * Forwards a seconds value, passed through unchanged, to the controller's updateSecond handler.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class UpdateSecondAction(
    private val controller: PlayerScreenUiStateController,
) : (Long) -> Unit {

    override fun invoke(seconds: Long) {
        controller.updateSecond(seconds)
    }
}

/*
 * Zero-argument action that reports an accept to the controller's onAcceptClick.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class EndDialogAcceptAction(
    private val controller: ReadServiceController
) : () -> Unit {

    override fun invoke() {
        controller.onAcceptClick()
    }
}

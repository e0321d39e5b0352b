/*
 * Zero-argument action that, like EndDialogDismissAction, calls the controller's onDismissRequest.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class EndDialogDismissAlternateAction(
    private val controller: ReadServiceController
) : () -> Unit {

    override fun invoke() {
        controller.onDismissRequest()
    }
}

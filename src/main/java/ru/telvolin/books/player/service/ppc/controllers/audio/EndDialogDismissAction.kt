/*
 * Zero-argument action that forwards a dismiss to the controller's onDismissRequest.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class EndDialogDismissAction(
    private val controller: ReadServiceController
) : () -> Unit {

    override fun invoke() {
        controller.onDismissRequest()
    }
}

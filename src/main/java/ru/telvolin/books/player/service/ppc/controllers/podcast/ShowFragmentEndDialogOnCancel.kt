/*
 * Cancel handler that calls the controller's onDismissRequest, the same action the dismiss handler
 * takes.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

internal class ShowFragmentEndDialogOnCancel(
    private val controller: PodcastReadServiceController
) : () -> Unit {
    override fun invoke() {
        controller.onDismissRequest()
    }
}

/*
 * Click handler that calls the controller's onAcceptClick each time it is invoked.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

internal class ShowFragmentEndDialogOnAccept(
    private val controller: PodcastReadServiceController
) : () -> Unit {
    override fun invoke() {
        controller.onAcceptClick()
    }
}

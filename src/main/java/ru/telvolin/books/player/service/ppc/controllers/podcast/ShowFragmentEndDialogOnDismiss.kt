/*
 * Dismiss handler that calls the controller's onDismissRequest, so dismissing and cancelling
 * behave the same.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

internal class ShowFragmentEndDialogOnDismiss(
    private val controller: PodcastReadServiceController
) : () -> Unit {
    override fun invoke() {
        controller.onDismissRequest()
    }
}

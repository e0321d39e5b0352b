/*
 * Wraps the controller's action-button handler as a no-argument function, forwarding each call
 * unchanged.
 */
package ru.telvolin.books.offer.ppc.controllers

internal class ActionButtonClickHandler(private val controller: ClientOfferStateController) : () -> Unit {

    override operator fun invoke() {
        controller.onActionButtonClick()
    }
}

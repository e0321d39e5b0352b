/*
 * Forwards a clicked offer index straight to the controller's offer click handler.
 */
package ru.telvolin.books.offer.ppc.controllers

internal class OfferClickHandler(private val controller: ClientOfferStateController) : (Int) -> Unit {

    override operator fun invoke(index: Int) {
        controller.onOfferClick(index)
    }
}

/*
 * Function object that forwards a clicked offer index to the controller's onOfferClick.
 */
package ru.telvolin.books.offer.ppc.controllers

internal class ToUiOfferClick(
    private val receiver: ClientOfferStateController,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        receiver.onOfferClick(index)
    }
}

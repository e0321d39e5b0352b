/*
 * Wraps the controller's promo code button handler as a no-argument function object.
 */
package ru.telvolin.books.offer.ppc.controllers

internal class PromoCodeButtonClickHandler(private val controller: ClientOfferStateController) : () -> Unit {

    override operator fun invoke() {
        controller.onPromoCodeButtonClick()
    }
}

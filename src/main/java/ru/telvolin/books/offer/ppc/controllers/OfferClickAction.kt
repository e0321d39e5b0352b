/*
 * Binds a fixed offer index to a click callback, giving a no-argument function.
 */
package ru.telvolin.books.offer.ppc.controllers

internal class OfferClickAction(private val onOfferClick: (index: Int) -> Unit, private val index: Int) : () -> Unit {

    override operator fun invoke() {
        onOfferClick.invoke(index)
    }
}

/*
 * No-argument function object forwarding each invocation to the controller's onRepeatClick.
 */
package ru.telvolin.books.offer.ppc.controllers

internal class ToUiRepeatClick(
    private val receiver: ClientOfferStateController,
) : () -> Unit {

    override fun invoke() {
        receiver.onRepeatClick()
    }
}

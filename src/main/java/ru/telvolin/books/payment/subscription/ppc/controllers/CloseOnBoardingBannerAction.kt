/*
 * Adapts the controller's close-banner click handler into a no-argument callback for the Visible
 * banner state.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

internal class CloseOnBoardingBannerAction(
    private val controller: SubscriptionsController
) : () -> Unit {
    override fun invoke() {
        controller.onCloseOnBoardingBannerClick()
    }
}

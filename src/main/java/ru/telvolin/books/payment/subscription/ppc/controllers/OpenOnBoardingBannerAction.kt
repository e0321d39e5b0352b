package ru.telvolin.books.payment.subscription.ppc.controllers

internal class OpenOnBoardingBannerAction(
    private val controller: SubscriptionsController
) : () -> Unit {
    /**
     * Wraps the open click as a plain callback for the banner state.
     */
    override fun invoke() {
        controller.onOpenOnBoardingBannerClick()
    }
}

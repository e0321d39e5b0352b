/*
 * Onboarding banner state: either visible with close and open callbacks, or hidden.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

sealed class SubscriptionsOnBoardingUiState {

    data class Visible(
        val onCloseBannerClick: () -> Unit,
        val onOpenOnBoardingClick: () -> Unit,
    ) : SubscriptionsOnBoardingUiState()

    data object Hidden : SubscriptionsOnBoardingUiState()

}

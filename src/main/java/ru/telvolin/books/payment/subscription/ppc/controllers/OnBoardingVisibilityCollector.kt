/*
 * Turns the onboarding-needed flag into banner UI state: true emits Visible holding close and open
 * actions bound to the controller, and false emits Hidden.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector

internal class OnBoardingVisibilityCollector(
    private val controller: SubscriptionsController
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Each true value builds a new pair of action objects, both holding the same
            // controller.
            controller.subscriptionsOnBoardingEventProducer.emit(
                SubscriptionsOnBoardingUiState.Visible(
                    CloseOnBoardingBannerAction(controller),
                    OpenOnBoardingBannerAction(controller)
                )
            )
        } else {
            controller.subscriptionsOnBoardingEventProducer.emit(SubscriptionsOnBoardingUiState.Hidden)
        }
    }
}

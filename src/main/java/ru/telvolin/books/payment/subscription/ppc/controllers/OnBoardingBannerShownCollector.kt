/*
 * Sends the onboarding-banner-shown analytics event through the controller's provider for each
 * Boolean it receives.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionAnalyticEvent

internal class OnBoardingBannerShownCollector(
    private val controller: SubscriptionsController
) : FlowCollector<Boolean> {
    /**
     * The Boolean is never read, so both true and false send the event.
     */
    override suspend fun emit(value: Boolean) {
        controller.analyticsCommandEventProvider.emit(
            SubscriptionAnalyticEvent.SubscriptionOnBoardingBannerShowed
        )
    }
}

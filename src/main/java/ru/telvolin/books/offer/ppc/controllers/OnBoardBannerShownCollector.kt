/*
 * Reports the onboarding-banner-shown analytics event once for every state received. The state's
 * value is ignored, so any filtering has to happen upstream.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState

internal class OnBoardBannerShownCollector(
    private val controller: PaymentController,
) : FlowCollector<SubscriptionsOnBoardingBannerState> {
    override suspend fun emit(state: SubscriptionsOnBoardingBannerState) {
        controller.offerAnalyticsApi.onSubscriptionOnBoardingBannerShowedOnClientOffer()
    }
}

/*
 * Given a loaded offer state, relays the subscription onboarding dialog's state flow into the
 * collector. SubscriptionBannerShowFlow wraps that flow so only SHOW values are passed on.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState
import ru.telvolin.books.offer.ppc.providers.ClientOfferState

internal class OnBoardDialogTransform(
    private val controller: PaymentController
) {
    suspend operator fun invoke(
        collector: FlowCollector<SubscriptionsOnBoardingBannerState>,
        value: Any?
    ) {
        // This cast throws for anything other than ClientOfferState.Data. The caller feeds it
        // through ClientOfferDataFlow, which only lets Data through.
        value as ClientOfferState.Data
        controller.subscriptionOnBoardingDialogObserveProvider.state
            .let(::SubscriptionBannerShowFlow)
            .let { collector.emitAll(it) }
    }
}

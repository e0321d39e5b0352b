/*
 * Passes only SubscriptionsOnBoardingBannerState.SHOW to the wrapped collector and drops every
 * other state. Downstream consumers therefore see only shown-banner events.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState

internal class SubscriptionBannerShowCollector(
    private val collector: FlowCollector<SubscriptionsOnBoardingBannerState>,
) : FlowCollector<SubscriptionsOnBoardingBannerState> {
    override suspend fun emit(state: SubscriptionsOnBoardingBannerState) {
        if (state == SubscriptionsOnBoardingBannerState.SHOW) {
            collector.emit(state)
        }
    }
}

/*
 * Wraps a banner state flow so collecting it yields only SHOW values. Each collection builds a
 * fresh SubscriptionBannerShowCollector around the caller's collector and subscribes to the source
 * again.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState

internal class SubscriptionBannerShowFlow(
    private val source: Flow<SubscriptionsOnBoardingBannerState>,
) : Flow<SubscriptionsOnBoardingBannerState> {
    override suspend fun collect(
        collector: FlowCollector<SubscriptionsOnBoardingBannerState>
    ) {
        source.collect(SubscriptionBannerShowCollector(collector))
    }
}

/*
 * Read side of the onboarding banner state, a StateFlow that readers can collect or read
 * synchronously through value.
 */
package ru.telvolin.books.offer.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState

interface SubscriptionOnBoardingDialogObserveProducer {
    val state: StateFlow<SubscriptionsOnBoardingBannerState>
}

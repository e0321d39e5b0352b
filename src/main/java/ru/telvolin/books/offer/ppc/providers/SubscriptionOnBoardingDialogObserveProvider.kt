/*
 * Read side of the subscriptions onboarding banner state, as a StateFlow that always holds the
 * current value.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState

interface SubscriptionOnBoardingDialogObserveProvider {
    val state: StateFlow<SubscriptionsOnBoardingBannerState>
}

/*
 * Write side of the subscriptions onboarding banner state, taking a
 * SubscriptionsOnBoardingBannerState value.
 */
package ru.telvolin.books.offer.ppc.providers

import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState

interface SubscriptionOnBoardingDialogActionProvider {
    suspend fun emit(state: SubscriptionsOnBoardingBannerState)
}

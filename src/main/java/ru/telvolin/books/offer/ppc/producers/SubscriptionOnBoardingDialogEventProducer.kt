/*
 * Write side of the subscriptions onboarding banner state, pushing a new
 * SubscriptionsOnBoardingBannerState through emit.
 */
package ru.telvolin.books.offer.ppc.producers

import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState

interface SubscriptionOnBoardingDialogEventProducer {
    suspend fun emit(state: SubscriptionsOnBoardingBannerState)
}

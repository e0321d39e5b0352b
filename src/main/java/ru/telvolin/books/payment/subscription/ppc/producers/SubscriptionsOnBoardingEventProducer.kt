/*
 * Write-only side of the subscriptions onboarding state, which takes a
 * SubscriptionsOnBoardingUiState through suspending emit.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsOnBoardingUiState

internal interface SubscriptionsOnBoardingEventProducer {

    suspend fun emit(state: SubscriptionsOnBoardingUiState)
}

/*
 * Read-only side of the subscriptions onboarding state, given as a StateFlow whose value is the
 * latest SubscriptionsOnBoardingUiState.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsOnBoardingUiState

internal interface SubscriptionsOnBoardingObserveProducer {

    val state: StateFlow<SubscriptionsOnBoardingUiState>
}

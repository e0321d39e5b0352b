/*
 * Holds the onboarding UI state in one StateFlow that emit writes and state exposes read-only, so
 * every observer sees the latest value.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsOnBoardingUiState

internal class SubscriptionsOnBoardingStateProducer : SubscriptionsOnBoardingEventProducer,
    SubscriptionsOnBoardingObserveProducer {

    /**
     * Starts as Hidden, so collectors see Hidden until the first emit.
     */
    private val privateState = MutableStateFlow<SubscriptionsOnBoardingUiState>(SubscriptionsOnBoardingUiState.Hidden)

    override val state: StateFlow<SubscriptionsOnBoardingUiState>
        get() = privateState.asStateFlow()

    override suspend fun emit(state: SubscriptionsOnBoardingUiState) {
        privateState.emit(state)
    }
}

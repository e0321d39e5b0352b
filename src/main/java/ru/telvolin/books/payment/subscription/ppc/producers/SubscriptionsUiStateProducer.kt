/*
 * Keeps the subscription list state in one MutableStateFlow that emit writes and uiState exposes
 * read-only.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Producer состояния списка подписок
 */
internal class SubscriptionsUiStateProducer : SubscriptionsUiStateEventProducer, SubscriptionsUiStateObserveProducer {

    /**
     * Starts at Loading; emitting Loading while the state is already Loading is conflated, so
     * collectors see nothing new.
     */
    private val privateState = MutableStateFlow<SubscriptionsUiState>(SubscriptionsUiState.Loading)

    override suspend fun emit(state: SubscriptionsUiState) {
        privateState.emit(state)
    }

    override val uiState: StateFlow<SubscriptionsUiState>
        get() = privateState.asStateFlow()
}

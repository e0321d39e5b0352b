/*
 * Keeps one subscription button state, which starts hidden; emit replaces it, and observers of
 * state get only the latest value.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubscriptionBtnProducer : SubscriptionBtnEventProducer, SubscriptionBtnObserveProducer {

    private val privateState = MutableStateFlow<SubscriptionBtnUiState>(SubscriptionBtnUiState.Hidden)
    override val state = privateState.asStateFlow()

    override fun emit(state: SubscriptionBtnUiState) {
        privateState.value = state
    }
}

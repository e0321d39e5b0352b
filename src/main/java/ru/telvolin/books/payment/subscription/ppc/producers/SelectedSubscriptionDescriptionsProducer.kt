/*
 * Keeps the selected subscription description in one MutableStateFlow that serves both the emit
 * side and the observe side, so the text last emitted is what readers observe.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.ui.compose.utils.UiText

internal class SelectedSubscriptionDescriptionsProducer : SelectedSubscriptionDescriptionsEventProducer,
    SelectedSubscriptionDescriptionsObserveProducer {

    /**
     * Holds UiText.empty until a description is emitted.
     */
    private val privateState = MutableStateFlow<UiText>(UiText.empty)

    override val state: StateFlow<UiText>
        get() = privateState.asStateFlow()

    override suspend fun emit(state: UiText) {
        // Text equal to the current value is dropped and triggers no collection.
        privateState.emit(state)
    }
}

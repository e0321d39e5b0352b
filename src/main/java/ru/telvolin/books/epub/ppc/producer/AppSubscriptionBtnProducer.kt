/*
 * Holds the latest subscription button state in one state flow, starting at Hidden; sendEvent
 * overwrites it and observers read it through subscriptionBtnState.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppSubscriptionBtnProducer : SubscriptionBtnEventProducer, SubscriptionBtnObserveProducer {
    private val state = MutableStateFlow<SubscriptionButtonState>(SubscriptionButtonState.Hidden)

    override val subscriptionBtnState: StateFlow<SubscriptionButtonState> = state.asStateFlow()

    override fun sendEvent(event: SubscriptionButtonState) {
        // Setting a value equal to the current one emits nothing, because StateFlow skips equal
        // values.
        state.value = event
    }
}

/*
 * Keeps the refreshing flag in one MutableStateFlow that backs both the emit interface and the
 * observe interface, so writers and readers share one Boolean.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class RefreshingStateProducer : RefreshingStateEventProducer, RefreshingStateObserveProducer {

    /**
     * Starts at false before any emit.
     */
    private val privateState = MutableStateFlow(false)

    override val state: StateFlow<Boolean>
        get() = privateState.asStateFlow()

    override suspend fun emit(state: Boolean) {
        // Setting the same Boolean again is conflated away, so only a true/false change reaches
        // collectors.
        privateState.emit(state)
    }
}

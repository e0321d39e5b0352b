/*
 * Forwards only PaymentAwait pay roadmap events to the wrapped collector and drops all others;
 * PaymentAwaitFilterFlow installs it around each downstream collector.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

internal class PaymentAwaitFilterCollector(
    private val collector: FlowCollector<PayRoadMapEvent>,
) : FlowCollector<PayRoadMapEvent> {
    override suspend fun emit(value: PayRoadMapEvent) {
        if (value is PayRoadMapEvent.PaymentAwait) {
            collector.emit(value)
        }
    }
}

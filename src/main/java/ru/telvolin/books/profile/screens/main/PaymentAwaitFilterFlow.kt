/*
 * Filters a pay roadmap flow down to PaymentAwait events. Each collect call subscribes to the
 * upstream again with a fresh filtering collector.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

internal class PaymentAwaitFilterFlow(
    private val upstream: Flow<PayRoadMapEvent>,
) : Flow<PayRoadMapEvent> {
    override suspend fun collect(collector: FlowCollector<PayRoadMapEvent>) {
        upstream.collect(PaymentAwaitFilterCollector(collector))
    }
}

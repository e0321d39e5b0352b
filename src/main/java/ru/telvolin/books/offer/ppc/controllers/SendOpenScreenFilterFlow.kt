/*
 * Flow wrapper that, on each collect, subscribes to the source through
 * SendOpenScreenFilterCollector, yielding only Success states.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SendOpenScreenFilterFlow(
    private val flow: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(SendOpenScreenFilterCollector(collector))
    }
}

/*
 * Passes downstream only GeneralDataState.Success values and silently drops every other value, so
 * later mapping can cast without checks.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.GeneralDataState

internal class SendOpenScreenFilterCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is GeneralDataState.Success<*>) {
            collector.emit(value)
        }
    }
}

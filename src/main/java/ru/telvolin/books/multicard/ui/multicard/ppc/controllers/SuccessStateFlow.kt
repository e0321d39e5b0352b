/*
 * Wraps a flow and re-emits only values that are MultiCardRequestState.Success, dropping all
 * others.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardRequestState

internal class SuccessStateFlow<T>(private val sourceFlow: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        sourceFlow.collect {
            // The safe cast yields null for other types and for nulls, so they are silently
            // skipped.
            if (it as? MultiCardRequestState.Success<*> != null) {
                collector.emit(it)
            }
        }
    }
}

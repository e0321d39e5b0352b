/*
 * Forwards only false values from the wrapped flow, so the input true, false, true, false emits
 * false, false.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FalseValuesFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            if (!it) {
                collector.emit(it)
            }
        }
    }
}

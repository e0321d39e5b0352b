/*
 * Forwards reader state to its event producer: create() collects the provider's state flow and
 * emits each value in turn.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateEventProducer
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider

internal class ReaderStateController(
    private val readerStateObserveProvider: ReaderStateObserveProvider,
    private val readerStateEventProducer: ReaderStateEventProducer,
) : ComicsController {

    override suspend fun create() {
        // coroutineScope returns only after the launched collector finishes, so create() suspends
        // its caller for as long as collection runs.
        coroutineScope {
            launch {
                readerStateObserveProvider.state.collect {
                    readerStateEventProducer.emit(it)
                }
            }
        }
    }
}

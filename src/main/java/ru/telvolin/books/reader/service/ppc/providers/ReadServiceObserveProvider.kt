/*
 * Internal read side that holds the latest ReadState in a nullable StateFlow.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

internal interface ReadServiceObserveProvider {

    val state: StateFlow<ReadState?>
}

/*
 * Read side that streams lifecycle events as they are emitted.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface LifecycleObserveProvider {
    val state: Flow<LifecycleEvent>
}

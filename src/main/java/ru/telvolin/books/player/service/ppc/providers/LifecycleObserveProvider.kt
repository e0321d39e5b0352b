/*
 * Read side for lifecycle events, as a Flow.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface LifecycleObserveProvider {
    val state: Flow<LifecycleEvent>
}

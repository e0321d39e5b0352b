/*
 * Relays lifecycle events through a shared flow that logs each one. It replays the latest event to
 * new collectors and delivers repeats.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.logger.Logger

class LifecycleProviderImpl : LifecycleObserveProvider, LifecycleActionProvider {
    /**
     * A collector that starts after ON_RESUME still receives ON_RESUME, but before any emit it
     * receives nothing. Emit suspends when a slow collector leaves both buffer slots full.
     */
    private val privateState = MutableSharedFlow<LifecycleEvent>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val state: SharedFlow<LifecycleEvent> = privateState.asSharedFlow()

    override suspend fun emit(event: LifecycleEvent) {
        Logger.debug("COMICS_TAG", "emit lifecycle event: $event")
        privateState.emit(event)
    }
}

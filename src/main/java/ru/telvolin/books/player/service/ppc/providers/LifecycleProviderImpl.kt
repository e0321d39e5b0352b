/*
 * Relays lifecycle events: emit logs each one and pushes it into a shared flow that replays the
 * latest event to new collectors.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.logger.Logger

class LifecycleProviderImpl: LifecycleObserveProvider, LifecycleActionProvider {
    private val privateState = MutableSharedFlow<LifecycleEvent>(1, 1, BufferOverflow.SUSPEND)
    /**
     * No distinctUntilChanged here, so a repeated event reaches collectors each time.
     */
    override val state = privateState.asSharedFlow()

    override suspend fun emit(event: LifecycleEvent) {
        Logger.debug("PLAYER_TAG", "emit lifecycle event: ${event}" )
        privateState.emit(event)
    }
}

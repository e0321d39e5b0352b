/*
 * Relays sleep timer commands. emit logs each command and pushes it into a shared flow, and event
 * hands that flow to collectors. Because one command is replayed, a collector that subscribes
 * after a command was sent still receives it.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvolin.books.logger.Logger

class SleepTimerCommandProviderImpl :
    SleepTimerCommandObserveProvider,
    SleepTimerCommandEventProvider {

    /**
     * Holds one replayed command plus one spare slot. When both hold values a slow collector has
     * not read, emit suspends until that collector catches up.
     */
    private val privateState = MutableSharedFlow<SleepTimerCommand>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    /**
     * Each collector gets the replayed last command first, and an equal repeat, e.g.
     * StartByTime(600) twice, is delivered again.
     */
    override val event: Flow<SleepTimerCommand> =
        privateState.asSharedFlow()

    override suspend fun emit(command: SleepTimerCommand) {
        // Logs before emitting, so the log entry appears even if the emit then suspends.
        Logger.debug("PLAYER_TAG", "emit sleep timer command: $command")
        privateState.emit(command)
    }
}

/*
 * Relays wish-state maps through a shared flow. Each call to emit pushes a whole map, and the last
 * map is replayed to every new collector of state.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.entity.pojo.WishState

public class WishStateProvider :
    WishStateObserveProvider,
    WishStateEventProvider {

    /**
     * Replay 1 plus one extra buffer slot; with SUSPEND, emit waits once a slow collector leaves
     * both slots full.
     */
    private val privateState = MutableSharedFlow<Map<Int, WishState>>(1, 1, BufferOverflow.SUSPEND)

    override val state: Flow<Map<Int, WishState>> = privateState.asSharedFlow()

    override suspend fun emit(data: Map<Int, WishState>) {
        privateState.emit(data)
    }
}

/*
 * Relays curtain commands from emit to collectors of state through one shared flow. The mutable
 * flow stays hidden behind a read-only view.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

class CurtainCommandsProvider : CurtainCommandsObserveProvider, CurtainCommandsEventProvider {
    /**
     * Replay 1 means a collector that starts late still receives the most recent command. The
     * extra slot makes emit suspend only when slow collectors leave it full.
     */
    private val privateState = MutableSharedFlow<CurtainMultiCardApi>(1, 1, BufferOverflow.SUSPEND)

    override val state: Flow<CurtainMultiCardApi> = privateState.asSharedFlow()


    override suspend fun emit(data: CurtainMultiCardApi) {
        privateState.emit(data)
    }
}

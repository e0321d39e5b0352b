/*
 * Implements both client offer interfaces over one shared flow, so a ClientOffer passed to emit
 * reaches every collector of state.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

@StabilityInferred(parameters = 0)
class ClientOfferProvider : ClientOfferObserveProvider, ClientOfferEventProvider {

    /**
     * Null counts as a real value here: it is replayed to late collectors like any offer. With no
     * initial value, collectors wait for the first emit.
     */
    private val privateState = MutableSharedFlow<ClientOffer?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * The read-only view stops holders of state from emitting through it.
     */
    override val state: Flow<ClientOffer?> = privateState.asSharedFlow()

    override suspend fun emit(data: ClientOffer?) {
        privateState.emit(data)
    }
}

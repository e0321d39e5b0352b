/*
 * Keeps the current PaymentInfoUiEntity in a MutableStateFlow. Emit overwrites it, and state is a
 * read-only view created once at construction.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity

class PaymentInfoProvider :
    PaymentInfoObserveProvider,
    PaymentInfoEventProvider {

    /**
     * Seeded with PaymentInfoUiEntity.Placeholder so observers have a value before the first emit.
     * A slow collector may skip intermediate values and see only the latest.
     */
    private val privateState: MutableStateFlow<PaymentInfoUiEntity> =
        MutableStateFlow(PaymentInfoUiEntity.Placeholder)

    override val state: StateFlow<PaymentInfoUiEntity> = privateState.asStateFlow()

    override suspend fun emit(data: PaymentInfoUiEntity) {
        privateState.emit(data)
    }
}

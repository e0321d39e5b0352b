/*
 * Read contract exposing the current PaymentInfoUiEntity as a StateFlow, which gives every new
 * collector a value at once.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity

interface PaymentInfoObserveProvider {
    val state: StateFlow<PaymentInfoUiEntity>
}

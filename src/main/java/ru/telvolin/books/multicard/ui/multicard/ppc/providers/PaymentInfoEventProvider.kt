/*
 * Write contract for publishing a new PaymentInfoUiEntity to the payment info holder.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity

interface PaymentInfoEventProvider {
    suspend fun emit(data: PaymentInfoUiEntity)
}

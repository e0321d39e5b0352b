/*
 * Write contract for publishing a PaymentRoadMap to the road map stream.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap

interface PaymentRoadMapEventProvider {
    suspend fun emit(data: PaymentRoadMap)
}

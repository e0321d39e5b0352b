/*
 * Write side of the payment road map, set through a suspending emit.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap

interface PaymentRoadMapEventProducer {

    suspend fun emit(data: PaymentRoadMap)
}

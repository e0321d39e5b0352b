/*
 * Write side of the payment roadmap stream, where emit suspends to publish a PayRoadmap.
 */
package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.books.pay.roadmap.PayRoadmap

interface PaymentRoadMapEventProducer {
    suspend fun emit(
        roadmap: PayRoadmap,
    )
}

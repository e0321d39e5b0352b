/*
 * Write-side contract for publishing a new PayRoadmap to observers.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.pay.roadmap.PayRoadmap

interface PaymentRoadMapEventProducer {
    suspend fun emit(roadmap: PayRoadmap)
}

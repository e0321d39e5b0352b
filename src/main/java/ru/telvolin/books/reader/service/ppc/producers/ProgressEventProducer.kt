/*
 * Write side of the reader progress, which publishes Init or Data.
 */
package ru.telvolin.books.reader.service.ppc.producers

interface ProgressEventProducer {
    suspend fun emit(
        state: ProgressDataState,
    )
}

/*
 * Sends a batch of reader error records to the Octopus reader gateway, each converted with toKmm,
 * inside octopusErrorToThrowable with the remote logger, returning true when the gateway response
 * carries no error.
 */
package ru.telvolin.books.interactors.reader

import ru.telvolin.books.entity.pojo.reader.ReaderErrorItem
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class ReaderErrorsInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {
    suspend fun sendErrors(items: List<ReaderErrorItem>): Boolean = octopusErrorToThrowable(logger) {
        octopus.readerGateway.sendReaderErrors(items
            .map(ReaderErrorItem::toKmm)
        ).error == null
    }
}

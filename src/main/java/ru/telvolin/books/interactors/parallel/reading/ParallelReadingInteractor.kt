/*
 * Sends raw image bytes with their upload content type to the recognize gateway and returns the
 * reply as ParallelScanData inside ServerData, with failures handled by octopusErrorToThrowable
 * using the remote logger.
 */
package ru.telvolin.books.interactors.parallel.reading

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelScanData
import ru.telvolin.books.entity.pojo.profile.UploadContentType
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.toKmm
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class ParallelReadingInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger,
) {
    suspend fun recognizeImage(
        byteArray: ByteArray,
        contentType: UploadContentType,
    ): ServerData<ParallelScanData> =
        octopusErrorToThrowable(logger) {
            with(octopus.recognizeGateway) {
                // The reply passes through responseInfoNotNull before mapData converts its payload
                // with the reading mappers' toAppData.
                recognizeImage(
                    byteArray,
                    contentType.toKmm(),
                ).responseInfoNotNull(logger).mapData { it.toAppData() }
            }
        }
}

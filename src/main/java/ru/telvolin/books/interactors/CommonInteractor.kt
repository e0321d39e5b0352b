/*
 * Wraps two Octopus common-gateway calls, registering a push token and loading a url into a file
 * path, each run inside octopusErrorToThrowable with the shared logger.
 */
package ru.telvolin.books.interactors

import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class CommonInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {

    suspend fun sendPushToken(
        token: String
    ): Boolean = octopusErrorToThrowable(logger) {
        // The Boolean returned is read from data.result once responseInfoNotNull has handled the
        // response.
        octopus.commonGateway.sendPushToken(token)
            .responseInfoNotNull(logger)
            .data
            .result
    }

    suspend fun load(
        url: String, filePath: String
    ) = octopusErrorToThrowable(logger) {
        // progress callback is ignored
        octopus.commonGateway.load(url, filePath) { }
    }
}

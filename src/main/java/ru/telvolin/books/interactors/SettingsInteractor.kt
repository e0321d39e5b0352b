/*
 * Wraps two suspend calls on the Octopus gateways in octopusErrorToThrowable with the shared
 * logger: one turns the update response data into UpdateData, the other reduces a settings update
 * to a Boolean.
 */
package ru.telvolin.books.interactors

import ru.telvolin.books.entity.pojo.UpdateData
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class SettingsInteractor(private val octopus: Octopus, private val logger: RemoteLogger) {

    suspend fun checkUpdates(): UpdateData = octopusErrorToThrowable(logger) {
        octopus.updateGateway.getUpdates().responseInfoNotNull(logger).data.toAppData()
    }

    suspend fun updateSettings(): Boolean = octopusErrorToThrowable(logger) {
        // The result is true only when the response's error is null.
        octopus.commonGateway.updateSettings().error == null
    }
}

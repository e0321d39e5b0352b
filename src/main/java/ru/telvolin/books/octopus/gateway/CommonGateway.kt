/*
 * Fetches client settings from the remote client, stores them through the settings DAO and returns
 * results as BaseResponseKmm wrappers. updateSettings goes through getSettings, so each update
 * also writes the store, then keeps only the error and information. Downloads report failure by
 * throwing OctopusError rather than returning a wrapper.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.base.OctopusError
import ru.telvolin.books.octopus.entity.response.base.ResultModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.ClientSettingsModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.common.settings.toEntity
import ru.telvolin.books.octopus.mappers.response.common.settings.toKmm
import ru.telvolin.books.octopus.network.entity.request.token.PushTokenModelNet
import ru.telvolin.books.octopus.network.remote.CommonClient
import ru.telvolin.books.octopus.storage.dao.SettingsDao

class CommonGateway(
    private val commonClient: CommonClient,
    private val dao: SettingsDao
) {

    @Deprecated(
        "Use updateSettings"
    )
    suspend fun getSettings(): BaseResponseKmm<ClientSettingsModelKmm> {
        val resultModel = commonClient.getSettings()
            .toKmm { it?.toKmm() }

        // When data is null nothing is written, so previously stored settings are left in place
        // while the response is still returned.
        resultModel.data?.let { saveClientSettingsEntities ->
            dao.saveClientSettingsEntities(saveClientSettingsEntities.toEntity())
        }

        return resultModel
    }

    suspend fun updateSettings(): BaseResponseKmm<Unit> =
        getSettings().let { resultModel ->
            BaseResponseKmm(
                data = Unit,
                error = resultModel.error,
                information = resultModel.information,
            )
        }

    suspend fun load(url: String, filePath: String, onProgressChanged: suspend (progress: Int) -> Unit) {
        // A result carrying an error is thrown as OctopusError with its status code and error type
        // mapped, so callers must catch failures instead of inspecting a response.
        commonClient.load(url, filePath, onProgressChanged).takeIf { it.error != null }?.let { resultNet ->
            throw OctopusError(
                statusCodeKmm = resultNet.statusCode?.toKmm(),
                errorType = resultNet.errorType.toKmm(),
                cause = resultNet.error
            )
        }
    }

    suspend fun sendPushToken(token: String): BaseResponseKmm<ResultModelKmm> {
        val pushToken = PushTokenModelNet(token)
        return commonClient.sendPushToken(pushToken).toKmm { it?.toKmm() }
    }
}

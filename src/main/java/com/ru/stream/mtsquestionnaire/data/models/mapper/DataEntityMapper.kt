/*
 * Converts between network, data and domain models: app metadata is copied field by field into the
 * data AppData, Config becomes ConfigEntity, and a failure description is mapped to a TnpsError by
 * substring.
 */
package com.ru.stream.mtsquestionnaire.data.models.mapper

import com.ru.stream.mtsquestionnaire.data.models.AppData
import com.ru.stream.mtsquestionnaire.data.models.Config
import com.ru.stream.mtsquestionnaire.domain.entity.ConfigEntity
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

internal fun com.ru.stream.mtsquestionnaire.data_models.AppData.toData() = AppData(
    applicationId, token, msisdnMain, msisdnSlave, operationSystem,
    operationSystemVersion, releaseVersion, isDarkMode
)

internal fun Config.toDomain() =
    ConfigEntity(eventRegistrationTimeout, requestInterval)

/**
 * Checks run in order and are case-sensitive, and the first match wins. For example, "Failed to
 * connect to host" gives NotConnected, while null, blank or unmatched text gives Unknown.
 */
internal fun getErrorBy(description: String?): TnpsError {
    return when {
        description.isNullOrBlank() -> TnpsError.Unknown()
        description.contains("Failed to connect") -> TnpsError.NotConnected()
        description.contains("Unable to resolve host") -> TnpsError.UnknownHost()
        description.contains("connect timed out") -> TnpsError.Timeout()
        else -> TnpsError.Unknown()
    }
}

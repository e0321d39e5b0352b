/*
 * Converts network response wrappers into shared response models. The generic response mapper runs
 * a caller-supplied data mapper and maps the information and error blocks through the two plain
 * converters below. The result mapper unwraps the inner response through that generic mapper, or
 * throws when there is none.
 */
package ru.telvolin.books.octopus.mappers.response.base

import ru.telvolin.books.octopus.entity.response.base.BaseErrorKmm
import ru.telvolin.books.octopus.entity.response.base.BaseInformationKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.base.OctopusError
import ru.telvolin.books.octopus.network.entity.response.base.BaseErrorNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseInformationNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet

/**
 * mapData is called even when data is null, so the caller decides whether a missing payload
 * becomes null or some default; information and error stay null when absent.
 */
internal fun <N, K> BaseResponseNet<N>.toKmm(mapData: (N?) -> K?): BaseResponseKmm<K> {
    return BaseResponseKmm(
        data = mapData(data),
        information = information?.toKmm(),
        error = error?.toKmm()
    )
}

internal fun BaseInformationNet.toKmm(): BaseInformationKmm {
    return BaseInformationKmm(
        title = title,
        message = message,
        type = type
    )
}

internal fun BaseErrorNet.toKmm(): BaseErrorKmm {
    return BaseErrorKmm(
        message = message,
        description = description,
        code = code
    )
}

/**
 * A missing result or response is thrown as OctopusError with status, error type and message, so this never
 * returns null.
 */
internal fun <N, K> ResultNet<N>?.toKmm(mapData: (N?) -> K?): BaseResponseKmm<K> = with(this ?: ResultNet(statusCode = null)) {
    // When the receiver itself was null, the fallback ResultNet has no response and no status
    // code, so this throw runs with a null statusCodeKmm and with errorType and error taken from
    // ResultNet's defaults.
    response?.toKmm(mapData) ?: throw OctopusError(
        statusCodeKmm = statusCode?.toKmm(),
        errorType = errorType.toKmm(),
        cause = error
    )
}

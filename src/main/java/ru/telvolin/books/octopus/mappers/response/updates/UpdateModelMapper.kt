/*
 * Converts network update responses into the shared model, mapping each enum value to its
 * same-named counterpart and replacing missing fields with defaults.
 */
package ru.telvolin.books.octopus.mappers.response.updates

import ru.telvolin.books.octopus.entity.response.updates.UpdateDataTypeKmm
import ru.telvolin.books.octopus.entity.response.updates.UpdateModelKmm
import ru.telvolin.books.octopus.network.entity.response.updates.UpdateDataTypeNet
import ru.telvolin.books.octopus.network.entity.response.updates.UpdateModelNet

@JvmSynthetic
internal fun UpdateDataTypeNet.toKmm(): UpdateDataTypeKmm =
    when (this) {
        UpdateDataTypeNet.NO_UPDATES -> UpdateDataTypeKmm.NO_UPDATES
        UpdateDataTypeNet.OPTIONAL -> UpdateDataTypeKmm.OPTIONAL
        UpdateDataTypeNet.CRITICAL -> UpdateDataTypeKmm.CRITICAL
        UpdateDataTypeNet.UNSUPPORTED -> UpdateDataTypeKmm.UNSUPPORTED
    }

/**
 * A null message becomes an empty string and a null type becomes NO_UPDATES, so the result carries
 * no nulls.
 */
@JvmSynthetic
internal fun UpdateModelNet.toKmm() = UpdateModelKmm(
    message = message.orEmpty(),
    type = type?.toKmm() ?: UpdateDataTypeKmm.NO_UPDATES
)

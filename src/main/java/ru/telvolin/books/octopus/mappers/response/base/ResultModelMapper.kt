/*
 * Converts a network result model into its shared model, or into null when the result is missing.
 */
package ru.telvolin.books.octopus.mappers.response.base

import ru.telvolin.books.octopus.entity.response.base.ResultModelKmm
import ru.telvolin.books.octopus.network.entity.response.base.ResultModelNet

internal fun ResultModelNet.toKmm(): ResultModelKmm? {
    return ResultModelKmm(
        result = result ?: return null
    )
}

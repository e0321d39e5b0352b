/*
 * Converts a network sequence model into its shared model, or into null when id or name is
 * missing.
 */
package ru.telvolin.books.octopus.mappers.response.base

import ru.telvolin.books.octopus.entity.response.base.BaseSequenceModelKmm
import ru.telvolin.books.octopus.network.entity.response.base.BaseSequenceModelNet

internal fun BaseSequenceModelNet.toKmm(): BaseSequenceModelKmm? {
    return BaseSequenceModelKmm(
        id = id ?: return null,
        name = name ?: return null
    )
}

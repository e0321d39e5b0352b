/*
 * Converts a network pile model into its shared model, or into null when id or name is missing.
 */
package ru.telvolin.books.octopus.mappers.response.base

import ru.telvolin.books.octopus.entity.response.base.BasePileModelKmm
import ru.telvolin.books.octopus.network.entity.response.base.BasePileModelNet

internal fun BasePileModelNet.toKmm(): BasePileModelKmm? {
    // The early return inside the argument list exits the function before the constructor runs, so
    // a partly filled model is never built.
    return BasePileModelKmm(
        id = id ?: return null,
        name = name ?: return null
    )
}

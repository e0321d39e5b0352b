/*
 * Converts a network status into the shared model, returning null when its id is missing; a
 * missing description or text becomes an empty string.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.StatusKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.StatusNet

fun StatusNet.toKmm() : StatusKmm? {
    return StatusKmm(
        description = description ?: "",
        id = id?.toKmm() ?: return null,
        text = text ?: ""
    )
}

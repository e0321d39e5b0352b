/*
 * Converts a network catalog into the shared model, returning null without an id and using an
 * empty string for a missing name.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.CatalogKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.CatalogNet

fun CatalogNet.toKmm() : CatalogKmm? {
    return CatalogKmm(
        id = id ?: return null,
        name = name ?: "",
    )
}

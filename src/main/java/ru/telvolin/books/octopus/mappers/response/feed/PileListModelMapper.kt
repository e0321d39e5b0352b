/*
 * Converts a named network pile list into a shared model.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.PileListModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.PileListModelNet

fun PileListModelNet.toKmm(): PileListModelKmm {
    return PileListModelKmm(
        name = name ?: "",
        items = items?.mapNotNull { it.toKmm() } ?: listOf()
    )
}

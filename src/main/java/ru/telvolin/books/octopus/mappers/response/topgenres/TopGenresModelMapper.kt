/*
 * Builds the shared top-genres model, dropping any item whose conversion returns null. A missing
 * list, title or description becomes empty.
 */
package ru.telvolin.books.octopus.mappers.response.topgenres

import ru.telvolin.books.octopus.entity.response.topgenres.TopGenresModelKmm
import ru.telvolin.books.octopus.network.entity.response.topgenres.TopGenresModelNet

fun TopGenresModelNet.toKmm(): TopGenresModelKmm {
    return TopGenresModelKmm(
        items = this.items?.mapNotNull { it.toKmm() } ?: emptyList(),
        title = this.title ?: "",
        description = this.description ?: ""
    )
}

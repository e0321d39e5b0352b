/*
 * Converts a network page of favourite persons, passing totalCount through unchanged and dropping
 * persons without an id, so the list can be shorter than the count.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.favorites.ClientPersonListModelKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientPersonListModelNet

public fun ClientPersonListModelNet.toKmm(): ClientPersonListModelKmm {
    return ClientPersonListModelKmm(
        totalCount = totalCount,
        persons = items.mapNotNull { it.toKmm() }
    )
}

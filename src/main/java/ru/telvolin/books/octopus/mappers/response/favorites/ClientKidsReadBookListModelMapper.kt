/*
 * Maps a network read-book list page to the shared model. totalCount is kept as sent, and items
 * whose per-book mapping yields null are dropped.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.favorites.ClientKidsReadBookListModelKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientKidsReadBookListWithCountNet

internal fun ClientKidsReadBookListWithCountNet.toKmm() = ClientKidsReadBookListModelKmm(
    totalCount = totalCount,
    books = items.mapNotNull { it.toKmm() }
)

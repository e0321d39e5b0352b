/*
 * Maps a network collection list page to the shared model. totalCount is kept as sent, and
 * collections the per-item mapper rejects are dropped, so the list may be shorter.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.favorites.ClientCollectionListModelKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientCollectionListModelNet

internal fun ClientCollectionListModelNet.toKmm(): ClientCollectionListModelKmm =
    ClientCollectionListModelKmm(
        totalCount = totalCount,
        collections = items.mapNotNull { it.toKmm() }
    )

/*
 * Converts the network list of read books into the Kmm list. totalCount is copied as given, and
 * any item whose toKmm returns null is dropped, so books can be shorter than totalCount.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.favorites.ClientReadBookListModelKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientReadBookListWithCountNet

public fun ClientReadBookListWithCountNet.toKmm(): ClientReadBookListModelKmm {
    return ClientReadBookListModelKmm(
        totalCount = totalCount,
        books = items.mapNotNull { it.toKmm() }
    )
}

/*
 * Builds the network request for sorting purchased books, converting content types and sort order
 * and copying count and page unchanged.
 */
package ru.telvolin.books.octopus.mappers.request.favorites.sort

import ru.telvolin.books.octopus.entity.request.favorites.sort.SortPurchasedBooksModelKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.mappers.response.enums.toNet
import ru.telvolin.books.octopus.network.entity.request.favorites.sort.SortPurchasedBooksModelNet

fun SortPurchasedBooksModelKmm.toNet(): SortPurchasedBooksModelNet {
    return SortPurchasedBooksModelNet(
        contentTypeIds = this.contentTypeIds?.map { it.toNet() },
        sortOrder = this.sortOrder.toNet().id,
        count = this.count,
        page = this.page
    )
}

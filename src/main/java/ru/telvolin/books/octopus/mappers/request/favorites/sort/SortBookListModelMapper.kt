/*
 * Builds the network request for sorting a favorites book list. Count, page and noPreview are
 * copied as they are, and the enum-like fields go through their own converters.
 */
package ru.telvolin.books.octopus.mappers.request.favorites.sort

import ru.telvolin.books.octopus.entity.request.favorites.sort.SortBookListModelKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.mappers.response.enums.toNet
import ru.telvolin.books.octopus.network.entity.request.favorites.sort.SortListBooksModelNet

fun SortBookListModelKmm.toNet(): SortListBooksModelNet {
    return SortListBooksModelNet(
        contentTypeIds = this.contentTypeIds?.map { it.toNet() },
        sortOrder = this.sortOrder.toNet(),
        count = this.count,
        page = this.page,
        noPreview = this.noPreview,
        clientReadBookTypeId = this.clientReadBookTypeId.toNet()
    )
}

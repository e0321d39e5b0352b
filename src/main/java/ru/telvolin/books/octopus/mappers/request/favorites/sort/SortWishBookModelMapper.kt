/*
 * Builds the network request for sorting wish-list books. Content types are converted one by one,
 * and onlyAccessible, count and page are copied unchanged.
 */
package ru.telvolin.books.octopus.mappers.request.favorites.sort

import ru.telvolin.books.octopus.entity.request.favorites.sort.SortWishBooksModelKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.mappers.response.enums.toNet
import ru.telvolin.books.octopus.network.entity.request.favorites.sort.SortWishBooksModelNet

fun SortWishBooksModelKmm.toNet(): SortWishBooksModelNet {
    return SortWishBooksModelNet(
        contentTypeIds = this.contentTypeIds?.map { it.toNet() },
        sortOrder = this.sortOrder.toNet().id,
        count = this.count,
        page = this.page,
        onlyAccessible = this.onlyAccessible
    )
}

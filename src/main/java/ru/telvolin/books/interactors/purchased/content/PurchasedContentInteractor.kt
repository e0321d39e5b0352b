/*
 * Loads a page of the client's purchased books from the Octopus user-books gateway and returns
 * them as a ListInfo. App-side filter and sort values are converted to the request model with
 * toKmm. The call runs inside octopusErrorToThrowable with the logger and is checked with
 * responseInfoNotNull. The books are then converted by this package's List toAppData extension.
 */
package ru.telvolin.books.interactors.purchased.content

import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.purchased.PurchasedContentModel
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.toKmm
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.request.favorites.sort.SortPurchasedBooksModelKmm

class PurchasedContentInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {
    /**
     * Every parameter is optional. A null contentTypeIds is sent as null, not as an empty list.
     * Sorting defaults to ACTIVITY. A null count and page are passed through as null.
     */
    suspend fun getPurchasedContent(
        contentTypeIds: List<ContentType>? = null,
        sortOrder: BookSortOrder = BookSortOrder.ACTIVITY,
        count: Int? = null,
        page: Int? = null
    ): ServerData<ListInfo<PurchasedContentModel>> = octopusErrorToThrowable(logger) {
        octopus.userBooksGateway.getClientPurchasedBooks(
            SortPurchasedBooksModelKmm(
                contentTypeIds = contentTypeIds?.map { it.toKmm() },
                sortOrder = sortOrder.toKmm(),
                count = count,
                page = page
            )
        ).responseInfoNotNull(logger).mapData {
            // count takes totalCount from the response rather than the size of list, so the two
            // can differ when only one page is requested.
            ListInfo(
                list = it.books.toAppData(),
                count = it.totalCount
            )
        }
    }
}

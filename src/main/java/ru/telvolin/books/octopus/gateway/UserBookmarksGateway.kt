/*
 * Wraps the remote bookmarks client for EPUB and PDF books. Read calls forward optional book,
 * count and page filters and convert the paged network response into the shared KMM models. Write
 * calls map KMM save models to network form before sending and turn the reply into a Unit
 * response. Only the client is held, so the calls need no particular order.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.bookmarks.SaveUserEpubBookmarksModelKmm
import ru.telvolin.books.octopus.entity.request.bookmarks.SaveUserPdfBookmarksModelKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.base.PagingResultModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientEpubBookmarksModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientPdfBookmarksModelKmm
import ru.telvolin.books.octopus.mappers.request.bookmarks.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.bookmarks.toKmm
import ru.telvolin.books.octopus.network.remote.UserBookmarksClient

class UserBookmarksGateway(private val client: UserBookmarksClient) {
    /**
     * All three filters default to null and go to the client unchanged.
     */
    suspend fun getClientEpubBookmarks(
        bookId: Int? = null,
        count: Int? = null,
        page: Int? = null
    ): BaseResponseKmm<PagingResultModelKmm<ClientEpubBookmarksModelKmm>> =
        client.getClientEpubBookmarks(bookId, count, page).toKmm {
            // The paging body may be null and stays null; otherwise each page item is converted by
            // its own toKmm.
            it?.toKmm { item -> item.toKmm() }
        }

    /**
     * The empty lambda maps any response body to Unit.
     */
    suspend fun setClientEpubBookmarks(list: List<SaveUserEpubBookmarksModelKmm>): BaseResponseKmm<Unit> =
        client.setClientEpubBookmarks(list.map { it.toNet() }).toKmm { }

    suspend fun getClientPdfBookmarks(
        bookId: Int? = null,
        count: Int? = null,
        page: Int? = null
    ): BaseResponseKmm<PagingResultModelKmm<ClientPdfBookmarksModelKmm>> =
        client.getClientPdfBookmarks(bookId, count, page).toKmm {
            // Same null-keeping page conversion as the EPUB read, for PDF items.
            it?.toKmm { item -> item.toKmm() }
        }

    suspend fun setClientPdfBookmarks(list: List<SaveUserPdfBookmarksModelKmm>): BaseResponseKmm<Unit> =
        client.setClientPdfBookmarks(list.map { it.toNet() }).toKmm { }
}

/*
 * Wraps the notes client so callers work only with Kmm types. Request values are converted to
 * network types with toNet before each call, and each network response is converted back with
 * toKmm. getClientNotes reads a page of notes, and setClientNotes sends a list of quotes.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.enum_.NotesSortOrderKmm
import ru.telvolin.books.octopus.entity.request.favorites.SaveFavoriteQuoteModelKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientNoteBookListModelKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.mappers.request.favorites.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.favorites.toKmm
import ru.telvolin.books.octopus.network.remote.UserNotesClient

class UserNotesGateway(private val userNotesClient: UserNotesClient) {
    /**
     * Only sortOrder has a non-null default (UPDATED). The other filters stay null unless given
     * and are passed to the client as they are, and a null payload maps to null.
     */
    suspend fun getClientNotes(
        sortOrder: NotesSortOrderKmm = NotesSortOrderKmm.UPDATED,
        noPreview: Boolean? = null,
        bookId: Int? = null,
        count: Int? = null,
        page: Int? = null
    ): BaseResponseKmm<ClientNoteBookListModelKmm?> {
        return userNotesClient.getClientNotes(
            sortOrder = sortOrder.toNet(),
            noPreview = noPreview,
            bookId = bookId,
            count = count,
            page = page
        ).toKmm { it?.toKmm() }
    }

    suspend fun setClientNotes(
        list: List<SaveFavoriteQuoteModelKmm>
    ): BaseResponseKmm<Unit> {
        // Each quote is converted in list order, and the empty lambda drops any payload, so the
        // result carries Unit.
        return userNotesClient.setClientNotes(list.map { it.toNet() }).toKmm {  }
    }
}

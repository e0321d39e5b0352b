/*
 * Maps a network note-book list page. Entries whose per-item mapping yields null are dropped while
 * totalCount passes unchanged, so bookList may be shorter.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.favorites.ClientNoteBookListModelKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientNoteBookListModelNet

internal fun ClientNoteBookListModelNet.toKmm(): ClientNoteBookListModelKmm =
    ClientNoteBookListModelKmm(
        bookList = bookList.mapNotNull { it.toKmm() },
        totalCount = totalCount
    )

/*
 * Pairs note books with a totalCount; unlike the other list models, bookList comes first, which
 * matters for positional construction.
 */
package ru.telvolin.books.octopus.entity.response.favorites

class ClientNoteBookListModelKmm(
    val bookList: List<ClientNoteBookModelKmm>,
    val totalCount: Int,
)

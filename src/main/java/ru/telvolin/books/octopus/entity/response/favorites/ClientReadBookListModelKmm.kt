/*
 * Wraps a read-book list with a totalCount stored separately from books.size.
 */
package ru.telvolin.books.octopus.entity.response.favorites

public class ClientReadBookListModelKmm(
    public val totalCount: Int,
    public val books: List<ClientReadBookModelKmm>,
)

/*
 * Wraps a person list with a totalCount kept separate from persons.size.
 */
package ru.telvolin.books.octopus.entity.response.favorites

public class ClientPersonListModelKmm(
    public val totalCount: Int,
    public val persons: List<ClientPersonModelKmm>,
)

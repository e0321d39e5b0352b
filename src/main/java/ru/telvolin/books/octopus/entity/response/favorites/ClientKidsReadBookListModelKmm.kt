/*
 * Pairs kids' read books with a totalCount stored separately from the list.
 */
package ru.telvolin.books.octopus.entity.response.favorites

class ClientKidsReadBookListModelKmm(
    val totalCount: Int,

    val books : List<ClientKidsReadBookModelKmm>
)

/*
 * Pairs a list of client books with a totalCount that is stored apart from the list's size.
 */
package ru.telvolin.books.octopus.entity.response.favorites

class ClientBookListModelKmm(
    val totalCount: Int,
    val books : List<ClientBookModelKmm>
)

/*
 * Pairs client collections with a totalCount stored separately from the list.
 */
package ru.telvolin.books.octopus.entity.response.favorites

class ClientCollectionListModelKmm(
    val totalCount: Int,

    val collections : List<ClientCollectionModelKmm>
)

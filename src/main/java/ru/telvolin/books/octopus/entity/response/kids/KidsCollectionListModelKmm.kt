/*
 * Wraps a nullable list of collections, so a missing list (null) stays distinct from an empty one.
 */
package ru.telvolin.books.octopus.entity.response.kids

data class KidsCollectionListModelKmm(
    val items: List<KidsCollectionModelKmm>?
)

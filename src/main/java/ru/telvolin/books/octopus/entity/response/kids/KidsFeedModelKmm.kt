/*
 * Pairs an integer theme with a non-null, ordered list of feed entries.
 */
package ru.telvolin.books.octopus.entity.response.kids

data class KidsFeedModelKmm(
    val theme: Int,
    val items: List<KidsFeedItemModelKmm>
)

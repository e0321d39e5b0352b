/*
 * Holds the kids multi-card entries, which default to an empty list.
 */
package ru.telvolin.books.octopus.entity.response.kids

class KidsMultiCardKmm(
    val items: List<KidsMultiCardContentKmm> = emptyList(),
)

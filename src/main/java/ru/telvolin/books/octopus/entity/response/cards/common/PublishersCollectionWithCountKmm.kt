/*
 * Holds brief publisher entries with a separate totalCount that is not derived from items.size.
 */
package ru.telvolin.books.octopus.entity.response.cards.common

class PublishersCollectionWithCountKmm(
    val totalCount: Int = 0,
    val items: List<BasePublisherModelKmm> = emptyList(),
)

/*
 * Splits publishers into a top list and an others list, both empty by default.
 */
package ru.telvolin.books.octopus.entity.response.search.filters

import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm

class PublisherGroupsModelKmm(
    val top: List<BasePublisherModelKmm> = emptyList(),
    val others: List<BasePublisherModelKmm> = emptyList()
)

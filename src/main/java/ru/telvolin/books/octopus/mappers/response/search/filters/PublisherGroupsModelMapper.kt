/*
 * Converts the publisher filter groups with the same per-entry mapper for top and others. Any
 * entry it maps to null is dropped, so each list may shrink.
 */
package ru.telvolin.books.octopus.mappers.response.search.filters

import ru.telvolin.books.octopus.entity.response.search.filters.PublisherGroupsModelKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.network.entity.response.search.filters.PublisherGroupsModelNet

fun PublisherGroupsModelNet.toKmm(): PublisherGroupsModelKmm {
    return PublisherGroupsModelKmm(
        top = top.mapNotNull { it.toKmm() },
        others = others.mapNotNull { it.toKmm() },
    )
}

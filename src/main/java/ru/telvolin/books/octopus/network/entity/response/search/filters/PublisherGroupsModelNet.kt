/*
 * Carries two publisher lists, top and others, from a serialized response.
 */
package ru.telvolin.books.octopus.network.entity.response.search.filters

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet

/**
 * Missing keys decode as empty lists.
 */
@Serializable
class PublisherGroupsModelNet(
    val top: List<BasePublisherModelNet> = emptyList(),
    val others: List<BasePublisherModelNet> = emptyList()
)

package ru.telvolin.books.octopus.network.entity.response.access

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.AccessBadgesListModelNet

/**
 * Модель доступа к контенту: бейджи доступа, связанный контент и признак покупки.
 */

@Serializable
data class ContentAccessModelNet(
    val badges: AccessBadgesListModelNet? = null,
    val contents: List<RelationAccessModelNet>? = null,
    val isPurchased: Boolean? = null,
)

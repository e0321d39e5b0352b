/*
 * Holds optional badges, per-relation accessibility entries and purchase state; constructing it
 * with no arguments yields nulls and an empty list.
 */
package ru.telvolin.books.octopus.entity.response.access

import ru.telvolin.books.octopus.entity.response.access.accessBadges.AccessBadgesListModelKmm

data class ContentAccessModelKmm(
    val badges: AccessBadgesListModelKmm? = null,
    val contents: List<RelationAccessModelKmm> = listOf(),
    val isPurchased: Boolean? = null
)

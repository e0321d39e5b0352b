/*
 * Maps the horizontal, vertical and multi badge lists to domain lists; each becomes empty when
 * absent, and badges whose mapping returns null are skipped rather than failing the whole list.
 */
package ru.telvolin.books.octopus.mappers.response.access.accessBadges

import ru.telvolin.books.octopus.entity.response.access.accessBadges.AccessBadgesListModelKmm
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.AccessBadgesListModelNet

public fun AccessBadgesListModelNet.toKmm(): AccessBadgesListModelKmm =
    AccessBadgesListModelKmm(
        horizontal = horizontal?.map { it.toKmm() }?.mapNotNull { it } ?: listOf(),
        vertical = vertical?.map { it.toKmm() }?.mapNotNull { it } ?: listOf(),
        multi = multi?.map { it.toKmm() }?.mapNotNull { it } ?: listOf()
    )

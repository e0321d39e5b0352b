/*
 * Maps the network badge type enum onto its shared-model counterpart, SOLID to SOLID and
 * TRANSPARENT to TRANSPARENT.
 */
package ru.telvolin.books.octopus.mappers.response.access.accessBadges.enums

import ru.telvolin.books.octopus.entity.response.access.accessBadges.enums.AccessBadgeTypeModelKmm
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.enums.AccessBadgeTypeModelNet

fun AccessBadgeTypeModelNet.toKmm(): AccessBadgeTypeModelKmm {
    // As an exhaustive expression, this when needs a branch for every constant the network enum
    // gains.
    return when (this) {
        AccessBadgeTypeModelNet.SOLID -> AccessBadgeTypeModelKmm.SOLID
        AccessBadgeTypeModelNet.TRANSPARENT -> AccessBadgeTypeModelKmm.TRANSPARENT
    }
}

/*
 * Maps the network badge icon enum onto the shared-model enum, one constant to the constant of the
 * same name.
 */
package ru.telvolin.books.octopus.mappers.response.access.accessBadges.enums

import ru.telvolin.books.octopus.entity.response.access.accessBadges.enums.AccessBadgeIconTypeModelKmm
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.enums.AccessBadgeIconTypeModelNet

fun AccessBadgeIconTypeModelNet.toKmm(): AccessBadgeIconTypeModelKmm {
    // This is an exhaustive when expression with no else branch, so a new network constant will
    // not compile until it is mapped here.
    return when (this) {
        AccessBadgeIconTypeModelNet.STROKI -> AccessBadgeIconTypeModelKmm.STROKI
        AccessBadgeIconTypeModelNet.CLOCK -> AccessBadgeIconTypeModelKmm.CLOCK
    }
}

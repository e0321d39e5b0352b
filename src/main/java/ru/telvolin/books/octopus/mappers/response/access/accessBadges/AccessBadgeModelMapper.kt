/*
 * Maps one access badge to the domain model; type and icon are required, so if either is null or
 * maps to null the whole badge becomes null, while text and style stay nullable.
 */
package ru.telvolin.books.octopus.mappers.response.access.accessBadges

import ru.telvolin.books.octopus.entity.response.access.accessBadges.AccessBadgeModelKmm
import ru.telvolin.books.octopus.mappers.response.access.accessBadges.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.access.accessBadges.styles.toKmm
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.AccessBadgeModelNet

public fun AccessBadgeModelNet.toKmm(): AccessBadgeModelKmm? {
    return AccessBadgeModelKmm(
        type = type?.toKmm() ?: return null,
        text = text,
        style = style?.toKmm(),
        icon = icon?.toKmm() ?: return null
    )
}

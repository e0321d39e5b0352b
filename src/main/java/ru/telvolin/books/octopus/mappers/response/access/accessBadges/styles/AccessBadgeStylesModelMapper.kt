/*
 * Builds the shared-model pair of light and dark badge styles, converting each variant that is
 * present with its own toKmm.
 */
package ru.telvolin.books.octopus.mappers.response.access.accessBadges.styles

import ru.telvolin.books.octopus.entity.response.access.accessBadges.styles.AccessBadgeStylesModelKmm
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.styles.AccessBadgeStylesModelNet

internal fun AccessBadgeStylesModelNet.toKmm(): AccessBadgeStylesModelKmm {
    // A missing variant stays null and is not replaced by a default.
    return AccessBadgeStylesModelKmm(
        light = light?.toKmm(),
        dark = dark?.toKmm()
    )
}

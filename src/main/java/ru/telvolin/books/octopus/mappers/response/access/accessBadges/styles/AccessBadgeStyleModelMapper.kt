/*
 * Copies a network badge style into the shared-model style, passing background and text colors
 * through.
 */
package ru.telvolin.books.octopus.mappers.response.access.accessBadges.styles

import ru.telvolin.books.octopus.entity.response.access.accessBadges.styles.AccessBadgeStyleModelKmm
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.styles.AccessBadgeStyleModelNet

internal fun AccessBadgeStyleModelNet.toKmm(): AccessBadgeStyleModelKmm {
    // The values go across as they stand, with no conversion or fallback.
    return AccessBadgeStyleModelKmm(
        backgroundColor = backgroundColor,
        textColor = textColor
    )
}

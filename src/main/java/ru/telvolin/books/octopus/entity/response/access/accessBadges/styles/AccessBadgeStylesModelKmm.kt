/*
 * Pairs optional light and dark badge styles; each may be null on its own.
 */
package ru.telvolin.books.octopus.entity.response.access.accessBadges.styles

data class AccessBadgeStylesModelKmm(
    val light: AccessBadgeStyleModelKmm?,
    val dark: AccessBadgeStyleModelKmm?
)

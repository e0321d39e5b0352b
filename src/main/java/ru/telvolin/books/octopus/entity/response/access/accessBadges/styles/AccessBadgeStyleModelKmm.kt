/*
 * Holds a pair of optional colour strings, either of which may be null.
 */
package ru.telvolin.books.octopus.entity.response.access.accessBadges.styles

data class AccessBadgeStyleModelKmm(
    val backgroundColor: String?,
    val textColor: String?
)

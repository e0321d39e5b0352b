/*
 * Groups badges into three required lists, horizontal, vertical and multi, with no defaults.
 */
package ru.telvolin.books.octopus.entity.response.access.accessBadges

data class AccessBadgesListModelKmm(
    val horizontal: List<AccessBadgeModelKmm>,
    val vertical: List<AccessBadgeModelKmm>,
    val multi: List<AccessBadgeModelKmm>
)

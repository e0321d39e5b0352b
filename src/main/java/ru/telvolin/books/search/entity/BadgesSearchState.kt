/*
 * Badge section state: a list of badges, hidden, or placeholder. isPlaceholder is true only for
 * Placeholder.
 */
package ru.telvolin.books.search.entity

import java.io.Serializable

sealed class BadgesSearchState : Serializable {
    val isPlaceholder
        get() = this is Placeholder

    data class BadgesState(
        val badgeItems: List<BadgeItem> = listOf()
    ) : BadgesSearchState()

    data object Invisible : BadgesSearchState()
    data object Placeholder : BadgesSearchState()
}

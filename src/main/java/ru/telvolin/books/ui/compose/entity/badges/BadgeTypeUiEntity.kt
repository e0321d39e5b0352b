/*
 * Style options for AccessBadgeUiEntity.type: SOLID, TRANSPARENT or UNAVAILABLE.
 */
package ru.telvolin.books.ui.compose.entity.badges

enum class BadgeTypeUiEntity {
    SOLID,
    TRANSPARENT,
    UNAVAILABLE,
}

/*
 * Icon options for AccessBadgeUiEntity.icon, one of three values including EMPTY.
 */
package ru.telvolin.books.ui.compose.entity.badges

enum class BadgeIconUiEntity {
    STROKI,
    CLOCK,
    EMPTY,
}

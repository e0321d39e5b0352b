/*
 * Tint choices for toolbar action icons, mapped by toUIColor.
 */
package ru.telvolin.books.player.ui.widgets

enum class ToolbarActionIconColor {
    PRIMARY,
    ACTIVE_GREEN,
}

/*
 * Names the tints an action icon may use; each maps to a theme color.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

enum class ActionIconColorTint {
    PRIMARY,
    TERTIARY,
    NORMAL_ORANGE,
    NEGATIVE
}

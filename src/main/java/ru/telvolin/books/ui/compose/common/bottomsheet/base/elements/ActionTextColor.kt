/*
 * Names the two label colors an action row may use, each resolved through the theme.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

enum class ActionTextColor {
    PRIMARY,
    NEGATIVE,
}
